/*
 * Hosts the game screen, which stays invisible until the soft keyboard is detected or a 300 ms
 * timeout passes; only then is a GameController created. A first global-layout listener measures
 * the keyboard. When it finds one, it swaps itself for a lighter listener that only asks the
 * controller to update its drag state. The delayed handler message and the first listener race,
 * and whichever fires first cancels the other. Lifecycle callbacks forward resume, pause and
 * destroy to the controller, and while resumed the activity listens on the event bus for shop list
 * updates that feed the billing manager.
 */
package com.lanrolix.stop.activity.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.StopBaseActivity;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.util.ResizeOnHeightChange;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class GameActivity extends StopBaseActivity {

    private CategoryList.RecordJson[] mCategories;
    private GameController mController;
    private Handler mKeyboardTimeout;
    private View mMainView;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener mFirstListener;
    private boolean mShown;

    /**
     * The callback is enabled and has an empty body, so pressing back on this screen does nothing
     * instead of finishing the activity.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
        }
    };

    @Inject
    ShopList mShopList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        getOnBackPressedDispatcher().addCallback(this, callback);
        ResizeOnHeightChange.assistActivity(this, false);
        System.gc();
        CCFontHelper.overrideFonts(this, findViewById(R.id.main));
        // Injection has to happen here because onResume, which runs after onCreate, calls
        // mShopList.postEvent().
        Injector.mComponent.inject(this);
        showPushDialog = false;
        mMainView = findViewById(R.id.main);
        // The view stays hidden until initGame makes it visible, whichever of the keyboard check
        // or the timeout gets there first.
        mMainView.setVisibility(View.INVISIBLE);
        CCLog.logDebug("[GAME] STARTING WITH LETTER", String.valueOf(GameState.getLetter()));

        // This handler is built on the main thread, so the timeout runs initGame there. It is the
        // fallback when no keyboard is detected within 300 ms, and it removes the first listener
        // so a late keyboard cannot start the second init path.
        mKeyboardTimeout = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mMainView.getViewTreeObserver().removeOnGlobalLayoutListener(mFirstListener);
                initGame();
            }
        };
        //force timeout.
        mKeyboardTimeout.sendEmptyMessageDelayed(0, 300);

        mFirstListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                //get keyboard height.
                int heightDiff = mMainView.getRootView().getHeight() - mMainView.getHeight();
                // The root view keeps the full window height while the content view shrinks when
                // the keyboard opens. For example, root 1920 px and content 1100 px give 820,
                // which is above 100 and counts as keyboard shown.
                if (heightDiff > 100 ) {
                    mKeyboardTimeout.removeMessages(0);
                    mMainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //subscribe too regular listener.
                    mMainView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
                    initGame();
                } else {
                    // The listener keeps asking for the keyboard on each layout pass until it
                    // appears or the timeout takes over.
                    forceKeyboardToShow();
                }
                if (mController != null) {
                    mController.updateDrag();
                }

            }
        };
        mMainView.getViewTreeObserver().addOnGlobalLayoutListener(mFirstListener);
        mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (mController != null) {
                    mController.updateDrag();
                }
            }
        };
    }

    /**
     * This is reached from either the timeout or the first listener, and the null check stops a
     * second call from building another controller.
     */
    private void initGame() {
        mShown = true;
        mMainView.setVisibility(View.VISIBLE);
        if (mController == null) {
            mController = new GameController(this);
        }
    }

    private void forceKeyboardToShow() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The forced show flag opens the keyboard without waiting for a text field to
                // request it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } catch (Exception e) {
            Log.e("forceKeyboardToShow", e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so onShopListResult only receives
        // events between the two.
        EventBus.getInstance().register(this);
        // This posts the shop list's current state so onShopListResult can decide whether to load
        // it or use it.
        mShopList.postEvent();
        // mShown pairs this add with the remove in onPause, so the keyboard listener is attached
        // once per resume.
        if (!mShown) {
            mShown = true;
            mMainView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
        }
        if (mController != null) {
            mController.onResume();
            mController.updateDrag();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mShown) {
            mShown = false;
            mMainView.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
            // only if the game was already initialised
            if (mController != null) {
                mController.onPause();
            }
        }
        EventBus.getInstance().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        makeImmersiveIfSoftKeys();
    }

    @Override
    protected void onDestroy() {
        // Dropping a pending timeout keeps initGame from running on a destroyed activity.
        mKeyboardTimeout.removeMessages(0);
        if (mController != null) {
            // The controller is nulled so that later layout or focus callbacks skip it.
            mController.onDestroy();
            mController = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onPushReceived() {

    }

    @Subscribe
    public void onShopListResult(ShopList.Event event) {
        // EMPTY and OUTDATED both start a reload, and LOADED hands the first shop record to the
        // billing manager. Every other status is ignored.
        switch (event.getStatus()) {
            case EMPTY:
            case OUTDATED: {
                mShopList.load();
                break;
            }
            case LOADED: {
                if (mShopList != null && mShopList.getResponse() != null) {
                    // Missing or empty records leave the billing manager's products unchanged.
                    if (mShopList.getResponse().records != null && mShopList.getResponse().records.length > 0) {
                        StopBillingManager.getInstance().setShopProducts(mShopList.getResponse().records[0]);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes can move views, so the drag state is refreshed here.
        if (mController != null) {
            mController.updateDrag();
        }
    }
}
