/*
 * Shop screen: it registers a system-back handler, sets the inherited useShopList flag and logs a
 * shop-view analytics event. It then sets the layout, wires the header back button and creates
 * ShopController. On pause and resume the billing manager is notified first, then the controller.
 * On destroy any loading dialog is hidden.
 */
package com.lanrolix.stop.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;

public class ShopActivity extends StopBaseActivity {

    private ShopController mController;
	/**
	 * System back plays the sound and finishes without the slide transition used by the header
	 * button.
	 */
	private OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
		@Override
		public void handleOnBackPressed() {
			SoundManager.getInstance().playBackClick();

			finish();
		}
	};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// Registering with this activity as lifecycle owner limits the callback to while the
		// activity is active.
		getOnBackPressedDispatcher().addCallback(this, callback);

        useShopList = true;
        Analytics.logEvent(AnalyticsEvent.View_Shop);

        setContentView(R.layout.activity_shop);
        
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playBackClick();

				finish();
				overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
			}
		});
		
		findViewById(R.id.header_back).setOnTouchListener(new ButtonShaderUtil(this,
				(ImageView) findViewById(R.id.header_back)));
        
        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");
        
        mController = new ShopController(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The billing manager is paused before the controller, and on resume it receives this
        // activity before the controller resumes.
        StopBillingManager.getInstance().onActivityPause();

        mController.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StopBillingManager.getInstance().onActivityResume(this);

		mController.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a loading dialog that may still be showing when the shop closes.
        DialogHelper.hideLoading();
    }
	
	/**
	 * Push notifications are ignored while the shop is open.
	 */
	@Override
	public void onPushReceived() {
		
	}
}
