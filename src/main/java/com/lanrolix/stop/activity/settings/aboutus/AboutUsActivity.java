/*
 * Shows the about-us screen: it sets the layout and wires the header back button to play a sound,
 * finish and slide out to the right. It then applies the font to the whole tree and hands the rest
 * of the view setup to AboutUsController.
 */
package com.lanrolix.stop.activity.settings.aboutus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;

public class AboutUsActivity extends StopBaseActivity {

    private AboutUsController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aboutus);

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playBackClick();

                finish();
                overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
            }
        });
        
        // The touch listener shades the same back image while it is pressed, alongside the click
        // handler above.
        findViewById(R.id.header_back).setOnTouchListener(new ButtonShaderUtil(this,
				(ImageView) findViewById(R.id.header_back)));

        CCFontHelper.overrideFonts(this, findViewById(R.id.main), "fonts/Gotham-Medium.otf");
        // This must come after setContentView, because the controller looks up its views by id in
        // its constructor.
        mController = new AboutUsController(this);
    }
	
	/**
	 * Push notifications are ignored while this screen is open.
	 */
	@Override
	public void onPushReceived() {
		
	}
}
