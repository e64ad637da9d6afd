package com.lanrolix.stop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as Android would under Robolectric: starts the launcher activity of the manifest,
 * runs the main looper while the stand-in server answers, starts each activity the app starts
 * (delivering results back), and tells what is on the screen.
 */
public class Screens {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the activity of the manifest's launcher intent filter, as a tap on the app icon does. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    public Activity start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(controller);
            if (requestCodes.size() < stack.size()) {
                requestCodes.add(-1);
            }
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper (with its clock) and lets the server's answers arrive for about the
     * given time, following the activities the app starts and finishes. Returns the activity on top.
     */
    public Activity run(Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return current();
    }

    /** Runs until an activity of this type is on top, or fails after the given time. */
    public <T extends Activity> T waitFor(Class<T> type, Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        while (!type.isInstance(current()) && System.currentTimeMillis() < end) {
            run(Duration.ofMillis(200));
        }
        if (!type.isInstance(current())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but on " + describe());
        }
        return type.cast(current());
    }

    private void follow() {
        boolean changed = true;
        while (changed && current() != null) {
            changed = false;
            ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                requestCodes.add(next.requestCode);
                start(next.intent);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (!stack.get(i).get().isFinishing()) {
                    continue;
                }
                ActivityController<? extends Activity> finished = stack.remove(i);
                int requestCode = requestCodes.remove(i);
                ShadowActivity shadow = shadowOf(finished.get());
                if (i == stack.size()) {
                    finished.pause().stop();
                }
                finished.destroy();
                if (i == stack.size() && current() != null) {
                    if (requestCode >= 0) {
                        shadowOf(current()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    }
                    stack.get(i - 1).start().resume();
                }
                changed = true;
            }
        }
    }

    private final List<Integer> requestCodes = new ArrayList<>();

    /** Clicks the view with this id on the top activity, then runs the looper a little. */
    public void click(int id) {
        View view = current().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + current().getResources().getResourceEntryName(id) + " on " + describe());
        }
        view.performClick();
        run(Duration.ofMillis(300));
    }

    /** The screen as a person reads it: the activity, then its visible texts, buttons marked. */
    public String describe() {
        Activity top = current();
        if (top == null) {
            return "(no screen)";
        }
        StringBuilder out = new StringBuilder(top.getClass().getSimpleName());
        collect(top.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "switch"
                    : view instanceof Button || view.hasOnClickListeners() ? "button" : null;
            out.append("\n  ").append(kind == null ? "" : "[" + kind + "] ").append(((TextView) view).getText());
        } else if (view.hasOnClickListeners() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
            out.append("\n  [button] ").append(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Saves a picture of the top activity's window as a PNG file. */
    public void savePng(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
