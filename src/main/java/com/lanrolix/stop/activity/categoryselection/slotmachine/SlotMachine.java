/*
 * Drives a slot machine with one category row per RecyclerView. It filters server category records
 * by culture, country and player level into one shared list, builds a weighted pool of list
 * indexes, and draws distinct categories for the rows. A shuffle blocks window touches, starts row
 * scrolling and looping sound, and posts a delayed ShuffleHandler message whose what value is -1
 * for all rows or a single row index. When that message arrives, onScrollFinished stops the sound
 * and tells the rows to finish. Rows report back through the row listener callbacks, and touches
 * return once enough rows have shown their buttons. setCategories must run before any shuffle, and
 * destroy ends use of the instance.
 */
package com.lanrolix.stop.activity.categoryselection.slotmachine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.themeselection.ThemeSelectionActivity;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

/**
 * Registers itself as both listener types on every row it creates, so rows report readiness,
 * button display and button taps back here.
 */
public class SlotMachine implements  CategoryRow.RowStateListener, CategoryRow.OnRowActionListener {
    /**
     * One filtered list shared by every row; all selected and weighted indexes point into this
     * list, not into the raw record array.
     */
    private ArrayList<CategoryItem> mCategories;
    private CategoryRow[] mRows;

    /**
     * Milliseconds between starting a scroll and the handler message that treats it as finished;
     * single-row shuffles wait 300 more.
     */
    private int MAX_SCROLL_DURATION = 2000;

    /**
     * True from the start of a shuffle until touches are re-enabled; shuffleAll and shuffleRow
     * refuse to start while it is set.
     */
    private boolean isMoving = false;
    /**
     * Read by onScrollFinished for single-row scrolls too, so a row shuffle inherits the value
     * stored by the last full shuffle.
     */
    private boolean mSilentShuffle;

    /**
     * Row index consumed by performPendingShuffle; reset to -1 right after that row is sent
     * scrolling.
     */
    private int mPendingActionRowIndex = -1;
    /**
     * Row awaiting a result from the theme selection screen, or -1 when none; it blocks opening a
     * second screen and tells onConfirmCategoryPick which row to update.
     */
    private int mPickCategoryRowIndex = -1;

    /**
     * Counts OnRowReadyToShuffle calls and is never reset.
     */
    private int mRowsInitialized = 0;

    /**
     * Checked by ShuffleHandler so a message delivered after destroy does not reach the released
     * rows.
     */
    public boolean destroyed = false;

    /**
     * Request code passed with the theme selection intent.
     */
    public static final int SELECT_CATEGORY = 1;

    /**
     * One entry per row, kept parallel to mSelectedIds; each entry is an index into mCategories.
     */
    private ArrayList<Integer> mSelectedIndexes = new ArrayList<>();
    private ArrayList<String> mSelectedIds = new ArrayList<>();
    /**
     * Each category index appears once per unit of weight, so a uniform draw from this list picks
     * categories in proportion to their weight; a category with weight 0 is listed but never
     * drawn.
     */
    private ArrayList<Integer> mWeightedIndexes = new ArrayList<>();

    /**
     * Seeded from the clock, so each instance produces a different draw sequence.
     */
    private Random mRandomGenerator = new Random(System.currentTimeMillis());

    private OnSlotMachineAction mOnSlotMachineActionListener;
    private OnShuffleListener mOnShuffleListener;

    /**
     * Read once from the session and cleared after the first non-silent full shuffle that places
     * the unlocked category, so that category is forced at most once per instance.
     */
    private boolean mShouldShowUnlockedCategory;
    /**
     * Index in mCategories of a category unlocked at exactly the player's level, or -1.
     */
    private int mUnlockedCategoryIndex = -1;

    /**
     * Count of rows whose buttons are showing; OnRowButtonsShown re-enables touches once it
     * reaches the row count.
     */
    private int mButtonsShown = -1;

    private Activity mActivity;

    /**
     * The handler is built before the rows. As a no-argument Handler, it delivers messages on the
     * looper of the thread running this constructor.
     */
    public SlotMachine(Activity activity, RecyclerView[] recyclerViews) {
        mShuffleHandler = new ShuffleHandler(this);
        mRows = new CategoryRow[recyclerViews.length];
        for (int i = 0; i < recyclerViews.length; i++) {
            mRows[i] = new CategoryRow(i, activity, recyclerViews[i]);
            mRows[i].registerRowStateListener(this);
            mRows[i].registerRowActionListener(this);
        }

        mShouldShowUnlockedCategory = Session.getInstance().shouldShowUnlockedCategory();
        mActivity = activity;
    }

