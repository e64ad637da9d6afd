/*
 * A custom view holding one category's answer input on the game screen. It inflates its layout and
 * sets up the keyboard type, the uppercase filter and the one-word space stripping, then hands
 * focus changes, editor actions and clicks to the GameController. expand and contract animate the
 * field open and closed. While they scale and shift it, the live EditText is swapped for a bitmap
 * snapshot that updateFieldImage takes. After the first global layout, index 0 expands and every
 * other index contracts. A hint button appears only when a hint string exists, and it spends coins
 * through the billing manager before filling the field.
 */
package com.lanrolix.stop.activity.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.domain.usecases.CultureUseCaseKt;
import com.lanrolix.stop.model.GameMode;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.lanrolix.stop.util.StopInputFilterAllCaps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

@SuppressLint("ViewConstructor")
public class AnswerField extends FrameLayout implements View.OnClickListener {

    /**
     * Kept for building the hint button's touch shader in showHintButton.
     */
    private final Context mContext;

    private EditText mField;
    private View mMain;
    private View mFieldHolder;
    private ImageView mFieldImage;
    private TextSwitcher mSwitcher;
    /**
     * Snapshot of the EditText's drawing cache, shown in mFieldImage while the field animates.
     */
    private Bitmap mFieldBitmap;
    private TextView mLabel;

    /**
     * Position of this field in the list. It sets the slide-in delay, decides which field opens
     * first, and keys the bought-hint state in GameState.
     */
    private final int mIdx;

    /**
     * True only for the SMALL screen-layout size class. In that case the category name goes into
     * the field's hint, the snapshot image is hidden, and focusing asks the controller to open the
     * field.
     */
    private boolean mIsSmallDisplay;
    /**
     * Makes sure the slide-in animation in onLayout runs once per instance.
     */
    private boolean mAnimated;
    /**
     * Blocks a second expand while one is running; it is cleared when the animation ends or when
     * contract runs.
     */
    private boolean mExpanding;

    private String mName;
    private GameController mController;
    /**
     * Layout params of the wrapper, whose left margin both animations change each frame; refreshed
     * after the first layout.
     */
    private RelativeLayout.LayoutParams mMainParams;
    /**
     * Supplies the density that turns the animated margin from dp into pixels.
     */
    private DisplayMetrics mMetrics;
    private final boolean mIsOneWord;
    private String mHint;
    /**
     * Billing product consumed each time a hint is bought for this field.
     */
    private String mHintProductId;


