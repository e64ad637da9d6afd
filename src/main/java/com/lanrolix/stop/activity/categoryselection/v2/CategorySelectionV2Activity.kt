/*
 * Runs a five-row slot-machine screen that shuffles or picks categories and then starts a game,
 * driving every view change from LiveData exposed by CategorySelectionViewModel. Row buttons and
 * the shuffle-all button call into the view model. Its observers then move or spin rows, toggle a
 * full-screen touch blocker, update prices and the coin balance, and dispatch actions that open
 * the shop, the theme picker or the letter spinner. setupViews must run before subscribe, because
 * the observers reach the rows through lateinit fields. Results from the theme picker go back to
 * the view model through onActivityResult.
 */
package com.lanrolix.stop.activity.categoryselection.v2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import com.velbevel.cclib.util.CCFontHelper
import com.velbevel.cclib.util.CCLog
import com.lanrolix.stop.R
import com.lanrolix.stop.activity.categoryselection.slotmachine.CategoryRow
import com.lanrolix.stop.activity.letterspinner.LetterSpinnerActivity
import com.lanrolix.stop.activity.shop.ShopActivity
import com.lanrolix.stop.activity.themeselection.ThemeSelectionActivity
import com.lanrolix.stop.core.Analytics
import com.lanrolix.stop.core.DialogHelper
import com.lanrolix.stop.core.StopBaseActivity
import com.lanrolix.stop.core.billing.StopBillingManager
import com.lanrolix.stop.databinding.ActivityCategorySelectionBinding
import com.lanrolix.stop.extensions.NotchSafeArea
import com.lanrolix.stop.util.ButtonShaderUtil

class CategorySelectionV2Activity : StopBaseActivity() {
    lateinit var viewModel: CategorySelectionViewModel

    private lateinit var binding: ActivityCategorySelectionBinding

    /**
     * Assigned in setupViews with row indexes 0 to 4; reading any of them before setupViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var row1: CategoryRow
    lateinit var row2: CategoryRow
    lateinit var row3: CategoryRow
    lateinit var row4: CategoryRow
    lateinit var row5: CategoryRow

    /**
     * One instance is shared by every row and only forwards the row index. The screen is locked
     * only when onShuffleRow returns true, and it is unlocked later by the shuffle-enabled
     * observer.
     */
    val rowActionListener: CategoryRow.OnRowActionListener =
        object : CategoryRow.OnRowActionListener {
            override fun onTriggerPickCategory(rowIndex: Int) {
                viewModel.onPickCategoryRow(rowIndex)
            }

            override fun onTriggerShuffleRow(rowIndex: Int) {
                CCLog.logDebug("[Shuffle] [CategoryRow] onTriggerShuffleRow")
                if (viewModel.onShuffleRow(rowIndex)) {
                    CCLog.logDebug("[Shuffle] [CategoryRow] disable touch")
                    disableTouch()
                }
            }
        }

    /**
     * Overrides the base hook with an empty body, so nothing happens on this screen when it is
     * invoked.
     */
    override fun onPushReceived() {

    }
    
