#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Inputs: the AAR / apklib files that
# maven-dependency-plugin:build-classpath listed in target/android-libs/{main,test,asm}.txt.
#  1. unpacks each AAR to target/aars/<name>/ and its classes.jar (and libs/*.jar) into
#     target/classes (test-only AARs: target/test-classes): Maven puts no AAR on a class path;
#  2. unpacks each apklib: its src/ into target/generated-sources/apklib, its res/ for aapt2;
#  3. compiles src/main/res and every library res/ with Debian's aapt2 and links them against
#     framework-res.apk: R.java for the app and each library package (--extra-packages) into
#     target/generated-sources/aapt, and target/android/resources.ap_ (with the assets), the
#     resource apk that Robolectric loads (src/test/resources-filtered). A library whose R.java is
#     kept by hand under src/main/java (androidx/recyclerview/R.java) gets no generated R: its ids
#     are pinned with --stable-ids.
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
LIBS="$TARGET/android-libs"
AARS="$TARGET/aars"
APKLIBS="$TARGET/apklibs"
GEN="$TARGET/generated-sources/aapt"
APKLIB_SRC="$TARGET/generated-sources/apklib"
OUT="$TARGET/android"

if ! command -v aapt2 >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: aapt2 or $FRAMEWORK_RES missing; run: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# core >= 1.7 declares <attr name="android:lStar"/> (API 31), which the API-29 framework lacks:
# dropped here, and its R field re-added below as an alias of ColorStateListItem_lStar.
patch_res() { # <res dir>
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d'
}

manifest_package() { # <AndroidManifest.xml>
  tr '\n' ' ' < "$1" | sed -n 's/.*package="\([^"]*\)".*/\1/p'
}

# com.android.support:percent is served only under its old package: renamed into
# androidx.percentlayout(.widget) as Jetifier does, with build/Jetify.java (ASM, from Robolectric).
jetify_aar() { # <unpacked AAR dir>
  local d=$1
  case "$(manifest_package "$d/AndroidManifest.xml")" in
    android.support.percent)
      java -cp "$(cat "$LIBS/asm.txt")" "$BASEDIR/build/Jetify.java" "$d/classes.jar" "$d/classes.jar" \
        android/support/percent/R=androidx/percentlayout/R \
        android/support/percent=androidx/percentlayout/widget \
        android/support/v4/view=androidx/core/view \
        android/support/annotation=androidx/annotation
      sed -i 's/package="android.support.percent"/package="androidx.percentlayout"/' "$d/AndroidManifest.xml"
      ;;
  esac
}

lib_files() { # <list file> <extension>
  [ -f "$1" ] || return 0
  tr ':' '\n' < "$1" | grep -E "\\.$2\$" || true
}

# ---- 1. AARs ----
unpack_aars() { # <list file> <destination class dir>
  local list=$1 dest=$2 f d j
  mkdir -p "$dest" "$AARS"
  for f in $(lib_files "$list" aar); do
    [ -f "$f" ] || continue
    d="$AARS/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$f" -d "$d"
      patch_res "$d/res"
      jetify_aar "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
unpack_aars "$LIBS/main.txt" "$TARGET/classes"
unpack_aars "$LIBS/test.txt" "$TARGET/test-classes"

# ---- 2. apklibs ----
rm -rf "$APKLIB_SRC"; mkdir -p "$APKLIB_SRC"
lib_dirs=()
for f in $(lib_files "$LIBS/main.txt" apklib); do
  d="$APKLIBS/$(basename "$f" .apklib)"
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  [ -d "$d/src" ] && cp -r "$d/src/." "$APKLIB_SRC/"
  lib_dirs+=("$d")
done
for f in $(lib_files "$LIBS/main.txt" aar); do
  lib_dirs+=("$AARS/$(basename "$f" .aar)")
done

# ---- 3. aapt2 ----
FLAT="$OUT/flat"; STABLE="$OUT/stable-ids.txt"
rm -rf "$GEN" "$FLAT"; mkdir -p "$GEN" "$FLAT"; : > "$STABLE"
inputs=(); packages=(); n=0
for d in "${lib_dirs[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  n=$((n+1)); aapt2 compile --dir "$d/res" -o "$FLAT/lib$n.flata"; inputs+=("$FLAT/lib$n.flata")
  hand_kept="$BASEDIR/src/main/java/${pkg//.//}/R.java"
  if [ -f "$hand_kept" ]; then
    awk -v P="$APP_PACKAGE" '
      /class[ \t]+[A-Za-z_]+/ { match($0, /class[ \t]+[A-Za-z_]+/); c = substr($0, RSTART, RLENGTH); sub(/class[ \t]+/, "", c); cls = c }
      /static[ \t]+final[ \t]+int[ \t]+[A-Za-z_0-9]+[ \t]*=[ \t]*[0-9]+[ \t]*;/ {
        if (cls == "R" || cls == "styleable") next
        line = $0; sub(/.*int[ \t]+/, "", line); split(line, kv, /[ \t]*=[ \t]*/); v = kv[2]; sub(/[ \t]*;.*/, "", v)
        printf "%s:%s/%s = 0x%08x\n", P, cls, kv[1], v + 0 }' "$hand_kept" >> "$STABLE"
  elif [ "$pkg" != "$APP_PACKAGE" ]; then
    packages+=("$pkg")
  fi
done
aapt2 compile --dir "$APP_RES" -o "$FLAT/app.flata"
asset_args=(); [ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
aapt2 link -o "$OUT/resources.ap_" --manifest "$MANIFEST" -I "$FRAMEWORK_RES" "${asset_args[@]}" \
  --java "$GEN" --auto-add-overlay --stable-ids "$STABLE" "${inputs[@]}" -R "$FLAT/app.flata" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"

find "$GEN" -name R.java -print0 | xargs -0 -r grep -l 'ColorStateListItem_lStar' | while read -r r; do
  grep -q 'ColorStateListItem_android_lStar' "$r" ||
    sed -i -E 's#^([[:space:]]*)public static (final )?int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar=\3;#' "$r"
done
