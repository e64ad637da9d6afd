/*
 * Hosts the category selection screen and delegates its view logic to a
 * CategorySelectionController. Creation sets the base activity's shop-list and push-dialog flags,
 * applies the layout and fonts, and has the controller check for a notch. Pause and resume go
 * first to the billing manager and then to the controller, and destruction tears the controller
 * down. Back presses are swallowed, and a recreated instance closes itself at once.
 */
package com.lanrolix.stop.activity.categoryselection;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.billing.StopBillingManager;

public class CategorySelectionActivity extends StopBaseActivity
{
    private CategorySelectionController 			mController;

     // OnBackPressedCallback для обработки нажатия кнопки "Назад"
    OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            // Отключаем обработчик кнопки "Назад" в этой Activity
        }
    };

    @Override
    public void onPushReceived() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, callback);

        // A non-null bundle means the activity is being recreated. It finishes before any view or
        // controller is set up, so mController stays null.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        // Shop list and push dialog flags
        useShopList = true;
        showPushDialog = false;

        setContentView(R.layout.activity_category_selection);

        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        
        CCFontHelper.overrideFonts(this, findViewById(R.id.header_title), "fonts/Gotham-Medium.otf");

        mController = new CategorySelectionController(this);
        mController.verifyNotch();
        System.gc();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        StopBillingManager.getInstance().onActivityPause();
        mController.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        StopBillingManager.getInstance().onActivityResume(this);
        mController.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
        mController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        DialogHelper.hideLoading();

        // Needed because a recreated instance finishes in onCreate before mController is assigned.
        // The reference is cleared only after the controller's own onDestroy has run.
        if (mController != null)
        {
            mController.onDestroy();
            mController = null;
        }
        
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
    }
}