    /**
     * Drops pending messages whose what equals a row index before releasing each row. A message
     * still delivered later is stopped by the destroyed flag. The activity reference is also
     * cleared, so nothing that touches the window may run afterwards.
     */
    public void destroy() {
        for (int i = 0; i < mRows.length; i++) {
            mShuffleHandler.removeMessages(i);
            mRows[i].destroy();
            mRows[i] = null;
        }
        destroyed = true;
        mActivity = null;
    }

    /**
     * Picks uniformly from the weighted pool. For example, the pool [0,0,0,1] yields index 0 three
     * times in four. A null or empty pool yields 0.
     */
    private int getRandomIndex() {
        int randomIndex = 0;
        if (mWeightedIndexes != null && mWeightedIndexes.size() > 0) {
            int i = mRandomGenerator.nextInt(mWeightedIndexes.size());
            randomIndex = mWeightedIndexes.get(i);
        }
        return randomIndex;
    }

    /**
     * Reads mSelectedIndexes in row order, so entry i is the record shown in row i.
     */
    public ArrayList<CategoryList.RecordJson> getSelectedCategories() {
        ArrayList<CategoryList.RecordJson> selected = new ArrayList<>();
        for (Integer i : mSelectedIndexes) {
            selected.add(mCategories.get(i).record);
        }
        return selected;
    }

    /**
     * Keeps a record only if its culture matches case-insensitively and its levelUnlock does not
     * exceed the player's level. It then appends the record's new list position to
     * mWeightedIndexes once per unit of weight. maxIndex only feeds the log line.
     */
    private ArrayList<CategoryItem> getWrappedCategories(CategoryList.RecordJson[] records, String cultureId, String countryId) {
        Analytics.crashlyticsLog("[SlotMachine] getWrappedCategories()");
        ArrayList<CategoryItem> wrappedItems = new ArrayList<>();
        int maxIndex = -1;

        boolean showingUnlockedCategory = Session.getInstance().shouldShowUnlockedCategory();
        int roundsPlayed = Session.getInstance().getAbsoluteRoundsPlayedCounter();
        int playerLevel = Session.getInstance().getActiveUser().getLevel();
        Analytics.crashlyticsLog("[SlotMachine] getWrappedCategories() playerLevel" + playerLevel);

        // Skipped records get no list position, so list positions differ from record indexes
        // whenever a record is filtered out.
        for (int i = 0; i < records.length; i++) {
            if (records[i].cultureId.equalsIgnoreCase(cultureId) && records[i].levelUnlock <= playerLevel)
            {
                // When countries are listed, the category is only included for one of them.
                boolean countryAllowed = false;
                // An empty countries array means the category is offered in every country.
                if (records[i].countries.length > 0)
                {
                    for (int j = 0; j < records[i].countries.length; j++)
                    {
                        if (records[i].countries[j].equalsIgnoreCase(countryId))
                        {
                            countryAllowed = true;
                            break;
                        }
                    }

                    if (!countryAllowed)
                        continue;
                }

                wrappedItems.add(new CategoryItem(records[i]));

                boolean weightApplied = false;
                // Position of the item just added; rows and the weighted pool use this value, not
                // i.
                int correctIndex =  wrappedItems.size() - 1;

                // The tiers are sorted ascending by maxRounds, in place on the record's own array,
                // and the first tier whose maxRounds is at least roundsPlayed sets the weight.
                // Example: tiers (maxRounds 10, weight 5) and (maxRounds 3, weight 8) with 4
                // rounds played sort to 3 then 10. Since 4 exceeds 3 but fits 10, five copies are
                // added.
                if (records[i].weightByMaxRounds != null && records[i].weightByMaxRounds.length > 0
                        && records[i].weightByMaxRounds != null)
                {
                    // Apply the appropriate weight value and exit.
                    Arrays.sort(records[i].weightByMaxRounds, new Comparator<CategoryList.WeightByMaxRounds>() {
                        @Override
                        public int compare(CategoryList.WeightByMaxRounds lhs, CategoryList.WeightByMaxRounds rhs) {
                            return (lhs.maxRounds - rhs.maxRounds);
                        }
                    });

                    for (int j = 0; j < records[i].weightByMaxRounds.length; j++)
                    {
                        if (roundsPlayed <= records[i].weightByMaxRounds[j].maxRounds)
                        {
                            for (int k = 0; k < records[i].weightByMaxRounds[j].weight; k++) {
                                mWeightedIndexes.add(correctIndex);
                                if (correctIndex > maxIndex) maxIndex = correctIndex;
                            }
                            weightApplied = true;
                            break;
                        }
                    }
                }
                // Applies when there are no tiers or roundsPlayed exceeds every maxRounds; with 20
                // rounds played in the example above, the record's plain weight is used.
                if (!weightApplied)
                {
                    for (int j = 0; j < records[i].weight; j++) {
                        mWeightedIndexes.add(correctIndex);
                        if (correctIndex > maxIndex) maxIndex = correctIndex;
                    }
                }

                // Consulted only when the session asks to show an unlocked category; if several
                // categories unlock at exactly the player's level, the last one kept wins.
                if (showingUnlockedCategory) {
                    if (records[i].levelUnlock == playerLevel) {
                        mUnlockedCategoryIndex = correctIndex;
                    }
                }
            }
        }
        Analytics.crashlyticsLog("[SlotMachine] wrappedItems length:" + wrappedItems.size() + " max index: "+ maxIndex);
        return wrappedItems;
    }

