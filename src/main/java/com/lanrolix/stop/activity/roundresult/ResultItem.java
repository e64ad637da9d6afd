/*
 * Shows one category row of a round result: two answers, each with a star and colour chosen by its
 * points, plus optional rare badges. When suggestions are on and a hint exists, the first answer
 * is replaced by the hint. Answers that got a score become tappable, and a tap opens a report
 * dialog whose choice is sent through MatchReportWord. The constructor inflates the layout and
 * calls bind(false). After the first layout, init() slides the row and its answers in, staggered
 * by the row index. The star bitmaps are static, so all items share them, and the half star is
 * built once from the full and disabled images.
 */
package com.lanrolix.stop.activity.roundresult;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.serverapi.MatchReportWord;

import java.util.Locale;

public class ResultItem extends FrameLayout {
	
	/**
	 * Static and shared by every item. bind() builds all three when mHalfStarBitmap is null, and
	 * onDestroy() clears them for all items.
	 */
	public static Bitmap mHalfStarBitmap;
	public static Bitmap mFullStarBitmap;
	public static Bitmap mOffStarBitmap;

	/**
	 * Each field holds one of the RoundResultController REPORT_WORD_* values and is recomputed on
	 * every bind().
	 */
	private int mReportReason1;
	private int mReportReason2;
    private String answer1;
    private String answer2;
    private float points1;
    private float points2;
	private final String mCategoryId;
	private final boolean mRare1;
    private final boolean mRare2;
	private MatchReportWord mMatchReportWord;
	private final char mLetter;
	private final String mMatchId;
	private final String mRoundId;
	private View mAnswer1;
    private TextView mAnswer1Label;
    private View mAnswer1Suggested;
    private View suggestionStars;
    private TextView mAnswer1SuggestedLabel;
    /**
     * Refers to the same view as mAnswer1, since both are found by the result_answer1 id.
     */
    public View mAnswer1View;
    private View mAnswer2;
    private TextView mAnswer2Label;
    private View mAnswer2View;
	private ImageView mStar1;
	private ImageView mStar2;
    private boolean mShouldShowRare2;
    private boolean isCurrentRound;
    private boolean suggestionsActivated;
    private String mHint;

    private Context mContext;
	
	/**
	 * Vertical distance the row starts below its final position when it slides in.
	 */
	private final int mHeight;
	private int mFullWidth;
	/**
	 * Position of the row in the list, used to stagger every delay in init() by 100 ms per index.
	 */
	private final int mIdx;
    private Locale mLocale;