    /**
     * It is enabled from construction and registered in onCreate, so it consumes every back press
     * and back never leaves this screen.
     */
    private val callback:OnBackPressedCallback = object: OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            // Nothing should happen!
        }
    }
    
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.onBackPressedDispatcher.addCallback(this, callback)
        viewModel = ViewModelProviders.of(this).get(CategorySelectionViewModel::class.java)
        lifecycle.addObserver(viewModel)

        // On recreation the activity finishes instead of rebuilding. The return keeps the rest of
        // onCreate from using the binding and rows, which are never initialised on this path.
        if (savedInstanceState != null) {
            finish()
            return;
        }

        // push dialog is disabled on this screen
        useShopList = true
        showPushDialog = false

        binding = ActivityCategorySelectionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        CCFontHelper.overrideFonts(this, findViewById<View>(R.id.main))
        CCFontHelper.overrideFonts(
            this,
            findViewById<View>(R.id.header_title), "fonts/Gotham-Medium.otf"
        )

        // Order matters: the rows must exist before subscribe attaches observers that iterate
        // them, and viewModel.onCreate runs only once those observers are in place.
        setupViews()
        subscribe()

        verifyNotch()
        viewModel.onCreate()

        // While the blocker is visible, its click listener takes taps so the controls beneath it
        // never receive them.
        binding.screenBlocker.setOnClickListener {
            CCLog.logDebug("[CATEGORY] touch blocked")
        }
    }

    /**
     * Events with two or more pointers are reported as handled without reaching the default
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount > 1) {
            CCLog.logDebug("Multitouch detected!")
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setupViews() {
        row1 = CategoryRow(0, this, binding.categoryRow1)
        row2 = CategoryRow(1, this, binding.categoryRow2)
        row3 = CategoryRow(2, this, binding.categoryRow3)
        row4 = CategoryRow(3, this, binding.categoryRow4)
        row5 = CategoryRow(4, this, binding.categoryRow5)

        // The screen is locked only when the view model accepts the request.
        binding.categoryselectionShuffleAll.setOnClickListener {
            CCLog.logDebug("[Shuffle] [ShuffleAll] onClick")
            if (viewModel.onShuffleAllBtnClick()) {
                CCLog.logDebug("[Shuffle] [ShuffleAll] disableTouch")
                disableTouch()
            }
        }

        binding.categoryselectionShuffleAll.setOnTouchListener(
            ButtonShaderUtil(
                this,
                binding.categoryselectionShuffleAllLeft,
                binding.categoryselectionShuffleAllRight
            )
        )
    }

    /**
     * The blocker is the single lock for this screen; disableTouch and enableTouch only flip its
     * visibility.
     */
    fun disableTouch() {
        binding.screenBlocker.visibility = View.VISIBLE
    }

    fun enableTouch() {
        binding.screenBlocker.visibility = View.GONE
    }

    fun subscribe() {
        // This observer is the path that hides the blocker again: true enables shuffle-all and
        // unlocks touch, and false disables both.
        viewModel.getShuffleEnabled().observe(this) { enabled: Boolean ->
            binding.categoryselectionShuffleAll.isEnabled = enabled
            if (enabled) {
                enableTouch()
            } else {
                disableTouch()
            }
        }
        // Each emission gives every row its own copy of the weighted list and jumps it to a random
        // position. If that list is empty, random() on the empty range throws
        // NoSuchElementException. Listeners are registered again on every emission.
        viewModel.getCategories().observe(this,
            { categories ->
                for (row in rows) {
                    row.setCategories(ArrayList(getWeightedList(categories)))
                    //set random index!

                    row.moveTo(
                        (0 until getWeightedList(categories).size).random()
                    )

                    row.registerRowStateListener(object : CategoryRow.RowStateListener {
                        override fun OnRowButtonsShown(rowIndex: Int) {
                            CCLog.logDebug("[RowStateListener] OnRowButtonsShown")
                        }

                        // The row's buttons are hidden before the view model is told this row is
                        // ready.
                        override fun OnRowReadyToShuffle(rowIndex: Int) {
                            CCLog.logDebug("[RowStateListener] OnRowReadyToShuffle")
                            row.hideCurrentButtons()
                            viewModel.onRowReady()
                        }
                    })
                    row.registerRowActionListener(rowActionListener)
                }
                // The container is shown only after every row has been filled and positioned.
                binding.slotMachineContainer.visibility = View.VISIBLE
            })

        // A row is touched only when its entry is non-null and it either points elsewhere or asks
        // for a shuffle. For example, a row on item 3 with entry (3, no shuffle) is left alone,
        // while entry (5, no shuffle) moves it to 5.
        viewModel.getSelectedIndexes().observe(this) { indexes ->
            var viewShuffle = false
            for ((index, row) in rows.withIndex()) {
                val shuffleAction: SelectedIndex? = indexes?.get(index)
                if (shuffleAction != null &&
                    (row.selectedItemIndex != shuffleAction.index || shuffleAction.shouldShuffle)
                ) {
                        // A shuffle locks the screen, hides the row's buttons and starts the spin
                        // 20 ms later on the main looper. viewShuffle makes the view model hear of
                        // it once after the loop, however many rows shuffled.
                        if (shuffleAction.shouldShuffle) {
                            disableTouch()
                            row.hideCurrentButtons()
                            viewShuffle = true
                            // short delay before the shuffle starts
                            Handler(Looper.getMainLooper()).postDelayed({
                                row.shuffleTo(shuffleAction.index, false)
                            }, 20)
                        } else {
                            //move
                            row.moveTo(shuffleAction.index)
                            //wait for scroll to end
                            row.recyclerView.postDelayed({
                                row.onShuffleFinished(false)
                            }, 100);
                        }

                }
            }
            if (viewShuffle) {
                viewModel.onViewShuffle()
            }
        }
        // Uses the same finish call as a plain move so that every row shows its buttons again;
        // false emissions do nothing.
        viewModel.getShouldShowButtons().observe(this) { show: Boolean ->
            if (show) {
                for (row in rows) {
                    row.onShuffleFinished(false)
                }
            }
        }
        // A start-game action opens the letter spinner with a slide transition and finishes this
        // screen. A null action matches no branch.
        viewModel.getActions().observe(this) { action: CategorySelectionAction? ->
            when (action){
                is ActionNotEnoughFunds -> {
                    showNotEnoughFoundsError()
                }
                is ActionPickCategory -> {
                    goToPickCategoryScreen(action.rowIndex, action.selectedIds);
                }
                is ActtionStartGame -> {
                    startActivity(Intent(this, LetterSpinnerActivity::class.java))
                    overridePendingTransition(
                        R.anim.transition_slide_in_right,
                        R.anim.transition_slide_out_left
                    )
                    finish()
                }
                is ActionError -> {
                    showError()
                }
            }
        }
        // A null balance is shown as the text "null", because toString on a null Int? returns
        // that.
        viewModel!!.coinsBalance.observe(this) { integer: Int? ->
            binding.header.headerCoins.headerStoreBalance.text = integer.toString()
        }
        viewModel.shuffleAllPrice.observe(this) { integer: Int? ->
            binding.categoryselectionShuffleAllLabel.text = integer.toString()
        }
        viewModel.rowPrice.observe(this) { prices ->
            for (row in rows) {
                row.setPrices(prices.shufflePrice, prices.pickPrice)
            }
        }
        // Listeners exist only while the button is enabled, so a disabled start button neither
        // starts a game nor runs the press shader.
        viewModel.startGameEnabled.observe(this) {enabled: Boolean ->
            binding.categoryselectionStart.isEnabled = enabled
            if (enabled) {
                binding.categoryselectionStart.setOnClickListener { viewModel.startGame() }
                binding.categoryselectionStart.setOnTouchListener(
                    ButtonShaderUtil(
                        this,
                        binding.categoryselectionStart
                    )
                )
            } else {
                binding.categoryselectionStart.setOnClickListener(null)
                binding.categoryselectionStart.setOnTouchListener(null)
            }
        }

        // The loading dialog is shown with a fixed tag and hidden without one.
        viewModel.isLoading().observe(this) { isLoading: Boolean ->
            if (isLoading) {
                DialogHelper.showLoading(
                    this@CategorySelectionV2Activity,
                    "onCategoryListLoading_categorySelection"
                )
            } else {
                DialogHelper.hideLoading()
            }
        }

    }

    /**
     * The dialog's button message goes to ErrorHandler, which finishes the activity.
     */
    fun showError() {
        Analytics.crashlyticsLog("[CategorySelectionController] onCategoryListEvent error")
        DialogHelper.createOkDialog(
            this,
            getString(R.string.categorylist_error_title),
            getString(R.string.categorylist_error_message),
            getString(R.string.categorylist_error_button),
            ErrorHandler()
        )
    }

    /**
     * Built fresh on each access, in the order row1 to row5. This matches row indexes 0 to 4 and
     * the positions read from the selected-indexes data.
     */
    val rows: List<CategoryRow>
        get() = listOf(row1, row2, row3, row4, row5)

    /**
     * The billing manager is paused and resumed in step with this activity.
     */
    override fun onPause() {
        super.onPause()
        StopBillingManager.getInstance().onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        StopBillingManager.getInstance().onActivityResume(this)
    }


    /**
     * The buy button goes to ShowShopHandler, which opens the shop, while cancel has no handler.
     */
    fun showNotEnoughFoundsError() {
        DialogHelper.createOkCancelDialog(
            this,
            getString(R.string.respin_insuficientcoins_title),
            getString(R.string.respin_insuficientcoins_message),
            getString(R.string.respin_insuficientcoins_buy_button),
            getString(R.string.respin_insuficientcoins_cancel_button),
            ShowShopHandler(),
            null
        )
    }

    /**
     * Every result, including request code 1 from the theme picker, is passed to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sends the currently shown category ids and the row index so the picker knows which row to
     * fill, and uses request code 1.
     */
    fun goToPickCategoryScreen(rowIndex: Int, selectedIds: List<String>) {
        val i = Intent(this, ThemeSelectionActivity::class.java)
        i.putExtra("displayed_categories_ids", ArrayList(selectedIds))
        i.putExtra("row_index", rowIndex)
        startActivityForResult(i, 1)
    }

    /**
     * Runs on the first global layout only. The top inset becomes the header's top margin and the
     * bottom inset becomes the shuffle-all button's bottom margin. The listener removes itself, so
     * later layouts don't request the safe area again.
     */
    fun verifyNotch() {
        val safeArea: View = findViewById(R.id.header_container)

        safeArea.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    NotchSafeArea.getSafeArea(this@CategorySelectionV2Activity) { top, bottom, _, _ ->
                        val params = safeArea.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(
                            0,
                            top,
                            0,
                            0
                        )
                        safeArea.layoutParams = params
                        val shuffleAll: View = findViewById(R.id.categoryselection_shuffle_all)
                        val shuffleAllParams = shuffleAll.layoutParams as ViewGroup.MarginLayoutParams
                        shuffleAllParams.setMargins(0, 0, 0, bottom)
                        shuffleAll.layoutParams = shuffleAllParams
                    }
                    safeArea.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Created on the main looper, so finish runs on the UI thread when the dialog sends its
     * message.
     */
    inner class ErrorHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            finish()
        }
    }

    /**
     * Opens the shop without finishing this screen, so returning from the shop lands back here.
     */
    inner class ShowShopHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            startActivity(Intent(this@CategorySelectionV2Activity, ShopActivity::class.java))
        }
    }
}