    /**
     * Every row receives the same list and starts on index 0, so every selection entry is 0 until
     * the first shuffle. The filtered list must hold at least one category, or get(0) throws.
     */
    public void setCategories(CategoryList.RecordJson[] records, String cultureId, String countryId, String eventStatus) {
        int i=0;
        Analytics.crashlyticsLog("[SlotMachine] setCategories()");
        // The weighted pool must be cleared because getWrappedCategories only appends to it;
        // otherwise old indexes would point into the new list.
        mSelectedIds.clear();
        mSelectedIndexes.clear();
        mWeightedIndexes.clear();

        mCategories = getWrappedCategories(records, cultureId, countryId);
        Analytics.crashlyticsLog("[SlotMachine] mCategories length:" + mCategories.size());

        try {
            for ( i = 0; i < mRows.length; i++) {
                mRows[i].setCategories(mCategories);

                mSelectedIds.add(mCategories.get(0).record.categoryId);
                mSelectedIndexes.add(0);
            }
        } catch (IndexOutOfBoundsException ex) {
            Analytics.crashlyticsLog("[#5966]categoryListResponse.records null? " + (records == null));
            if (records != null) {
                Analytics.crashlyticsLog("[#5966]categoryListResponse.records.len(): " + records.length);
            }
            Analytics.crashlyticsLog("[#5966]GameState.getCultureId() null? " + (cultureId == null));
            if (cultureId != null) {
                Analytics.crashlyticsLog("[#5966]GameState.getCultureId(): " + cultureId );
            }
            Analytics.crashlyticsLog("[#5966]mActivity.mCountryId null? " + (countryId == null));
            if (countryId != null) {
                Analytics.crashlyticsLog("[#5966]mActivity.mCountryId: " + countryId);
            }
            Analytics.crashlyticsLog("[#5966]CategoryList returned event status: " + eventStatus);
            Analytics.crashlyticsLog("[#5966]IndexOutOfBounds! mCategories null? " + (mCategories == null));
            if (mCategories != null) {
                Analytics.crashlyticsLog("[#5966]mCategories.len(): " + mCategories.size());
            }
            throw ex;
        }
    }

    /**
     * Every row receives the same two costs.
     */
    public void setPrices(int shuffleCost, int pickCategoryCost) {
        for (CategoryRow row : mRows) {
            row.setPrices(shuffleCost, pickCategoryCost);
        }
    }