    public ResultItem(Context context, MatchReportWord matchReportWord, String matchId, String roundId, int initHeight, int idx, String categoryId, char currentLetter, String categoryName, String answer1, String answer2, float points1, float points2, boolean rare1, boolean rare2, boolean isCurrentRound, boolean suggestionsActivated, String hint, Locale locale) {
        super(context);
		this.mLocale = locale;
		// Turning clipping off lets the answers draw outside the row while they translate in from
		// their offsets.
		this.setClipChildren(false);
		this.setClipToPadding(false);

        this.answer1 = answer1;
        this.answer2 = answer2;
        this.points1 = points1;
        this.points2 = points2;
        this.mHint = hint;
		this.isCurrentRound = isCurrentRound;
        this.suggestionsActivated = suggestionsActivated;

        mContext = context;
		mHeight = initHeight;
		mIdx = idx;
		mCategoryId = categoryId;
		mLetter = currentLetter;
		mMatchReportWord = matchReportWord;
		mMatchId = matchId;
		mRoundId = roundId;

		inflate(context, R.layout.matchresult_item, this);
		CCFontHelper.overrideFonts(context, this, "fonts/Gotham-Medium.otf");

        mAnswer1 = findViewById(R.id.result_answer1);

        // Hidden before bind(). bind() calls showSuggestedAnswer() only when points1 is 0, 0.5 or
        // 1, so with any other score this hidden state stays.
        if (suggestionsActivated) mAnswer1.setVisibility(GONE);

        mAnswer1Suggested = findViewById(R.id.result_answer1_suggested);
        suggestionStars = findViewById(R.id.suggestion_starts);

		mAnswer2 = findViewById(R.id.result_answer2);

        mStar1 = (ImageView) findViewById(R.id.result_answer1_star);
        mStar2 = (ImageView) findViewById(R.id.result_answer2_star);

        mAnswer1Label = (TextView) findViewById(R.id.result_answer1_label);
        mAnswer1SuggestedLabel = (TextView) findViewById(R.id.result_answer1_suggested_label);
        mAnswer2Label = (TextView) findViewById(R.id.result_answer2_label);

		mAnswer1View = findViewById(R.id.result_answer1);
		mAnswer2View = findViewById(R.id.result_answer2);

		mRare1 = rare1;
        mRare2 = rare2;

        final TextView categoryLabelText = (TextView)findViewById(R.id.result_category_label);
        categoryLabelText.setText(categoryName);

        // Binding runs before layout so that init() can read the final visibilities and widths.
        bind(false);

		// Run the animations when the layout ends
		this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
                init();
            }
		});
	}

    /**
     * Returns true when the hint replaced the first answer. In that case the answer's click
     * listener is cleared and no report reason is set for it, so a hinted row can't be reported.
     * Otherwise it shows the plain answer and hides the hint views.
     */
    private boolean showSuggestedAnswer(boolean animated) {
        boolean showed = false;

        if (suggestionsActivated && mHint != null) {
            showed = true;
            mAnswer1.clearAnimation();
            mAnswer1.setVisibility(GONE);
            mAnswer1View.setOnClickListener(null);

            if (animated) {
                mAnswer1Suggested.setAlpha(0);
                // Fades the hint and its stars in over 500 ms after a 100 ms delay. This only
                // happens on the animated re-bind triggered by showSuggestedAnswer().
                mAnswer1Suggested.animate().setStartDelay(100).alpha(1).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();

                suggestionStars.setAlpha(0);
                suggestionStars.animate().setStartDelay(100).alpha(1).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();
            }
            mAnswer1Suggested.setVisibility(VISIBLE);
            suggestionStars.setVisibility(VISIBLE);
            mAnswer1SuggestedLabel.setText(mHint.toUpperCase(mLocale));
        }
        else {
            mAnswer1.setVisibility(VISIBLE);
            mAnswer1Suggested.setVisibility(GONE);
            suggestionStars.setVisibility(GONE);
        }

        return showed;
    }

    /**
     * Normalises both answers, picks the star and colour for each, and attaches report listeners.
     * It can run twice, once from the constructor and once from showSuggestedAnswer().
     */
    private void bind(boolean animated) {
        // Make sure the string is not null!!!
        if (answer1 != null) {
            // The field itself is overwritten, so a second bind() sees text that is already
            // upper-case and trimmed.
            answer1 = answer1.toUpperCase(mLocale).trim();
        } else {
            answer1 = "";
        }
        mAnswer1Label.setText(answer1);

        // Make sure the string is not null!!!
        if (answer2 != null) {
            answer2 = answer2.toUpperCase(mLocale).trim();
        } else {
            answer2 = "";
        }
        mAnswer2Label.setText(answer2);

        // Builds the half star: the disabled star is drawn first, then the full star masked by a
        // bitmap half as wide. A 40 px star gives a 20 px mask.
        if (mHalfStarBitmap == null) {
            mFullStarBitmap = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.result_answer_star);
            mOffStarBitmap = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.result_answer_star_disabled);

            // Mask off half
            Bitmap mask = Bitmap.createBitmap(mFullStarBitmap.getWidth() / 2, mFullStarBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);

            // Set the bitmap background to black
            Canvas canvas = new Canvas(mask);
            canvas.drawRect(0, 0, mFullStarBitmap.getWidth(), mFullStarBitmap.getHeight(), paint);

            // Create a full halfStar bitmap
            mHalfStarBitmap = Bitmap.createBitmap(mFullStarBitmap.getWidth(), mFullStarBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas halfStarCanvas = new Canvas(mHalfStarBitmap);
            Paint imagePaint = new Paint();

            // Draw the disabled bitmap first
            halfStarCanvas.drawBitmap(mOffStarBitmap, 0, 0, imagePaint);

            // Draw the full half
            halfStarCanvas.drawBitmap(ImageUtils.maskBitmap(mFullStarBitmap, mask, false), 0, 0, imagePaint);
        }

        // Points are compared as exact floats, so only 0, 0.5 and 1 change the star. A 0 with an
        // empty answer stays unreportable; a 0 with text, or a 0.5, can be reported as valid or
        // offensive; a 1 can be reported as invalid or offensive.
        mReportReason1 = RoundResultController.REPORT_WORD_NOT_REPORTABLE;
        // Short-circuiting means showSuggestedAnswer() is evaluated only in the branch whose
        // points test matched. When it returns true, the later tests fail on points, so it runs
        // only once.
        if (points1 == 0 && !showSuggestedAnswer(animated)) {
            mStar1.setImageResource(R.drawable.result_answer_star_disabled);
            mAnswer1Label.setTextColor(this.mContext.getResources().getColor(R.color.answer_wrong));
            if (answer1.length() > 0) mReportReason1 = RoundResultController.REPORT_WORD_VALID_OR_OFFENSIVE;
        } else if (points1 == 0.5f && !showSuggestedAnswer(animated)) {
            mStar1.setImageBitmap(mHalfStarBitmap);
            mAnswer1Label.setTextColor(this.mContext.getResources().getColor(R.color.answer_half_right));
            mReportReason1 = RoundResultController.REPORT_WORD_VALID_OR_OFFENSIVE;
        } else if (points1 == 1 && !showSuggestedAnswer(animated)) {
            mStar1.setImageResource(R.drawable.result_answer_star);
            mAnswer1Label.setTextColor(this.mContext.getResources().getColor(R.color.answer_full_right));
            mReportReason1 = RoundResultController.REPORT_WORD_INVALID_OR_OFFENSIVE;
        }

        // For a new game, or when the match status doesn't reveal it yet, the second answer is shown as waiting
        mReportReason2 = RoundResultController.REPORT_WORD_NOT_REPORTABLE;
        // In the waiting case, the second answer keeps its not-reportable reason and its rare
        // badge is never shown. This case is a new game, a status of -1 or 2 on the current round,
        // or a status of -2 on an earlier round.
        if (GameState.isNewGame() || ((GameState.getMatchRecord().status == -1 || GameState.getMatchRecord().status == 2) && isCurrentRound) || (GameState.getMatchRecord().status == -2 && !isCurrentRound)) {
            mStar2.setImageResource(R.drawable.result_answer_star_disabled);
            mAnswer2Label.setTextColor(this.mContext.getResources().getColor(R.color.answer_waiting));
            mShouldShowRare2 = false;
        } else {
            mShouldShowRare2 = mRare2;
            if (points2 == 0) {
                mStar2.setImageResource(R.drawable.result_answer_star_disabled);
                mAnswer2Label.setTextColor(this.mContext.getResources().getColor(R.color.answer_wrong));
                if (answer2.length() > 0) mReportReason2 = RoundResultController.REPORT_WORD_VALID_OR_OFFENSIVE;
            } else if (points2 == 0.5f) {
                mStar2.setImageBitmap(mHalfStarBitmap);
                mAnswer2Label.setTextColor(this.mContext.getResources().getColor(R.color.answer_half_right));
                mReportReason2 = RoundResultController.REPORT_WORD_VALID_OR_OFFENSIVE;
            } else if (points2 == 1) {
                mStar2.setImageResource(R.drawable.result_answer_star);
                mAnswer2Label.setTextColor(this.mContext.getResources().getColor(R.color.answer_full_right));
                mReportReason2 = RoundResultController.REPORT_WORD_INVALID_OR_OFFENSIVE;
            }
        }

        // Only answers with a reportable reason get a click listener.
        if (mReportReason1 != RoundResultController.REPORT_WORD_NOT_REPORTABLE) {
            makeReportable(mAnswer1View, answer1, mReportReason1);
        }

        if (mReportReason2 != RoundResultController.REPORT_WORD_NOT_REPORTABLE) {
            makeReportable(mAnswer2View, answer2, mReportReason2);
        }
    }

    /**
     * The first dialog item depends on the reason: "valid" for wrong or half-right answers,
     * "invalid" for fully right ones. The second item is always "offensive". The chosen item maps
     * to the reason string sent with the answer, category, letter, match and round ids.
     */
    private void makeReportable(View view, final String answer, final int reportReason) {

        String[] reasons;
        if (reportReason == RoundResultController.REPORT_WORD_VALID_OR_OFFENSIVE) {
            reasons = new String[] { mContext.getString(R.string.reportword_valid_word_text), mContext.getString(R.string.reportword_offensive_word_text) };
        } else {
            reasons = new String[] { mContext.getString(R.string.reportword_invalid_word_text), mContext.getString(R.string.reportword_offensive_word_text) };
        }

        final DialogInterface.OnClickListener reportWordReasonListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String reason;
                // Index 0 is the valid/invalid item; any other index is treated as offensive.
                if (which == 0) {
                    if (reportReason == RoundResultController.REPORT_WORD_VALID_OR_OFFENSIVE) {
                        CCLog.logDebug("[ResultItem] report word dialog answer valid.");
                        Analytics.logReportWordValid(mCategoryId);
                        reason = "Valid";
                    } else {
                        CCLog.logDebug("[ResultItem] report word dialog answer invalid.");
                        Analytics.logReportWordInvalid(mCategoryId);
                        reason = "Invalid";
                    }
                } else {
                    CCLog.logDebug("[ResultItem] report word dialog answer offensive.");
                    Analytics.logEvent(AnalyticsEvent.report_word_offensive);
                    reason = "Offensive";
                }

                mMatchReportWord.load(answer, mCategoryId, String.valueOf(mLetter), reason, mMatchId, mRoundId);
            }
        };

        // Cancelling only logs and records an analytics event; nothing is sent.
        final DialogInterface.OnClickListener cancelReportWordListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                CCLog.logDebug("[ResultItem] report word dialog canceled.");
                Analytics.logEvent(AnalyticsEvent.report_word_canceled);
            }
        };

        final String[] reasonStrings = reasons;
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                CCLog.logDebug("[ResultItem] show report word dialog.");
                Analytics.logEvent(AnalyticsEvent.report_word);
                
                // The answer text is inserted into the title through String.format.
                DialogHelper.showImmersiveDialog(new AlertDialog.Builder(mContext)
                    .setTitle(String.format(mContext.getString(R.string.reportword_reason_for_report_query), answer))
                    .setItems(reasonStrings, reportWordReasonListener)
                    .setNegativeButton(android.R.string.cancel, cancelReportWordListener)
                    .create()
                );
            }
        });
    }

    /**
     * Runs once, after the first layout, so getWidth() and the children's positions are real. With
     * mIdx 2 the delay per item is 200 ms: the row slides up at 1200 ms, the answers slide at 2700
     * ms and the rare badges appear at 3100 ms, each slide lasting 400 ms.
     */
    private void init() {
        mFullWidth = getWidth();

        int itemDelay = mIdx * 100;

        int delay = 1000 + itemDelay;
        TranslateAnimation containerAnim = new TranslateAnimation(0, 0, mHeight, 0);
        containerAnim.setStartOffset(delay);
        containerAnim.setDuration(400);
        containerAnim.setFillAfter(true);
        containerAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        this.startAnimation(containerAnim);

        delay = 2500 + itemDelay;
        if (mAnswer1.getVisibility() == VISIBLE) {
            // The start offset centres the answer in the row. With a width of 600, an answer width
            // of 200 and a left of 20, it starts shifted by 180 px and slides back to its place.
            TranslateAnimation trans = new TranslateAnimation((mFullWidth - mAnswer1.getWidth()) / 2 - mAnswer1.getLeft(), 0, 0, 0);
            trans.setStartOffset(delay);
            trans.setDuration(400);
            trans.setFillAfter(true);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnswer1.startAnimation(trans);
        } else {
            // The hint version uses the same centring. Its stars stay transparent until the slide
            // ends and then fade in over 300 ms.
            TranslateAnimation trans = new TranslateAnimation((mFullWidth - mAnswer1Suggested.getWidth()) / 2 - mAnswer1Suggested.getLeft(), 0, 0, 0);
            trans.setStartOffset(delay);
            trans.setDuration(400);
            trans.setFillAfter(true);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            trans.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) { }
                @Override public void onAnimationEnd(Animation animation) {
                    suggestionStars.animate().alpha(1).setDuration(300).start();
                }
                @Override public void onAnimationRepeat(Animation animation) { }
            });
            mAnswer1Suggested.startAnimation(trans);
            suggestionStars.setAlpha(0);
        }

        // The second answer starts one full row width to the right and slides in to its place.
        TranslateAnimation trans2 = new TranslateAnimation(mFullWidth, 0, 0, 0);
        trans2.setStartOffset(delay);
        trans2.setDuration(400);
        trans2.setFillAfter(true);
        trans2.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnswer2.startAnimation(trans2);

        // The Handler is created on the thread running init(), and its single delayed message
        // shows the rare badges once the answers have settled.
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(mRare1) {
                    findViewById(R.id.rare_left).setVisibility(View.VISIBLE);
                }
                // mShouldShowRare2 is false while the second answer is waiting, even if it is
                // rare.
                if(mShouldShowRare2) {
                    findViewById(R.id.rare_right).setVisibility(View.VISIBLE);
                }
            }
        }.sendEmptyMessageDelayed(0, 2900 + itemDelay);
    }
    
    /**
     * Releases the star drawables and views. Because the static bitmaps are nulled, the next
     * bind() of any item rebuilds them. Afterwards bind() and init() would dereference fields that
     * are now null, so the item must not be bound or animated again.
     */
    public void onDestroy() {
        mStar1.getDrawable().setCallback(null);
        mStar1.setImageBitmap(null);
        mStar1 = null;
        mStar2.getDrawable().setCallback(null);
        mStar2.setImageBitmap(null);
        mStar2 = null;
        
        mHalfStarBitmap = null;
        mFullStarBitmap = null;
        mOffStarBitmap = null;
        
        mAnswer1 = null;
        mAnswer1Label = null;
        mAnswer2 = null;
        mAnswer2Label = null;
    }

    /**
     * Activates suggestions and binds the item again, showing the suggested
     * answer when there is a hint.
     */
    public void showSuggestedAnswer() {
        // The hint fade-in only happens when a hint exists and points1 is 0, 0.5 or 1. Otherwise
        // the re-bind just refreshes the row.
        suggestionsActivated = true;
        bind(true);
    }
    
    public String getCategoryId() {
        return mCategoryId;
    }
}
