/*
 * Runs the category slot machine screen. It builds a weighted list of the categories allowed for
 * the player's culture, level and country, and draws five different ones for five rows. Coins are
 * charged for shuffling every row, shuffling one row or picking a category by hand. Category and
 * shop list events and billing callbacks update private fields, which reach the screen through
 * LiveData and single-shot actions. The order is build, five onRowReady calls, a silent draw, then
 * a visible shuffle; isMoving blocks paid actions until onViewShuffle's timer ends. The shuffle
 * counters live in the companion, so price tiers carry over between screens.
 */
package com.lanrolix.stop.activity.categoryselection.v2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.velbevel.cclib.framework.EventBus
import com.velbevel.cclib.framework.Injector
import com.velbevel.cclib.framework.model.Model
import com.velbevel.cclib.framework.persistence.IPersistenceMethod
import com.velbevel.cclib.google.billing.BillingEvent
import com.lanrolix.stop.StopApplication
import com.lanrolix.stop.activity.categoryselection.slotmachine.CategoryItem
import com.lanrolix.stop.core.Analytics
import com.lanrolix.stop.core.AnalyticsEvent
import com.lanrolix.stop.core.GameState
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent
import com.lanrolix.stop.core.Session
import com.lanrolix.stop.core.billing.BillingManagerCallback
import com.lanrolix.stop.core.billing.StopBillingManager
import com.lanrolix.stop.core.serverapi.CategoryList
import com.lanrolix.stop.core.serverapi.ShopList
import com.lanrolix.stop.core.sound.SoundManager
import com.lanrolix.stop.util.SingleLiveEvent
import com.squareup.otto.Subscribe
import javax.inject.Inject

/** The item a row shows; shouldShuffle scrolls to it with the slot animation, else it jumps. */
data class SelectedIndex(val index: Int, val shouldShuffle: Boolean)

data class RowPrice(val shufflePrice: Int, val pickPrice: Int)

/**
 * Single-shot commands for the screen, sent through the actions SingleLiveEvent.
 */
abstract class CategorySelectionAction
object ActionNotEnoughFunds : CategorySelectionAction()
data class ActionPickCategory(val rowIndex: Int, val selectedIds: List<String>) : CategorySelectionAction()
object ActtionStartGame : CategorySelectionAction()
object ActionError : CategorySelectionAction()

/**
 * Weight of a category for the rounds played: that of the first bracket whose maxRounds is not
 * passed yet, else its plain weight.
 */
private fun weightOf(record: CategoryList.RecordJson, roundsPlayed: Int): Int =
    record.weightByMaxRounds?.sortedBy { it.maxRounds }?.firstOrNull { roundsPlayed <= it.maxRounds }?.weight
        ?: record.weight

/**
 * What the rows show: each category repeated by its weight, so a uniform draw from it is weighted.
 * A category of weight 0 appears once, to be picked by hand, and is never drawn.
 */
fun getWeightedList(categories: List<CategoryItem>): List<CategoryItem> {
    // Read once per call; build reads the same counter again for its drawable filter, so both see
    // the same weights.
    val roundsPlayed = Session.getInstance().absoluteRoundsPlayedCounter
    // Weights A=3 and B=0 give [A, A, A, B], with the same item object at each of A's positions;
    // maxOf(..., 1) is what keeps B in the list once.
    return categories.flatMap { item -> List(maxOf(weightOf(item.record, roundsPlayed), 1)) { item } }
}

/**
 * The category slot machine: loads the categories the player may get, draws five different ones,
 * and runs the paid shuffles and picks. The counters of paid shuffles pick the price tier and
 * last for the whole app session.
 */
class CategorySelectionViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Filled by Injector in init, so they are set before any event handler or lifecycle call uses
     * them.
     */
    @Inject
    lateinit var mPersistenceMethod: IPersistenceMethod

    @Inject
    lateinit var categoryrepository: CategoryList

    @Inject
    lateinit var mShopList: ShopList

    private val shuffleEnabled = MutableLiveData(false)
    private val categories = MutableLiveData<List<CategoryItem>>()
    /**
     * Maps row number to what that row should show; a map with only some rows updates just those
     * rows.
     */
    private val selectedIndexes = MutableLiveData<Map<Int, SelectedIndex>?>()
    private val shouldShowButtons = MutableLiveData(false)
    private val actions = SingleLiveEvent<CategorySelectionAction?>()
    private val loading = MutableLiveData(false)

    val coinsBalance = MutableLiveData<Int>()
    val shuffleAllPrice = MutableLiveData<Int>()
    val rowPrice = MutableLiveData<RowPrice>()
    val startGameEnabled = MutableLiveData(false)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * weighted holds the rows' item list with repeats; selected holds, for each of the five rows,
     * an index into it, -1 before the first draw.
     */
    private var weighted: List<CategoryItem> = emptyList()
    /**
     * Indices into weighted whose category has a weight above zero, the only ones the random draw
     * uses.
     */
    private var drawable: List<Int> = emptyList()
    private var selected = IntArray(ROWS) { -1 }
    /**
     * Position in weighted of a category unlocked at exactly the player's level, or -1; row 0
     * shows it on the first visible shuffle when showUnlocked is set.
     */
    private var unlockedIndex = -1
    private var showUnlocked = false
    private var rowsReady = 0
    /**
     * Starts true so paid actions and start game are refused until the first shuffle's timer in
     * onViewShuffle ends.
     */
    private var isMoving = true
    /**
     * Row whose hand pick is in progress, -1 when none; it blocks a second pick until
     * onActivityResult clears it.
     */
    private var pickRowIndex = -1

    init {
        // Injection comes before registration, because the Otto bus may deliver produced events
        // during register, and the handlers read injected fields.
        Injector.mComponent.inject(this)
        EventBus.getInstance().register(this)
    }

    override fun onCleared() {
        // Drops the pending delayed draws and the slot-sound stop so they cannot run on a cleared
        // model.
        handler.removeCallbacksAndMessages(null)
        EventBus.getInstance().unregister(this)
        super.onCleared()
    }

    fun getShuffleEnabled(): LiveData<Boolean> = shuffleEnabled
    fun getCategories(): LiveData<List<CategoryItem>> = categories
    fun getSelectedIndexes(): LiveData<Map<Int, SelectedIndex>?> = selectedIndexes
    fun getShouldShowButtons(): LiveData<Boolean> = shouldShowButtons
    fun getActions(): LiveData<CategorySelectionAction?> = actions
    fun isLoading(): LiveData<Boolean> = loading

    fun onCreate() {
        // Category list states are handled in onCategoryListEvent, where EMPTY starts a load.
        categoryrepository.postEvent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mShopList.postEvent()
        StopBillingManager.getInstance().produceBalanceUpdateEvent()
        StopApplication.getInstance().showNextAvailableServerMessage()
        // The counter lives in the companion and can change outside this instance, so the price is
        // read again on each resume.
        shuffleAllPrice.value = StopBillingManager.getInstance().getShuffleAllPrice(countShuffleAll)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Stops any looping sound when the screen leaves the foreground; the slot audio is stopped
        // by the timer in onViewShuffle.
        SoundManager.getInstance().stopLoop()
    }

    @Subscribe
    fun onCategoryListEvent(event: CategoryList.Event) {
        when (event.status) {
            Model.Status.EMPTY -> categoryrepository.load()
            Model.Status.LOADING -> loading.value = true
            Model.Status.ERROR -> {
                loading.value = false
                actions.value = ActionError
            }
            Model.Status.LOADED -> {
                loading.value = false
                build()
            }
            else -> {}
        }
    }

    @Subscribe
    fun onBillingEvent(event: BillingEvent) {
        if (event.type == BillingEvent.BillingEventType.BALANCE_UPDATE) {
            coinsBalance.value = StopBillingManager.getInstance().coinBalance
        }
    }

    @Subscribe
    fun onShopListEvent(event: ShopList.Event) {
        when (event.status) {
            Model.Status.EMPTY -> mShopList.load()
            Model.Status.LOADING -> loading.value = true
            Model.Status.ERROR -> {
                loading.value = false
                actions.value = ActionError
            }
            Model.Status.LOADED -> {
                val response = mShopList.response
                if (response != null && response.totalRecords > 0) {
                    StopBillingManager.getInstance().setShopProducts(response.records[0])
                    rowPrice.value = RowPrice(
                        StopBillingManager.getInstance().getShuffleRowPrice(countShuffleRow),
                        StopBillingManager.getInstance().pickPrice
                    )
                    shuffleAllPrice.value = StopBillingManager.getInstance().getShuffleAllPrice(countShuffleAll)
                }
                loading.value = false
                StopApplication.getInstance().showNextAvailableServerMessage()
            }
            else -> {}
        }
    }

    /** Once, on the first LOADED: the categories of the game's culture that the player may get. */
    private fun build() {
        if (categories.value != null) return
        val cultureId = GameState.getCultureId()
        val user = Session.getInstance().activeUser
        val level = user.level
        val countryId = user.countryId
        // A level 5 player keeps a level 3 category but not a level 6 one; a category limited to
        // other countries is dropped, and culture and country compare ignoring case.
        val items = categoryrepository.categoryListResponse.records
            .filter { it.cultureId.equals(cultureId, ignoreCase = true) && it.levelUnlock <= level }
            .filter { it.countries.isEmpty() || it.countries.any { c -> c.equals(countryId, ignoreCase = true) } }
            .map { CategoryItem(it) }

        val roundsPlayed = Session.getInstance().absoluteRoundsPlayedCounter
        weighted = getWeightedList(items)
        // Weight example: brackets (maxRounds 10, weight 5) and (maxRounds 50, weight 2) give 2 at
        // 12 rounds, and the plain weight at 60 rounds, past every bracket. With the same round
        // count, [A, A, A, B] where B weighs 0 gives drawable [0, 1, 2].
        drawable = weighted.indices.filter { weightOf(weighted[it].record, roundsPlayed) > 0 }
        showUnlocked = Session.getInstance().shouldShowUnlockedCategory()
        // The last such category in list order is chosen, and indexOf finds its first copy in
        // weighted; no category at that level leaves -1.
        unlockedIndex = items.lastOrNull { it.record.levelUnlock == level }?.let { weighted.indexOf(it) } ?: -1

        rowPrice.value = RowPrice(
            StopBillingManager.getInstance().getShuffleRowPrice(0),
            StopBillingManager.getInstance().pickPrice
        )
        // loading stays on after build and is cleared in onRowReady once the rows are laid out and
        // drawn.
        loading.value = true
        categories.value = items
    }

    /** Each row reports once it has laid out its list; the silent draw runs when all five have. */
    fun onRowReady() {
        // Fires only on exactly the fifth call; later calls pass ROWS and never fire again.
        rowsReady++
        if (rowsReady != ROWS) return
        handler.postDelayed({
            // The silent draw makes rows jump to their items without animation; 500 ms later a
            // visible shuffle sets isMoving, which onViewShuffle clears.
            drawAll(false)
            emitAll(false)
            loading.value = false
            handler.postDelayed({ shuffleAll() }, 500)
        }, 300)
    }

    /** A shuffle started on screen: the slot sound plays until the rows stop. */
    fun onViewShuffle() {
        SoundManager.getInstance().startSlotAudio()
        // After SCROLL_DURATION, 2000 ms, the sound stops and isMoving is cleared, re-enabling the
        // paid actions and start game.
        handler.postDelayed({
            SoundManager.getInstance().stopSlotAudio()
            isMoving = false
            shouldShowButtons.value = true
            shuffleEnabled.value = true
            startGameEnabled.value = true
        }, SCROLL_DURATION)
    }

    fun onShuffleAllBtnClick(): Boolean {
        SoundManager.getInstance().playButtonClick()
        if (isMoving) return false
        val billing = StopBillingManager.getInstance()
        if (!billing.canShuffleAll(countShuffleAll)) {
            notEnoughFunds()
            return false
        }
        var accepted = true
        // The current count is passed, then incremented at once, so a second tap before the
        // callback already sees the next tier; onError steps back. With count 2, tier 2 is
        // consumed, count becomes 3, and the price shown is that of tier 3.
        billing.consumeShuffleAll(countShuffleAll++, object : BillingManagerCallback {
            override fun onSuccess(result: Any?) {
                Analytics.logEvent(AnalyticsEvent.Unlock_Item_Shuffle_All)
                Analytics.logEvent(AnalyticsEvent.Unlock_Item_Summary)
                Analytics.logOneTimeEvent(AnalyticsEvent.First_Shuffle_All)
                shuffleAll()
                shuffleAllPrice.value = billing.getShuffleAllPrice(countShuffleAll)
            }

            override fun onError(reason: Any?) {
                accepted = false
                countShuffleAll--
                shuffleAllPrice.value = billing.getShuffleAllPrice(countShuffleAll)
                shuffleEnabled.value = true
            }
        })
        // False when refused above or when onError ran before consumeShuffleAll returned; a
        // callback arriving later cannot change this value.
        return accepted
    }

    fun onShuffleRow(rowIndex: Int): Boolean {
        if (isMoving) return false
        val billing = StopBillingManager.getInstance()
        if (!billing.canShuffleRow(countShuffleRow)) {
            notEnoughFunds()
            return false
        }
        var accepted = true
        // Same pass-then-increment pattern as shuffle all, with countShuffleRow.
        billing.consumeShuffleRow(countShuffleRow++, object : BillingManagerCallback {
            override fun onSuccess(result: Any?) {
                Analytics.logEvent(AnalyticsEvent.Unlock_Item_Shuffle_One)
                Analytics.logEvent(AnalyticsEvent.Unlock_Item_Summary)
                Analytics.logOneTimeEvent(AnalyticsEvent.First_Shuffle_One)
                startMoving()
                // Other rows' ids are taken so the new category differs from them, and the row's
                // own id is avoided so the row changes when possible. Rows A, B, C, D, E with F
                // and G also drawable: reshuffling row 2 avoids C, takes A, B, D, E, and draws F
                // or G.
                val others = selected.filterIndexed { i, _ -> i != rowIndex }.map { idOf(it) }.toSet()
                selected[rowIndex] = draw(others, setOf(idOf(selected[rowIndex])))
                selectedIndexes.value = mapOf(rowIndex to SelectedIndex(selected[rowIndex], true))
            }

            override fun onError(reason: Any?) {
                accepted = false
                shuffleEnabled.value = true
            }
        })
        return accepted
    }

    fun onPickCategoryRow(rowIndex: Int) {
        // Refused while rows move or while a pick from another row is still open.
        if (isMoving || pickRowIndex != -1) return
        pickRowIndex = rowIndex
        actions.value = ActionPickCategory(rowIndex, selected.map { idOf(it) })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 1) return
        // The row comes from the result's extra when present, otherwise from pickRowIndex;
        // pickRowIndex is then cleared on every path, cancel included.
        val rowIndex = data?.getIntExtra("row_index", pickRowIndex) ?: pickRowIndex
        pickRowIndex = -1
        if (resultCode != Activity.RESULT_OK || data == null || rowIndex !in 0 until ROWS) return
        val categoryId = data.getStringExtra("selected_category_id")
        // indexOfFirst gives the first copy of the chosen category in weighted; a category not in
        // the built list is dropped without charge.
        val index = weighted.indexOfFirst { it.record.categoryId == categoryId }
        if (index < 0) return

        val billing = StopBillingManager.getInstance()
        // Funds are checked only after the picker returns, so the player chooses before learning
        // that the balance is short.
        if (!billing.canPick()) {
            notEnoughFunds()
            return
        }
        loading.value = true
        billing.consumePick(object : BillingManagerCallback {
            override fun onSuccess(result: Any?) {
                Analytics.logEvent(AnalyticsEvent.Unlock_Item_Choose_One)
                Analytics.logEvent(AnalyticsEvent.Unlock_Item_Summary)
                Analytics.logOneTimeEvent(AnalyticsEvent.First_Choose_One)
                val event = ParameterizedAnalyticsEvent(AnalyticsEvent.Categories_Pick)
                event.setParam("Category ID", categoryId)
                Analytics.logEvent(event)
                // The row changes only in onSuccess; on error the previous category stays and only
                // loading is cleared.
                selected[rowIndex] = index
                selectedIndexes.value = mapOf(rowIndex to SelectedIndex(index, false))
                loading.value = false
            }

            override fun onError(reason: Any?) {
                loading.value = false
            }
        })
    }

    fun startGame() {
        SoundManager.getInstance().playButtonClick()
        if (isMoving) return
        startGameEnabled.value = false
        if (GameState.isNewGame()) {
            Analytics.logEvent(AnalyticsEvent.new_game)
            Session.getInstance().incrementMatchesStarted()
            Analytics.gameStartAnalytics(Session.getInstance().matchesStartedCounter)
        }
        val event = ParameterizedAnalyticsEvent(AnalyticsEvent.Game_Start)
        event.setParam("Culture ID", GameState.getCultureId())
        Analytics.logEvent(event)

        // Each row's index maps to its record in row order, so ids, names and one-word flags line
        // up by position in GameState.
        val records = selected.map { weighted[it].record }
        GameState.setCategoryIds(records.map { it.categoryId }.toTypedArray())
        GameState.setCategoryNames(records.map { it.name }.toTypedArray())
        GameState.setCategoryOneWordFlags(records.map { it.oneWordFlag }.toBooleanArray())
        actions.value = ActtionStartGame
    }

    private fun notEnoughFunds() {
        Analytics.logEvent(AnalyticsEvent.out_of_balance)
        actions.value = ActionNotEnoughFunds
    }

    /**
     * Disables the controls and hides the row buttons until onViewShuffle's timer turns them back
     * on.
     */
    private fun startMoving() {
        isMoving = true
        shuffleEnabled.value = false
        startGameEnabled.value = false
        shouldShowButtons.value = false
    }

    /** A visible shuffle of every row; the first one shows a newly unlocked category in row 0. */
    private fun shuffleAll() {
        startMoving()
        // drawAll clears showUnlocked when row 0 takes the unlocked category, so only the first
        // visible shuffle shows it; the silent draw passes false.
        drawAll(showUnlocked && unlockedIndex >= 0)
        emitAll(true)
    }

    private fun emitAll(shouldShuffle: Boolean) {
        selectedIndexes.value = selected.withIndex().associate { (row, index) -> row to SelectedIndex(index, shouldShuffle) }
    }

    /** Five categories, all different, and each different from the ones shown before where possible. */
    private fun drawAll(withUnlocked: Boolean) {
        // previous holds the ids shown before this draw; taken grows row by row, so later rows
        // differ from earlier ones.
        val previous = selected.map { idOf(it) }.toSet()
        val taken = mutableSetOf<String>()
        val next = IntArray(ROWS)
        for (row in 0 until ROWS) {
            next[row] = if (row == 0 && withUnlocked) {
                showUnlocked = false
                unlockedIndex
            } else {
                draw(taken, previous)
            }
            taken.add(idOf(next[row]))
        }
        selected = next
    }

    /**
     * A weighted draw of a category not in taken, and if possible not in avoid either. With too few
     * categories the limits are dropped one after the other.
     */
    private fun draw(taken: Set<String>, avoid: Set<String>): Int {
        val free = drawable.filter { idOf(it) !in taken }
        // Limits are dropped in order, avoid first and then taken. Drawable ids A, A, B, C with
        // taken {B} and avoid {A} leave only C; with taken {A, B, C} nothing is free, so any
        // drawable index may come back, repeats included.
        val candidates = free.filter { idOf(it) !in avoid }.ifEmpty { free }.ifEmpty { drawable }
        // With no drawable category at all, index 0 is returned.
        return candidates.randomOrNull() ?: 0
    }

    /**
     * Indices outside weighted, such as -1 before the first draw, map to the fallback id instead
     * of throwing.
     */
    private fun idOf(index: Int): String = weighted.getOrNull(index)?.record?.categoryId ?: ""

    companion object {
        private const val ROWS = 5
        private const val SCROLL_DURATION = 2000L

        /**
         * Counts of paid shuffles in this process, used as the price tier; this class never resets
         * or saves them.
         */
        @JvmStatic
        var countShuffleAll = 0

        @JvmStatic
        var countShuffleRow = 0
    }
}