    public boolean canShuffleNow() {
        return !isMoving;
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so every control on screen is
     * blocked while a shuffle runs, not just the rows.
     */
    public void setEnabled(boolean enabled) {
        if (enabled) mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        else mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void shuffleAll(boolean silent, boolean instantly) {
        Analytics.crashlyticsLog("[SlotMachine] shuffleAll()");
        // The silent flag is stored only when this call is accepted. onScrollFinished reads it for
        // the scroll started here.
        if (isMoving) return;
        mSilentShuffle = silent;
        setEnabled(false);
        if (mOnShuffleListener != null) mOnShuffleListener.onShuffleStarted();
        // A what value of -1 makes onScrollFinished finish every row rather than one.
        mShuffleHandler.sendEmptyMessageDelayed(-1, MAX_SCROLL_DURATION);
        isMoving = true;

        if (!silent) startSlotAudio();

        Analytics.crashlyticsLog("[SlotMachine] shuffleAll() mCategories length:" + (mCategories == null ? "null" : mCategories.size()));

        // Selections are replaced before the rows scroll, because shuffleTo reads the new index
        // for each row.
        shuffleCategoryIndexes(mCategories, silent);

        for (int i = 0; i < mRows.length; i++) mRows[i].shuffleTo(mSelectedIndexes.get(i), instantly);

        // With instantly set, the counter starts at 0, so touches return only after every row
        // reports its buttons. Otherwise it starts at the row count, so the first report is
        // enough.
        if (instantly) mButtonsShown = 0;
        else mButtonsShown = mRows.length;
    }


    /**
     * Taking one off the button count means a single OnRowButtonsShown from the reshuffled row
     * brings it back to the threshold and re-enables touches.
     */
    public void shuffleRow(int rowIndex) {
        if (isMoving) return;
        mPendingActionRowIndex = rowIndex;
        mButtonsShown--;
        setEnabled(false);
        performPendingShuffle();
    }


    private void performPendingShuffle() {
        if (mOnShuffleListener != null) mOnShuffleListener.onShuffleStarted();
        // Uses the row index as the message what, so only that row finishes; the extra 300 ms
        // allows for the single-row scroll.
        mShuffleHandler.sendEmptyMessageDelayed(mPendingActionRowIndex, MAX_SCROLL_DURATION + 300);
        isMoving = true;
        startSlotAudio();

        // Redraws until the index differs from every row's current selection, including this row's
        // own, so the row always changes category.
        int randomIndex = getRandomIndex();

        while (mSelectedIndexes.contains(randomIndex)) randomIndex = getRandomIndex();
        CategoryItem item = mCategories.get(randomIndex);
        mSelectedIds.set(mPendingActionRowIndex, item.record.categoryId);
        mSelectedIndexes.set(mPendingActionRowIndex, randomIndex);
        mRows[mPendingActionRowIndex].shuffleTo(randomIndex, true);
        clearPendingAction();
    }

    private void clearPendingAction() {
        mPendingActionRowIndex = -1;
    }

    /**
     * Sets a row directly to a chosen category, with no random draw or sound, and leaves isMoving
     * untouched. After 100 ms, posted on the row's view, the row runs its finish step as a
     * non-silent shuffle.
     */
    public void pickCategory(int rowIndex, int categoryIndex) {
        mRows[rowIndex].hideCurrentButtons();
        CategoryItem item = mCategories.get(categoryIndex);
        mSelectedIds.set(rowIndex, item.record.categoryId);
        mSelectedIndexes.set(rowIndex, categoryIndex);

        mRows[rowIndex].moveTo(categoryIndex);
        mRows[rowIndex].getRecyclerView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRows[rowIndex].onShuffleFinished(false);
            }
        }, 100);
    }

    /**
     * Opens theme selection only if no pick is outstanding, and passes the currently shown ids
     * along. The result must come back through onConfirmCategoryPick or onCancelCategoryPick to
     * reset mPickCategoryRowIndex; until then, further calls are ignored.
     */
    public void goToPickCategoryScreen(int rowIndex) {
        if (mPickCategoryRowIndex == -1) {
            mPickCategoryRowIndex = rowIndex;
            Intent intent = new Intent(mActivity, ThemeSelectionActivity.class);
            intent.putExtra("displayed_categories_ids", mSelectedIds);
            safedk_Activity_startActivityForResult(mActivity, intent, SELECT_CATEGORY);
        }
    }

    public void registerSlotMachineActionListener(OnSlotMachineAction listener) {
        mOnSlotMachineActionListener = listener;
    }

    public void registerOnShuffleListener(OnShuffleListener listener) {
        mOnShuffleListener = listener;
    }

    // Audio
    private void startSlotAudio() {
        SoundManager.getInstance().play(R.raw.slot_start, null);
        SoundManager.getInstance().playInLoop(R.raw.slot_row_loop);
    }

    private void stopSlotAudio() {
        SoundManager.getInstance().stopLoop();
        SoundManager.getInstance().play(R.raw.mechanical_click, null);
    }

    /**
     * Builds fresh lists and swaps them in at the end, so the retry test can still see the
     * previous picks in mSelectedIndexes. A draw is rejected if any row showed it before or it was
     * already drawn this round; i-- repeats the same slot. Example with three rows all previously
     * on 0: draws 2, 0, 2, 5 fill rows 0 and 1 with 2 and 5. The 0 is rejected as a previous pick
     * and the second 2 as already drawn.
     */
    private void shuffleCategoryIndexes(ArrayList<CategoryItem> categories, boolean silent) {
        Analytics.crashlyticsLog("[SlotMachine] shuffleCategoryIndexes()");

        ArrayList<Integer> newSelectedIndexes = new ArrayList<>();
        ArrayList<String> newSelectedIds = new ArrayList<>();

        int fromIndex = 0;

        // When the unlocked category is placed, it always goes to row 0 and drawing starts from
        // row 1; this placement skips the previous-selection check.
        if (mShouldShowUnlockedCategory && !silent) {
            if (mUnlockedCategoryIndex != -1) {
                mShouldShowUnlockedCategory = false;
                newSelectedIndexes.add(mUnlockedCategoryIndex);
                newSelectedIds.add(categories.get(mUnlockedCategoryIndex).record.categoryId);
                fromIndex = 1;
            }
        }
        for (int i = fromIndex; i < mRows.length; i++) {
            int randomIndex = getRandomIndex();
            Analytics.crashlyticsLog("[SlotMachine] random index " + randomIndex);
            if( mSelectedIndexes.contains(randomIndex) || newSelectedIndexes.contains(randomIndex) ) {
                //If found then must reiterate.
                i--;
            }else{

                // These checks and the serializations below only write diagnostics to the
                // Crashlytics log; they do not change which index is chosen.
                if(categories == null){
                    Analytics.crashlyticsLog("[SlotMachine] categories-null");
                }
                else if( categories.get(randomIndex) == null || categories.get(randomIndex).record == null ){
                    Analytics.crashlyticsLog("[SlotMachine] categories-length:" + categories.size() + " selected index:" + randomIndex);
                    try {
                        Analytics.crashlyticsLog("[SlotMachine] serializing categories");
                        Analytics.crashlyticsLog("[SlotMachine] categories: " + new Gson().toJson(categories));
                        Analytics.crashlyticsLog("[SlotMachine] categories index:" + randomIndex);

                        Analytics.crashlyticsLog("[SlotMachine] serializing weighted indexes: " + new Gson().toJson(mWeightedIndexes));

                    }
                    catch(Exception ex) {
                        Analytics.crashlyticsLog("[SlotMachine] can't serialize categories " + ex.toString());
                    }
                }

                try {
                    Analytics.crashlyticsLog("[SlotMachine] serializing weighted selectedIndexes: " + new Gson().toJson(mSelectedIndexes));
                    Analytics.crashlyticsLog("[SlotMachine] serializing weighted selectedIds: " + new Gson().toJson(mSelectedIds));
                }
                catch(Exception ex) {
                    Analytics.crashlyticsLog("[SlotMachine] can't serialize selected indexes " + ex.toString());
                }

                newSelectedIndexes.add(randomIndex);
                newSelectedIds.add(categories.get(randomIndex).record.categoryId);
            }
        }

        mSelectedIndexes = newSelectedIndexes;
        mSelectedIds = newSelectedIds;
        Analytics.crashlyticsLog("[SlotMachine] mSelectedIndexes size:" + mSelectedIndexes.size() + " mSelectedIds size:" + mSelectedIds.size());
    }

    /**
     * Searches the category list of the row awaiting a pick and returns the first position whose
     * id matches exactly, case-sensitively. Returns -1 when no pick is pending or nothing matches.
     */
    private int getCategoryIndexFromId(String categoryId) {
        if (mPickCategoryRowIndex < 0) return -1;
        ArrayList<CategoryItem> items = mRows[mPickCategoryRowIndex].getCategories();
        int index = -1;
        for (CategoryItem item : items) {
            if (item.record.categoryId.equals(categoryId)) {
                index = items.indexOf(item);
                break;
            }
        }
        return index;
    }

    /**
     * index is a position in that row's own category list, as produced by getCategoryIndexFromId.
     */
    public void doPickAnalytics(int rowIndex, int index) {
        ParameterizedAnalyticsEvent event = new ParameterizedAnalyticsEvent(AnalyticsEvent.Categories_Pick);
        CategoryItem item = mRows[rowIndex].getCategories().get(index);
        event.setParam("Category ID", item.record.categoryId);
        Analytics.logEvent(event);
    }

    /**
     * Runs from ShuffleHandler once the delay passes. Silent shuffles have no sound to stop and
     * re-enable touches at once; other shuffles wait for OnRowButtonsShown. For -1, rows finish
     * staggered by 80 ms each: row 0 at 0 ms, row 2 at 160 ms.
     */
    public void onScrollFinished(int rowIndex) {
        if (!mSilentShuffle) stopSlotAudio();
        if (mOnShuffleListener != null) mOnShuffleListener.onShuffleStopped();

        if (mSilentShuffle) {
            isMoving = false;
            setEnabled(true);
        }

        if (rowIndex == -1) {
            for (int i = 0; i < mRows.length; i++) mRows[i].onShuffleFinished(mSilentShuffle, i * 80);
        } else {
            mRows[rowIndex].onShuffleFinished(mSilentShuffle);
        }
    }

    /**
     * Fires onReadyToShuffle when the count reaches the row count; because the counter is never
     * reset, every later call fires it again.
     */
    @Override
    public void OnRowReadyToShuffle(int rowIndex) {
        mRowsInitialized++;
        if (mRowsInitialized >= mRows.length && mOnShuffleListener != null) {
            mOnShuffleListener.onReadyToShuffle();
        }
    }

    @Override
    public void OnRowButtonsShown(int rowIndex) {
        CCLog.logDebug("[BUG] OnRowButtonsShown");
        mButtonsShown++;
        if (mButtonsShown >= mRows.length) {
            isMoving = false;
            setEnabled(true);
        }
    }

    /**
     * Forwarded unchanged; nothing here shuffles, so the listener must call shuffleRow itself.
     */
    @Override
    public void onTriggerShuffleRow(int rowIndex) {
        if (mOnSlotMachineActionListener != null) mOnSlotMachineActionListener.onShuffleRow(rowIndex);
    }

    @Override
    public void onTriggerPickCategory(int rowIndex) {
        // Likewise only forwarded; the listener decides whether to call goToPickCategoryScreen.
        if (mOnSlotMachineActionListener != null) mOnSlotMachineActionListener.onPickCategory(rowIndex);
    }

    /**
     * The pending row is cleared whether or not the id matched or a listener is set, so an
     * unmatched id ends the pick without any callback.
     */
    public void onConfirmCategoryPick(String id) {
        int dataIndex = getCategoryIndexFromId(id);
        if (mOnSlotMachineActionListener != null && dataIndex >= 0 && mPickCategoryRowIndex >= 0) {
            mOnSlotMachineActionListener.onConfirmPickedCategory(mPickCategoryRowIndex, dataIndex);
        }
        mPickCategoryRowIndex = -1;
    }

    public void onCancelCategoryPick() {
        mPickCategoryRowIndex = -1;
    }

    /**
     * Returns without doing anything for a null intent; otherwise it logs the call and starts the
     * activity for a result on the given activity.
     */
    public static void safedk_Activity_startActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * SHUFFLING
     */

    private ShuffleHandler mShuffleHandler;

    /* Animation Handler */
    public static class ShuffleHandler extends Handler {
        /**
         * Held weakly so queued delayed messages do not keep the SlotMachine, and through it the
         * activity, alive; once the instance is collected, messages do nothing.
         */
        private WeakReference<SlotMachine> mSlot;

        public ShuffleHandler(SlotMachine controller) {
            mSlot = new WeakReference<>(controller);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries -1 for all rows or a single row index. A destroyed instance is
            // reported to Crashlytics as a non-fatal exception instead of being called.
            if (mSlot.get() != null) {
                if (mSlot.get().destroyed) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("SlotMachine is already destroyed!"));
                    FirebaseCrashlytics.getInstance().log("Returning from crash due to ShuffleHandler event being called when SlotMachine is already destroyed");
                } else {
                    mSlot.get().onScrollFinished(msg.what);
                }
            }
        }
    }

    /**
     * Callbacks to the owning screen for row button taps and a confirmed pick; index is a position
     * in that row's category list.
     */
    public interface OnSlotMachineAction {
        void onShuffleRow(int row);
        void onPickCategory(int row);
        void onConfirmPickedCategory(int row, int index);
    }

    /**
     * onReadyToShuffle follows row initialization. onShuffleStarted and onShuffleStopped bracket
     * each scroll; the stop fires when the delayed handler message arrives, not when the rows
     * visually stop.
     */
    public interface OnShuffleListener {
        void onReadyToShuffle();
        void onShuffleStarted();
        void onShuffleStopped();
    }
}
