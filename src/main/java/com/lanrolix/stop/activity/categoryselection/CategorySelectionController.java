/*
 * Runs the category selection screen: it wires the buttons, listens on the event bus for category
 * list, shop list and billing events, and drives a SlotMachine of five category rows. The first
 * layout pass posts the category list event; once the list is LOADED, build fills the machine and
 * marks a hidden first shuffle. When the machine reports it is ready, a delayed invisible shuffle
 * runs, then a delayed visible one, and only the stop after that enables Start. Paid actions
 * (shuffle all, shuffle one row, pick a category) check StopBillingManager and consume with a
 * callback handler, or offer the shop when coins are short. Start copies the selected categories
 * into GameState and opens the letter spinner.
 */
package com.lanrolix.stop.activity.categoryselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.activity.categoryselection.slotmachine.SlotMachine;
import com.lanrolix.stop.activity.letterspinner.LetterSpinnerActivity;
import com.lanrolix.stop.activity.shop.ShopActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.GameState;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.safedk.android.utils.Logger;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class CategorySelectionController
        implements View.OnClickListener, SlotMachine.OnShuffleListener, SlotMachine.OnSlotMachineAction

{
    /**
     * Static, so the count outlives this controller and the screen within the process. It is the
     * price step for shuffle-all: consumeShuffleAll passes it and then increments it, and
     * shuffleAllOnBillingError steps it back.
     */
    public static int mCountShuffleAll;
    /**
     * Static price step for single-row shuffles, passed to consumeShuffleRow and then incremented
     * on each attempted purchase.
     */
    public static int mCountShuffleRow;

    private Activity mActivity;
    private View mStartBtn;
    private View mShuffleAllBtn;
    private TextView mBalance;
    /**
     * True from build until the first onShuffleStopped, so that first stop reveals the hidden
     * machine and starts the visible shuffle instead of enabling Start.
     */
    private boolean mIsExecutingFirstSilentShuffle;
    /**
     * Filled from the slot machine only when Start is clicked, just before startgame reads it.
     */
    private ArrayList<CategoryList.RecordJson> mSelected;
    private View mSlotMachineContainer;
    private SlotMachine mSlotMachine;
    /**
     * Makes build run once, so later LOADED events do not reset the slot machine or repeat the
     * hidden shuffle.
     */
    private boolean didLoadCategories = false;
    public String mCountryId;

    @Inject
    CategoryList mCategoryList;
    @Inject
    ShopList mShopList;
    @Inject
    IPersistenceMethod mPersistenceMethod;

    /**
     * Order matters here: injection must run before the layout listener can call mCategoryList,
     * and the constructor ends with Start disabled until a shuffle has stopped.
     */
    public CategorySelectionController(final CategorySelectionActivity activity) {
        mActivity = activity;
        Injector.mComponent.inject(this);

        String currentCountryId = Session.getInstance().getActiveUser().getCountryId();
        mCountryId = currentCountryId;

        mStartBtn = activity.findViewById(R.id.categoryselection_start);
        mBalance = activity.findViewById(R.id.header_store_balance);
        mShuffleAllBtn = activity.findViewById(R.id.categoryselection_shuffle_all);
        // Starts disabled; enableStart(true) turns it on after the first visible shuffle finishes.
        mShuffleAllBtn.setEnabled(false);
        mShuffleAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance().playButtonClick();
                Analytics.crashlyticsLog("[CategorySelectionController] mShuffleAllBtn onClick enabled" + view.isEnabled());
                // The listener stays attached while disabled, so this check is what blocks
                // shuffle-all during a shuffle or before setup ends.
                if (view.isEnabled()) {
                    Analytics.crashlyticsLog("[CategorySelectionController] mShuffleAllBtn onClick");
                    consumeShuffleAll();
                }
            }
        });

        mShuffleAllBtn.setOnTouchListener(new ButtonShaderUtil(activity,
                (LinearLayout) activity.findViewById(R.id.categoryselection_shuffle_all_left),
                (LinearLayout) activity.findViewById(R.id.categoryselection_shuffle_all_right)));

        mSelected = new ArrayList<>();

        EventBus.getInstance().register(this);

        // Waits for the first layout of the main view before asking for the category list, so the
        // loading dialog and slot rows appear over a laid-out screen.
        activity.findViewById(R.id.main).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first, so the list event is posted only once even though layout
                // passes repeat.
                activity.findViewById(R.id.main).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                mCategoryList.postEvent();
            }
        });


        mSlotMachineContainer = activity.findViewById(R.id.slot_machine_container);
        // Kept invisible but still laid out during the first silent shuffle, and shown in
        // onShuffleStopped.
        mSlotMachineContainer.setVisibility(View.INVISIBLE);

        RecyclerView[] rowRecyclers = new RecyclerView[]{
                activity.findViewById(R.id.category_row_1),
                activity.findViewById(R.id.category_row_2),
                activity.findViewById(R.id.category_row_3),
                activity.findViewById(R.id.category_row_4),
                activity.findViewById(R.id.category_row_5)};

        mSlotMachine = new SlotMachine(activity, rowRecyclers);
        mSlotMachine.registerOnShuffleListener(this);
        mSlotMachine.registerSlotMachineActionListener(this);

        this.enableStart(false);
    }

    /**
     * Handles the category list states in turn: EMPTY starts a load, LOADING shows a dialog, ERROR
     * shows a dialog whose handler finishes the activity, and LOADED builds the slot machine and
     * sets its prices.
     */
    @Subscribe
    public void onCategoryListEvent(CategoryList.Event event) {
        switch (event.getStatus()) {
            case EMPTY:

                Analytics.crashlyticsLog("[CategorySelectionController] onCategoryListEvent Empty");
                mCategoryList.load();

                break;
            case LOADING:

                DialogHelper.showLoading(mActivity, "onCategoryListLoading_categorySelection");

                break;
            case ERROR:

                Analytics.crashlyticsLog("[CategorySelectionController] onCategoryListEvent error");

                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(
                        mActivity,
                        mActivity.getString(R.string.categorylist_error_title),
                        mActivity.getString(R.string.categorylist_error_message),
                        mActivity.getString(R.string.categorylist_error_button),
                        new ErrorHandler(mActivity));

                break;
            case LOADED:

                Analytics.crashlyticsLog("[CategorySelectionController] onCategoryListEvent Loaded");

                DialogHelper.hideLoading();
                this.build(event.getStatus().toString());
                // Price step 0 gives the base row-shuffle price shown on the rows, whatever
                // mCountShuffleRow holds.
                int shufflePrice = StopBillingManager.getInstance().getShuffleRowPrice(0);
                int pickPrice = StopBillingManager.getInstance().getPickPrice();
                mSlotMachine.setPrices(shufflePrice, pickPrice);
                break;
        }
    }

    /**
     * Only BALANCE_UPDATE is acted on; the coin balance is read fresh from StopBillingManager, not
     * from the event.
     */
    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        switch (event.getType()) {
            case BALANCE_UPDATE:
                mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                break;
        }
    }

    @Subscribe
    public void onShopListEvent(ShopList.Event event){
        switch (event.getStatus()){
            case EMPTY:
                mShopList.load();
                break;

            case LOADING:
                DialogHelper.showLoading(mActivity, "onShopListLoading_categorySelection");
                break;

            case LOADED:

                ShopList.ResponseJson response = mShopList.getResponse();

                // The first record is used only when a response exists and reports at least one
                // record; otherwise the shop products are left unchanged.
                if (response != null && response.totalRecords > 0) {
                    StopBillingManager.getInstance().setShopProducts(response.records[0]);
                }
                DialogHelper.hideLoading();
                StopApplication.getInstance().showNextAvailableServerMessage();
                break;
        }
    }

    @Override
    public void onShuffleStarted() {

    }

    /**
     * The first stop after build is the hidden shuffle: it hides loading, reveals the machine and
     * schedules the visible shuffle after 500 ms. Every later stop re-enables Start and
     * shuffle-all.
     */
    @Override
    public void onShuffleStopped() {
        Analytics.crashlyticsLog("[CategorySelectionController] onShuffleStopped");
        if (mIsExecutingFirstSilentShuffle) {
            DialogHelper.hideLoading();
            mIsExecutingFirstSilentShuffle = false;
            mSlotMachineContainer.setVisibility(View.VISIBLE);
            Analytics.crashlyticsLog("[CategorySelectionController] mIsExecutingFirstSilentShuffle:" + mIsExecutingFirstSilentShuffle);
            DelayedShuffleHandler h = new DelayedShuffleHandler(this, false);
            h.sendEmptyMessageDelayed(0, 500);
        }
        else {
            enableStart(true);
        }
    }

    /**
     * Schedules the invisible shuffle 300 ms later through a handler that holds the controller
     * weakly.
     */
    @Override
    public void onReadyToShuffle() {
        Analytics.crashlyticsLog("[CategorySelectionController] onReadyToShuffle");
        DelayedShuffleHandler h = new DelayedShuffleHandler(this, true);
        h.sendEmptyMessageDelayed(0, 300);
    }

    @Override
    public void onShuffleRow(int rowIndex) {
        consumeShuffleRow(rowIndex);
    }

    @Override
    public void onPickCategory(int rowIndex) {
        /** Go to pick category screen **/
        mSlotMachine.goToPickCategoryScreen(rowIndex);
    }

    @Override
    public void onConfirmPickedCategory(int rowIndex, int categoryIndex){
        consumePickedItem(rowIndex, categoryIndex);
    }

    /**
     * Only attached to the Start button while enabled; it takes the current selection from the
     * slot machine and starts the game.
     */
    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playButtonClick();

        mSelected = mSlotMachine.getSelectedCategories();

        startgame();
    }

    /**
     * Re-registers on the bus, since onPause unregisters, and re-posts the shop list event. It
     * asks for a balance update after registering, so any event it produces reaches
     * onBillingEvent. The shuffle-all label shows the price for the current static count.
     */
    public void onResume() {
        EventBus.getInstance().register(this);
        mShopList.postEvent();
        StopBillingManager.getInstance().produceBalanceUpdateEvent();
        StopApplication.getInstance().showNextAvailableServerMessage();

        TextView shuffleAllLabel = (TextView) mActivity.findViewById(R.id.categoryselection_shuffle_all_label);

        int price = StopBillingManager.getInstance().getShuffleAllPrice(mCountShuffleAll);
        shuffleAllLabel.setText(String.valueOf(price));
    }

    /**
     * Unregistering means bus events sent while paused are missed, which is why onResume posts
     * fresh ones.
     */
    public void onPause() {
        EventBus.getInstance().unregister(this);
        SoundManager.getInstance().stopLoop();
    }

    public void onDestroy() {
        mShuffleAllBtn.setOnClickListener(null);
        mShuffleAllBtn.setOnTouchListener(null);

        mStartBtn.setOnClickListener(null);
        mStartBtn.setOnTouchListener(null);

        // Nulling the machine lets delayed shuffle messages that arrive after destroy return early
        // in doInvisibleShuffle and doFirstVisibleShuffle.
        mSlotMachine.destroy();
        mSlotMachine = null;
    }

    /**
     * Handles only request code 1. RESULT_OK passes the selected_category_id extra to the slot
     * machine, and any other result cancels the pick.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mSlotMachine.onConfirmCategoryPick(data.getStringExtra("selected_category_id"));
            } else {
                mSlotMachine.onCancelCategoryPick();
            }
        }
    }

    /**
     * Shows a loading dialog that stays up until the first onShuffleStopped hides it, and sets the
     * hidden-shuffle flag before handing the records, culture id, country id and status text to
     * the slot machine.
     */
    private void build(String status) {
        if(didLoadCategories)
            return;

        DialogHelper.showLoading(mActivity, "build_categorySelection");
        this.mIsExecutingFirstSilentShuffle = true;
        CategoryList.ResponseJson categoryResponse = mCategoryList.getCategoryListResponse();
        mSlotMachine.setCategories(categoryResponse.records, GameState.getCultureId(), mCountryId, status);
        didLoadCategories = true;
    }

    /**
     * Disabling removes the Start listeners entirely instead of only greying the button, so a
     * click cannot reach onClick. Shuffle-all keeps its listener and relies on its enabled state
     * instead.
     */
    public void enableStart(boolean enable) {
        if (enable) {
            mStartBtn.setOnClickListener(this);
            mStartBtn.setOnTouchListener(new ButtonShaderUtil(mActivity, (Button) mStartBtn));
        } else {
            mStartBtn.setOnClickListener(null);
            mStartBtn.setOnTouchListener(null);
        }

        mShuffleAllBtn.setEnabled(enable);
        mShuffleAllBtn.setClickable(enable);
        mStartBtn.setClickable(enable);
        mStartBtn.setEnabled(enable);
    }

    /**
     * The new-game analytics and match counter run only for a new game, but Game_Start is logged
     * every time, with the culture id as its parameter.
     */
    private void startgame(){
        if (GameState.isNewGame()) {
            Analytics.logEvent(AnalyticsEvent.new_game);

            Session.getInstance().incrementMatchesStarted();

            Analytics.gameStartAnalytics(Session.getInstance().getMatchesStartedCounter());
        }

        // Disabled first so a second tap cannot start the game twice before the activity finishes.
        this.enableStart(false);

        String countryId = GameState.getCultureId();
        ParameterizedAnalyticsEvent event = new ParameterizedAnalyticsEvent(AnalyticsEvent.Game_Start);
        event.setParam("Culture ID", countryId);
        Analytics.logEvent(event);

        /** gather categories for this game into one array **/
        String categoryIds[] = new String[mSelected.size()];
        String categoryNames[] = new String[mSelected.size()];
        boolean categoryOneWordFlags[] = new boolean[mSelected.size()];
        // Builds three parallel arrays in selection order, so index i of ids, names and one-word
        // flags all describe the same category. With three selected, each array has length 3.
        for (int i = 0; i < categoryIds.length; ++i) {
            categoryIds[i] = mSelected.get(i).categoryId;
            categoryNames[i] = mSelected.get(i).name;
            categoryOneWordFlags[i] = mSelected.get(i).oneWordFlag;
        }

        GameState.setCategoryIds(categoryIds);
        GameState.setCategoryNames(categoryNames);
        GameState.setCategoryOneWordFlags(categoryOneWordFlags);

        Intent intent = new Intent(mActivity, LetterSpinnerActivity.class);


        safedk_Activity_startActivity(mActivity, intent);
        mActivity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
        // Finishing this activity removes the category screen from the back stack once the letter
        // spinner opens.
        mActivity.finish();
    }

    /**
     * Called from DelayedShuffleHandler; the null check covers a message that arrives after
     * onDestroy.
     */
    void doInvisibleShuffle() {
        Analytics.crashlyticsLog("[CategorySelectionController] doInvisibleShuffle()");
        if (mSlotMachine == null) {
            return;
        }
        // The first flag true marks the hidden shuffle run while the container is invisible.
        mSlotMachine.shuffleAll(true, false);
    }

    void doFirstVisibleShuffle() {
        Analytics.crashlyticsLog("[doFirstVisibleShuffle] doInvisibleShuffle()");
        if (mSlotMachine == null) {
            return;
        }
        // Same as the hidden shuffle but with the first flag false; its stop goes to the else
        // branch of onShuffleStopped and enables Start.
        mSlotMachine.shuffleAll(false, false);
    }

    public void showShop() {
        Intent shopIntent = new Intent(mActivity, ShopActivity.class);
        safedk_Activity_startActivity(mActivity, shopIntent);
    }

    /**
     * Runs when the shuffle-all purchase succeeds. Start is disabled until the shuffle stops, and
     * the label shows the next price, because consumeShuffleAll already incremented the count.
     * Example: the count was 0, purchase 0 was made, and the label now shows the price for step 1.
     */
    public void shuffleAllOnBillingSuccess() {
        Analytics.crashlyticsLog("[doFirstVisibleShuffle] shuffleAllOnBillingSuccess()");
        Analytics.logEvent(AnalyticsEvent.Unlock_Item_Shuffle_All);
        Analytics.logEvent(AnalyticsEvent.Unlock_Item_Summary);
        Analytics.logOneTimeEvent(AnalyticsEvent.First_Shuffle_All);

        this.enableStart(false);
        mSlotMachine.shuffleAll(false, true);

        TextView shuffleAllLabel = (TextView) mActivity.findViewById(R.id.categoryselection_shuffle_all_label);

        int price = StopBillingManager.getInstance().getShuffleAllPrice(mCountShuffleAll);
        shuffleAllLabel.setText(String.valueOf(price));
    }

    /**
     * Undoes the increment made in consumeShuffleAll, so the failed purchase does not raise the
     * next price, and refreshes the label.
     */
    public void shuffleAllOnBillingError() {
        mCountShuffleAll--;

        TextView shuffleAllLabel = (TextView) mActivity.findViewById(R.id.categoryselection_shuffle_all_label);

        int price = StopBillingManager.getInstance().getShuffleAllPrice(mCountShuffleAll);
        shuffleAllLabel.setText(String.valueOf(price));
    }

    /**
     * Start stays disabled while the bought row spins and comes back through onShuffleStopped.
     */
    public void shuffleRowOnBillingSuccess(int rowIndex) {
        Analytics.logEvent(AnalyticsEvent.Unlock_Item_Shuffle_One);
        Analytics.logEvent(AnalyticsEvent.Unlock_Item_Summary);
        Analytics.logOneTimeEvent(AnalyticsEvent.First_Shuffle_One);

        this.enableStart(false);
        mSlotMachine.shuffleRow(rowIndex);
    }

    public void shuffleRowOnBillingError() {

    }

    /**
     * Records the pick analytics, applies the chosen category to the row and hides the loading
     * dialog that consumePickedItem showed.
     */
    public void pickItemOnBillingSuccess(int rowIndex, int categoryIndex){
        Analytics.logEvent(AnalyticsEvent.Unlock_Item_Choose_One);
        Analytics.logEvent(AnalyticsEvent.Unlock_Item_Summary);
        Analytics.logOneTimeEvent(AnalyticsEvent.First_Choose_One);

        mSlotMachine.doPickAnalytics(rowIndex, categoryIndex);
        mSlotMachine.pickCategory(rowIndex, categoryIndex);
        DialogHelper.hideLoading();
    }

    /**
     * Hides the loading dialog from consumePickedItem and shows an OK dialog with no handler, so
     * closing it only dismisses it.
     */
    public void pickItemOnBillingError(){
        DialogHelper.hideLoading();
        DialogHelper.createOkDialog(
                mActivity,
                mActivity.getString(R.string.categorylist_error_title),
                mActivity.getString(R.string.error_connection_failed),
                mActivity.getString(R.string.categorylist_error_button),
                null);
    }

    /**
     * Billing callback for shuffle-all. The weak reference keeps a pending purchase from holding
     * the controller alive; if the controller is gone, the result is dropped.
     */
    private static class ConsumeShuffleAllHandler extends CCSimpleHandler {

        private WeakReference<CategorySelectionController> mController;

        public ConsumeShuffleAllHandler(CategorySelectionController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void onSuccess(Object data) {
            Analytics.crashlyticsLog("[CategorySelectionController] ConsumeShuffleAllHandler onSuccess");
            if (mController.get() != null) {
                mController.get().shuffleAllOnBillingSuccess();
            }
        }

        @Override
        public void onError(Object reason) {
            Analytics.crashlyticsLog("[CategorySelectionController] ConsumeShuffleAllHandler onError");
            if (mController.get() != null) {
                mController.get().shuffleAllOnBillingError();
            }
        }
    }

    /**
     * On the header's first layout it reads the safe-area insets. The top inset becomes the
     * header's top margin and the bottom inset becomes the shuffle-all button's bottom margin. The
     * listener is removed right after the request, so the insets are asked for once.
     */
    public void verifyNotch(){
        View safeArea = mActivity.findViewById(R.id.header_container);

        safeArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                NotchSafeArea.getSafeArea(mActivity, (top, bottom, left, right) -> {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) safeArea.getLayoutParams();
                    mlp.setMargins(0, top, 0, 0);
                    safeArea.setLayoutParams(mlp);

                    View safeButtonArea = mActivity.findViewById(R.id.categoryselection_shuffle_all);
                    ViewGroup.MarginLayoutParams mlpb = (ViewGroup.MarginLayoutParams) safeButtonArea.getLayoutParams();
                    mlpb.setMargins(0, 0, 0, bottom);
                    safeButtonArea.setLayoutParams(mlpb);
                });
                safeArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Billing callback for a single-row shuffle; it carries the row index so that the success path
     * shuffles the row that was tapped.
     */
    private static class ConsumeShuffleRowHandler extends CCSimpleHandler {

        private WeakReference<CategorySelectionController> mController;
        private int mRowIndex;

        public ConsumeShuffleRowHandler(CategorySelectionController controller, int rowIndex) {
            mController = new WeakReference<>(controller);
            mRowIndex = rowIndex;
        }

        @Override
        public void onSuccess(Object data) {
            Analytics.crashlyticsLog("[CategorySelectionController] ConsumeShuffleRowHandler onSuccess");
            if (mController.get() != null) {
                mController.get().shuffleRowOnBillingSuccess(mRowIndex);
            }
        }

        @Override
        public void onError(Object reason) {
            Analytics.crashlyticsLog("[CategorySelectionController] ConsumeShuffleRowHandler onError");
            if (mController.get() != null) {
                mController.get().shuffleRowOnBillingError();
            }
        }
    }

    /**
     * Billing callback for a pick; it keeps both the row and the category index until the purchase
     * result arrives.
     */
    private static class ConsumePickItemHandler extends CCSimpleHandler{
        private WeakReference<CategorySelectionController> mController;
        private int mRowIndex;
        private int mCategoryIndex;

        public ConsumePickItemHandler(CategorySelectionController controller, int rowIndex, int categoryIndex){
            mController = new WeakReference<>(controller);
            mRowIndex = rowIndex;
            mCategoryIndex = categoryIndex;
        }

        @Override
        public void onSuccess(Object data){
            if(mController.get() != null){
                mController.get().pickItemOnBillingSuccess(mRowIndex, mCategoryIndex);
            }
        }

        @Override
        public void onError(Object reason){
            if(mController.get() != null){
                mController.get().pickItemOnBillingError();
            }
        }
    }




    /**
     * One-shot delayed trigger for the startup shuffles: true runs the invisible shuffle and false
     * runs the first visible one. Holding the controller weakly lets a pending message be ignored
     * once the controller is gone.
     */
    private static class DelayedShuffleHandler extends Handler {
        private WeakReference<CategorySelectionController> mController;
        private boolean mInvisibleShuffle;

        public DelayedShuffleHandler(CategorySelectionController controller, boolean invisibleShuffle) {
            mController = new WeakReference<>(controller);
            mInvisibleShuffle = invisibleShuffle;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                if (mInvisibleShuffle) {
                    mController.get().doInvisibleShuffle();
                } else {
                    mController.get().doFirstVisibleShuffle();
                }
            }
        }
    }

    /**
     * Passed to the category-list error dialog; when it receives a message it finishes the
     * activity, if that is still alive.
     */
    private static class ErrorHandler extends Handler {
        private WeakReference<Activity> mActivity;

        public ErrorHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() != null) {
                mActivity.get().finish();
            }
        }
    }

    /**
     * Passed as the confirm handler of the insufficient-coins dialogs, so choosing to buy opens
     * the shop.
     */
    private static class ShowShopHandler extends Handler {

        private WeakReference<CategorySelectionController> mController;

        public ShowShopHandler(CategorySelectionController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().showShop();
            }
        }
    }

    /**
     * Does nothing while the slot machine cannot shuffle. When coins suffice, the current count is
     * passed as the price step and then incremented before the purchase result arrives; otherwise
     * out_of_balance is logged and the buy-or-cancel dialog is shown.
     */
    public void consumeShuffleAll() {
        if (!mSlotMachine.canShuffleNow()) {
            return;
        }

        if (StopBillingManager.getInstance().canShuffleAll(mCountShuffleAll)) {
            StopBillingManager.getInstance().consumeShuffleAll(mCountShuffleAll++, new ConsumeShuffleAllHandler(this));
        } else {
            Analytics.logEvent(AnalyticsEvent.out_of_balance);
            DialogHelper.createOkCancelDialog(
                    mActivity,
                    mActivity.getString(R.string.respin_insuficientcoins_title),
                    mActivity.getString(R.string.respin_insuficientcoins_message),
                    mActivity.getString(R.string.respin_insuficientcoins_buy_button),
                    mActivity.getString(R.string.respin_insuficientcoins_cancel_button),
                    new ShowShopHandler(this),
                    null);
        }
    }

    /**
     * Same pattern as consumeShuffleAll but with the row counter and no canShuffleNow check. The
     * row index rides along in the handler for the success callback.
     */
    private void consumeShuffleRow(int rowIndex) {
        if (StopBillingManager.getInstance().canShuffleRow(mCountShuffleRow)) {
            StopBillingManager.getInstance().consumeShuffleRow(mCountShuffleRow++, new ConsumeShuffleRowHandler(this, rowIndex));
        } else {
            Analytics.logEvent(AnalyticsEvent.out_of_balance);
            DialogHelper.createOkCancelDialog(
                    mActivity,
                    mActivity.getString(R.string.respin_insuficientcoins_title),
                    mActivity.getString(R.string.respin_insuficientcoins_message),
                    mActivity.getString(R.string.respin_insuficientcoins_buy_button),
                    mActivity.getString(R.string.respin_insuficientcoins_cancel_button),
                    new ShowShopHandler(this),
                    null);
        }
    }

    /**
     * Pick has no price step. The loading dialog shown here is hidden only by the pick success or
     * error callback.
     */
    private void consumePickedItem(int rowIndex, int selectedCategoryIndex){
        if(StopBillingManager.getInstance().canPick()){
            DialogHelper.showLoading(mActivity, "consumePickedItem_categorySelection");
            StopBillingManager.getInstance().consumePick(new ConsumePickItemHandler(this, rowIndex, selectedCategoryIndex));
        }else{
            Analytics.logEvent(AnalyticsEvent.out_of_balance);
            DialogHelper.createOkCancelDialog(
                    mActivity,
                    mActivity.getString(R.string.respin_insuficientcoins_title),
                    mActivity.getString(R.string.respin_insuficientcoins_message),
                    mActivity.getString(R.string.respin_insuficientcoins_buy_button),
                    mActivity.getString(R.string.respin_insuficientcoins_cancel_button),
                    new ShowShopHandler(this),
                    null);
        }
    }

    /**
     * Logs a debug line, then starts the activity; a null intent returns without starting
     * anything.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