    public AnswerField(Context context, int idx, GameController controller, String name, boolean oneWord,
                       String hint, String hintProductId) {
        super(context);
        mContext = context;

        mIdx = idx;
        mController = controller;
        mIsOneWord = oneWord;
        mHint = hint;
        mHintProductId = hintProductId;

        inflate(context, R.layout.game_answer_field, this);

        mField = findViewById(R.id.field);
        // Needed so updateFieldImage can build a bitmap of the field's current look.
        mField.setDrawingCacheEnabled(true);
        String cultureId = GameState.getCultureId();
        // With no culture in GameState, the match record's culture is used only for the keyboard
        // choice below, and a non-fatal exception is recorded. The input filter further down reads
        // GameState again, not this local value.
        if (cultureId == null) {

            if (GameState.getMatchRecord() != null) {
                cultureId = GameState.getMatchRecord().cultureId;
                if (cultureId != null) {
                    Analytics.crashlyticsLog("[GAME_STATE][AnswerField] match record culture id " + cultureId);
                } else {
                    Analytics.crashlyticsLog("[GAME_STATE][AnswerField] match record culture id is null");
                }
            } else {
                Analytics.crashlyticsLog("[GAME_STATE][AnswerField] match record is  null");
            }

            String showCulture = cultureId != null ? cultureId : "null";
            FirebaseCrashlytics.getInstance().recordException(new Exception("GameState.getCultureId() is null the selected culture id is " + showCulture));
        } else {
            Analytics.crashlyticsLog("[GAME_STATE][AnswerField] culture id " + cultureId);
        }
        String showCulture = cultureId != null ? cultureId : "null";
        CCLog.logDebug("[Keyboard] culture id: " + showCulture);
        // Cultures whose id starts with "ru" get plain text without suggestions; all others also
        // get the visible-password variation.
        if (cultureId != null && cultureId.startsWith("ru")) {
            mField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else {
            mField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }

        CCFontHelper.overrideFonts(context, this);

        mFieldHolder = findViewById(R.id.field_holder);
        mFieldImage = findViewById(R.id.field_imageview);
        mLabel = findViewById(R.id.label);
        mLabel.setTextColor(Color.parseColor("#333333"));
        // Masks screenLayout down to its size class; only SMALL sets the flag, so NORMAL, LARGE
        // and XLARGE keep the label layout.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            mIsSmallDisplay = true;
        }

        if (mIsOneWord) {
            View oneWordBadge = findViewById(R.id.game_oneword_badge);
            oneWordBadge.setVisibility(View.VISIBLE);
        }

        mName = name;

        // On small displays the category name becomes the field's placeholder text; otherwise it
        // goes in the separate label.
        if (mIsSmallDisplay) {
            mField.setHint(mName);
        } else {
            mLabel.setText(mName);
        }

        mSwitcher = findViewById(R.id.switcher);
        if (mSwitcher != null) {
            mSwitcher.setFactory(mFactory);
            Animation anim_left = AnimationUtils.loadAnimation(getContext(), R.anim.move_text_right);
            Animation anim_right = AnimationUtils.loadAnimation(getContext(), R.anim.move_text_left);

            mSwitcher.setInAnimation(anim_left);

            mSwitcher.setOutAnimation(anim_right);
            mSwitcher.setCurrentText(mName);

            // The switcher is sized to the name's measured width plus 10 percent, with 100 as the
            // fallback. The result goes through applyDimension as dip, so a name measuring 80
            // gives 88, which becomes 176 px at density 2.0.
            float labelWidth = 100f;
            // measureText throws IllegalArgumentException for a null name. The category ids and
            // names are then logged, mName is blanked and a non-fatal exception is recorded.
            try {
                labelWidth = mLabel.getPaint().measureText(mName) * 1.1f;
            } catch (IllegalArgumentException e) {
                Analytics.crashlyticsLog("[#1797] For some reason, mName is " + mName + " for idx " + idx);
                Analytics.crashlyticsLog("[#1797] More info: Language: " + GameState.getCultureId() + " CatName:" + mName + "; isOneWord? " + mIsOneWord + "; hint: " + mHint + "; hintProductId: " + mHintProductId );

                String[] ids = GameState.getCategoryIds();
                String[] names = GameState.getCategoryNames();

                Analytics.crashlyticsLog("[#1797] Categories: ");
                StringBuilder stringBuilder = new StringBuilder();
                // The builder is never reset, so each log line holds every id-name pair up to
                // index i. Names are read with the same index as ids.
                for (int i=0; i<ids.length; i++){
                    stringBuilder.append(String.valueOf(ids[i]));
                    stringBuilder.append("-");
                    stringBuilder.append(String.valueOf(names[i]));
                    Analytics.crashlyticsLog("[#1797] " + i + " - " + stringBuilder.toString());
                }
                mName = "";
                FirebaseCrashlytics.getInstance().recordException(new Exception("Category came Null"));
            }
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelWidth, getResources().getDisplayMetrics());
            ViewGroup.LayoutParams lp = mSwitcher.getLayoutParams();
            lp.width = px;
            mSwitcher.setLayoutParams(lp);
        }

