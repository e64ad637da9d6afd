package com.lanrolix.stop.activity.fanateecoinsmodals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrolix.stop.R;

/**
 * The home banner: the promotional coins banner or the "other games" one. Each screen size has its
 * own image view, so only the one in the current layout is set.
 */
public class LanrolixBannerWidget extends FrameLayout {

    private final ImageView[] mBanners;

    public LanrolixBannerWidget(Context context) {
        this(context, null);
    }

    public LanrolixBannerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanrolixBannerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_lanrolix_banner, this);

        mBanners = new ImageView[]{
                findViewById(R.id.iv_banner),
                findViewById(R.id.iv_banner_tablet_7),
                findViewById(R.id.iv_banner_tablet_10)};
    }

    public void loadPrimaryBanner() {
        setBanner(R.drawable.lanrolix_banner_coins);
    }

    public void loadSecondaryBanner() {
        setBanner(R.drawable.lanrolix_banner_games);
    }

    private void setBanner(int drawableRes) {
        for (ImageView banner : mBanners) {
            if (banner != null) {
                banner.setImageResource(drawableRes);
            }
        }
    }
}
