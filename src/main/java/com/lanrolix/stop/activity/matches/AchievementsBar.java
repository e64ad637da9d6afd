/*
 * Shows achievement progress as a percentage label and a yellow bar drawn by masking. On
 * construction the bar is injected, registers on the event bus and asks the AchievementList to
 * post its state. An EMPTY event triggers a load, and a LOADED event runs build, which sums
 * progress into mPercent, sets both labels and clears the cached bitmap. dispatchDraw then
 * composes that bitmap from the yellow and mask layers once and reuses it on later draws until
 * build clears it again.
 */
package com.lanrolix.stop.activity.matches;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.ImageUtils;
import com.lanrolix.stop.core.googleapi.AchievementList;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class AchievementsBar extends FrameLayout
{
    @Inject
    AchievementList mAchievementList;

    private final View mMain;
    private final RelativeLayout mYellow;
    private final RelativeLayout mMask;
    private final ImageView mMaskContent;
    private final ImageView mIcon;
    private final TextView mLabelGray;
    private final TextView mLabelYellow;

    private final GoogleApiClient mGoogleApiClient;

    private Bitmap mYellowCache;
    private Bitmap mMaskCache;
    /**
     * Composed bar image; null means dispatchDraw must rebuild it from the current mPercent.
     */
    private Bitmap mResultBitmap;
    private float mPercent;
    private int mX;
    private Paint mDefaultPaint;
    /**
     * Tracks bus registration so attach and detach never register or unregister twice.
     */
    private boolean mRegistered;

    public AchievementsBar(Context context, GoogleApiClient googleApiClient)
    {
        super(context);
        Injector.mComponent.inject(this);
        // Injection and registration come before postEvent, so mAchievementList is set and any
        // event it publishes can reach onAchievementListEvent.
        EventBus.getInstance().register(this);
        this.mRegistered = true;

        this.mGoogleApiClient = googleApiClient;

        this.mMain = inflate(context, R.layout.matches_achievementsbar, this);
        this.mDefaultPaint = new Paint();

        this.mYellow = (RelativeLayout) this.findViewById(R.id.achievementsbar_yellow);
        this.mMask = (RelativeLayout) this.findViewById(R.id.achievementsbar_mask);
        this.mMaskContent = (ImageView) this.findViewById(R.id.achievementsbar_mask_content);
        this.mIcon = (ImageView) this.findViewById(R.id.achievementsbar_icon);
        this.mLabelGray = (TextView) this.findViewById(R.id.achievementsbar_label_gray);
        this.mLabelYellow = (TextView) this.findViewById(R.id.achievementsbar_label_yellow);

        // Both layers stay invisible; they are read only through their drawing caches and appear
        // through the composed bitmap.
        this.mYellow.setVisibility(INVISIBLE);
        this.mMask.setVisibility(INVISIBLE);

        this.setWillNotDraw(false);

        this.mAchievementList.setGoogleApiClient(mGoogleApiClient);
        this.mAchievementList.postEvent();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!this.mRegistered)
        {
            EventBus.getInstance().register(this);
            this.mRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (this.mRegistered)
        {
            EventBus.getInstance().unregister(this);
            this.mRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onAchievementListEvent(AchievementList.Event event)
    {
        // LOADED rebuilds the bar, EMPTY asks the list to load, and any other status is ignored.
        switch (event.getStatus())
        {
            case LOADED:
                build();
                break;
            case EMPTY:
                this.mAchievementList.load();
                break;
        }
    }

    private void build()
    {
        AchievementBuffer buffer = this.mAchievementList.getContent();

        float current = 0f;
        float total = 0f;
        // Incremental achievements add their step counts, and every other type counts as one step,
        // done when getState() is 1. For example, one incremental achievement at 3 of 10 steps and
        // two others, one with state 1, give current 4 and total 12.
        for (int i = 0; i < buffer.getCount(); i++)
        {
            Achievement achievement = buffer.get(i);
            if (achievement.getType() == Achievement.TYPE_INCREMENTAL)
            {
                total += (float) achievement.getTotalSteps();
                current += (float) achievement.getCurrentSteps();
            }
            else
            {
                total += 1f;
                current += achievement.getState() == 1 ? 1f : 0f;
            }
        }

        // Continuing the example, 4/12 gives mPercent 0.333, shown as 33% after rounding.
        this.mPercent = (current / total);

        String text = String.valueOf(Math.round(this.mPercent * 100f)) + "%";
        this.mLabelGray.setText(text);
        this.mLabelYellow.setText(text);

        // Clearing the bitmap and invalidating forces dispatchDraw to recompose the bar with the
        // new fraction.
        this.mResultBitmap = null;
        this.invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        if (this.mResultBitmap == null)
        {
            // The mask content slides left by its spare width, scaled by the unfilled share. For
            // example, content 300 px wide with a 50 px icon and mPercent 0.4 gives mX 250 and x
            // -150.
            this.mX = (this.mMaskContent.getWidth() - this.mIcon.getWidth());
            this.mMaskContent.setX(-1f * this.mX * (1f - this.mPercent));

            this.mYellow.buildDrawingCache();
            this.mYellowCache = this.mYellow.getDrawingCache();
            this.mMask.buildDrawingCache();
            this.mMaskCache = this.mMask.getDrawingCache();

            this.mResultBitmap = ImageUtils.maskBitmap(this.mYellowCache, this.mMaskCache, false);
        }

        // Drawn at the yellow layer's position after the children, so it sits over them.
        canvas.drawBitmap(this.mResultBitmap, this.mYellow.getX(), this.mYellow.getY(), this.mDefaultPaint);
    }
}