        // Only one-word categories strip spaces. For example, typing "NEW YORK" is replaced with
        // "NEWYORK" and the controller shows its tooltip for this index. Clearing and appending
        // fires afterTextChanged again, but the text then has no spaces, so the loop stops.
        if (mIsOneWord) {
            mField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String replacement = s.toString().replaceAll(" ", "");

                    if (!s.toString().equals(replacement) && mIsOneWord) {
                        mField.getText().clear();
                        mField.append(replacement);

                        mController.showOneWordTooltip(mIdx);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }

        // Uppercases input using the locale mapped from the current culture code, so case
        // conversion follows that language's rules.
        Locale currentLocale = CultureUseCaseKt.cultureCodeToLocale(GameState.getCultureId());
        mField.setFilters(new InputFilter[] { new StopInputFilterAllCaps(currentLocale) });

        mField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next, Done or a hardware Enter moves focus to the controller's next field.
                // Returning true consumes every editor action, so the keyboard's default handling
                // never runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mController.focusNext(mIdx);
                }
                return true;
            }
        });

        // Puts the cursor after any existing text.
        mField.setSelection(mField.getText().length());

        mField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus matters. Small displays ask the controller to open this
                // field. Otherwise the switcher text is set again when the name is as wide as or
                // wider than the label.
                if (hasFocus) {
                    if (mIsSmallDisplay) {
                        mController.openField(AnswerField.this);
                    } else if (mSwitcher != null) {
                        if (isCategoryNameTooLarge()) {
                            mSwitcher.setText(mName);
                        }
                    }

                    mController.showKeyboard(view);

                    mField.setSelection(mField.getText().length());
                }
            }
        });


        mMain = findViewById(R.id.game_answer_wrapper);
        mMainParams = (RelativeLayout.LayoutParams) mMain.getLayoutParams();

        // A one-shot listener that waits for the first real layout, so the wrapper's params are
        // final, then removes itself before choosing the initial state.
        mField.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMainParams = (RelativeLayout.LayoutParams) mMain.getLayoutParams();
                mField.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (mIdx == 0) {
                    expand();
                } else {
                    contract();
                }
            }
        });

        // The context must be an Activity, because of this cast, and its default display provides
        // the density used by the margin animations.
        mMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(mMetrics);

        setOnClickListener(this);

        // Top-left pivots make the 0.9 scale in expand shrink toward the left edge instead of the
        // centre.
        if (!mIsSmallDisplay) {
            mLabel.setPivotX(0);
            mLabel.setPivotY(0);
        } else {
            mFieldImage.setVisibility(View.GONE);
        }

        mFieldHolder.setPivotX(0);
        mFieldHolder.setPivotY(0);

        showHintButton();
    }

    /**
     * Detaches the editor, focus and click listeners and drops the controller reference.
     */
    public void destroy() {
        mField.setOnEditorActionListener(null);
        mField.setOnFocusChangeListener(null);

        setOnClickListener(null);

        mController = null;
    }


    /**
     * Compares the name's pixel width with the label's measured width; equal widths also count as
     * too large.
     */
    private boolean isCategoryNameTooLarge(){
        float nameSize = mLabel.getPaint().measureText(mName);
        int measuredSize = mLabel.getMeasuredWidth();
        return nameSize >=measuredSize;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Slides in once from the right by the view's own width over 200 ms, delayed 80 ms per
        // index, so index 3 starts after 240 ms.
        if (!mAnimated) {
            TranslateAnimation anim = new TranslateAnimation(getWidth(), 0, 0, 0);
            anim.setDuration(200);
            anim.setStartOffset(80 * mIdx);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            startAnimation(anim);
            mAnimated = true;
        }
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playButtonClick();
        View hintBtn = findViewById(R.id.game_btn_hint);
        if (v == hintBtn) {

            Analytics.logOneTimeEvent(AnalyticsEvent.First_Hint);

            // An unbought hint is charged only if the billing manager says the product can be
            // consumed at the current bought-hint count. The purchase is then marked in GameState,
            // the counter is incremented with the price of one unit, the hint is shown and the
            // icon changes to the "view" variant for the mode.
            if (!GameState.hasBoughtHint(mIdx)) { // no bought hint, so show buy request
                if (StopBillingManager.getInstance().canConsumeCoinProduct(mHintProductId, mController.getBoughtHintCounter(mHintProductId))) {
                    // No completion handler is passed, so the hint is applied right away without
                    // waiting for the consume result.
                    StopBillingManager.getInstance().consumeCoinProduct(mHintProductId, mController.getBoughtHintCounter(mHintProductId), (CCSimpleHandler) null);
                    GameState.setHintBoughtForId(true, mIdx);

                    mController.incrementBoughtHintsCounter(mHintProductId, v, StopBillingManager.getInstance().getProductPrice(mHintProductId, 1));
                    showHint();

                    if (GameState.getMode() == GameMode.zen) {
                        ((ImageView) findViewById(R.id.game_btn_hint)).setImageResource(R.drawable.icon_hint_view_zen);
                    } else {
                        ((ImageView) findViewById(R.id.game_btn_hint)).setImageResource(R.drawable.icon_hint_view_classic);
                    }
                    Analytics.logEvent(AnalyticsEvent.Unlock_Hint);


                } else { // no coins, so show message
                    Analytics.logEvent(AnalyticsEvent.out_of_balance);

                    mController.showNoCoinMessage();
                }
            } else { // bought hint
                // An already bought hint is just written into the field again at no cost.
                showHint();
            }
        }

        // Also runs after a hint click, so buying or viewing a hint opens the field too.
        mController.openField(this);
    }

    /**
     * Only a non-empty hint shows the button. Zen mode swaps in the zen buy icon, while classic
     * keeps the layout's icon. Registering this view as the listener lets onClick tell the button
     * apart by identity.
     */
    public void showHintButton(){// shows indicator for hints
        if (mHint != null && mHint.length() > 0) {
            if (GameState.getMode() == GameMode.zen) {
                ((ImageView) findViewById(R.id.game_btn_hint)).setImageResource(R.drawable.icon_hint_buy_zen);
            }

            findViewById(R.id.game_btn_hint).setVisibility(View.VISIBLE);
            findViewById(R.id.game_btn_hint).setOnClickListener(this);

            findViewById(R.id.game_btn_hint).setOnTouchListener(new ButtonShaderUtil(mContext,(ImageView) findViewById(R.id.game_btn_hint)));
        }
    }

    /**
     * Replaces whatever was typed. The text still passes through the uppercase filter and, for
     * one-word fields, the space-stripping watcher.
     */
    public void showHint() {// puts the hint into the field
        mField.setText(mHint);
        mField.setSelection(mHint.length());
    }


    public void expand() {
        // Returns early while an expand is in progress; only the end of the animation or contract
        // clears the flag.
        if (mExpanding) return;
        mExpanding = true;

        // On larger displays the snapshot stands in for the hidden EditText during the animation.
        if (!mIsSmallDisplay) {
            updateFieldImage();

            mFieldImage.setVisibility(View.VISIBLE);
            mField.setVisibility(View.INVISIBLE);
        }

        mMain.requestLayout();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // Scales from 1.0 to 0.9 while the left margin moves from 40 dp to 5 dp. Halfway
                // through, the margin is 22.5 dp, which is 45 px at density 2.0.
                mFieldImage.setScaleX(1 - 0.1f * interpolatedTime);
                mFieldImage.setScaleY(1 - 0.1f * interpolatedTime);

                if (!mIsSmallDisplay) {
                    mLabel.setScaleX(1 - 0.1f * interpolatedTime);
                    mLabel.setScaleY(1 - 0.1f * interpolatedTime);
                }

                try {
                    mMainParams.setMargins((int) ((40 - 35 * interpolatedTime) * mMetrics.density), 0, 0, 0);
                    mMain.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Shows the real field again and focuses it. The view's click listener is removed
                // so taps reach the EditText while it is open.
                if (!mIsSmallDisplay) {
                    mFieldImage.setVisibility(View.INVISIBLE);
                    mField.setVisibility(View.VISIBLE);
                }

                mField.requestFocus();

                setOnClickListener(null);

                mExpanding = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim.setDuration(mController.getAnimationDuration());
        startAnimation(anim);
    }


    public void contract() {
        // Clearing the flag lets a later expand run even if a previous expand was cut short before
        // its end callback.
        mExpanding = false;

        updateFieldImage();
        if (!mIsSmallDisplay) {
            mFieldImage.setVisibility(View.VISIBLE);
            mField.setVisibility(View.INVISIBLE);
        }

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // A field with text shrinks back from 0.9 to 1.0. An empty field scales its
                // snapshot from 1.0 down to 0, so it disappears. The margin grows from 5 dp to 40
                // dp.
                if (mField.getText().length() > 0 || mLabel == null) {
                    mFieldImage.setScaleX(1 - 0.1f * (1 - interpolatedTime));
                    mFieldImage.setScaleY(1 - 0.1f * (1 - interpolatedTime));
                } else {
                    mFieldImage.setScaleX(1 - interpolatedTime);
                    mFieldImage.setScaleY(1 - interpolatedTime);
                }

                if (!mIsSmallDisplay && mLabel != null) {
                    mLabel.setScaleX(1 - 0.1f * (1 - interpolatedTime));
                    mLabel.setScaleY(1 - 0.1f * (1 - interpolatedTime));
                }

                try {
                    mMainParams.setMargins((int) ((5 + 35 * interpolatedTime) * mMetrics.density), 0, 0, 0);
                    mMain.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Takes the snapshot again at animation start so it matches the text present when
                // the animation begins.
                if (!mIsSmallDisplay) {
                    updateFieldImage();

                    mField.setVisibility(View.INVISIBLE);
                    mFieldImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the click listener removed by expand, so tapping a closed field opens
                // it.
                setOnClickListener(AnswerField.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim.setDuration(mController.getAnimationDuration());
        startAnimation(anim);
    }

    public void updateFieldImage() {
        // Invalidates first so the rebuilt drawing cache shows the current text before it is
        // turned into the bitmap.
        mField.invalidate();
        mField.buildDrawingCache(); // builds a valid drawing cache for the bitmap below
        mFieldBitmap = mField.getDrawingCache();
        mFieldImage.setImageBitmap(mFieldBitmap);
    }


    public String getAnswer() {
        return mField.getText().toString();
    }


    public int getIndex() {
        return mIdx;
    }


    /**
     * Sets the text and then animates to the closed state, so the answer is shown in its
     * contracted look.
     */
    public void setAnswer(String ans) {
        mField.setText(ans);
        contract();
    }

    /**
     * Only the EditText is disabled; the view's click listener and the hint button stay active.
     */
    public void disable() {
        mField.setEnabled(false);
    }


    /**
     * Makes the single-line grey TextViews the switcher animates between. The size comes from a
     * dimension resource and is applied in pixels.
     */
    private ViewSwitcher.ViewFactory mFactory = new ViewSwitcher.ViewFactory() {

        @Override
        public View makeView() {
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.game_answer_field_category_textsize));
            tv.setTextColor(Color.parseColor("#a6a6a6"));
            CCFontHelper.overrideFonts(getContext(), tv);
            return tv;
        }
    };
}
