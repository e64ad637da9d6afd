/*
 * Holds the one match the player is in as static fields, each mirrored to Session's key-value
 * persistence so that a restarted process can read it back. Setters write the persistence key
 * first and then the in-memory copy, copying arrays. Getters reload from persistence when the
 * field still holds its unset value (null, (char) 0 or MATCH_SOURCE_EMPTY). startNewGame,
 * rematchGame and setMatchRecord each call clear() before filling fields in. takeActionFromHome
 * stores a server match record and opens the countdown, round-result or match-result screen
 * according to the record's status.
 */
package com.lanrolix.stop.core;

import android.app.Activity;
import android.content.Intent;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.countdown.CountdownActivity;
import com.lanrolix.stop.activity.matchresult.MatchResultActivity;
import com.lanrolix.stop.activity.roundresult.RoundResultActivity;
import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.model.GameMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.safedk.android.utils.Logger;

public class GameState {
    private static String        mNewGameOpponentId;
    /**
     * getGameSource() reloads only while this equals MATCH_SOURCE_EMPTY (0), the starting value,
     * so a new process reads back the source of a game in progress.
     */
    private static int           mNewGameSource = GameState.MATCH_SOURCE_EMPTY;
    private static String        mRematchId;
    private static GameMode      mMode;
    private static String        mCultureId;
    private static String[]      mCategoryIds;
    private static String[]      mCategoryNames;
    private static boolean[]     mCategoryOneWordFlags;
    private static char          mLetter;
    /**
     * Cached match record. A null value makes getMatchRecord parse it again from the JSON saved
     * under game_state_match_record.
     */
    private static MatchList.RecordJson mMatchRecord;

    /**
     * Hint texts, their product ids and their bought flags are parallel arrays indexed by category
     * position, the same order as getCategoryIds().
     */
    private static String[]      mHints;
    private static String[]      mHintsProductIds;
    private static boolean[]     mHintsBought;

    private static IPersistenceMethod getPersistence() {
        return Session.getInstance().getPersistence();
    }

    /**
     * clear() runs first, so category ids, letter, opponent, rematch id and hints are left empty
     * until the caller sets them; only source, culture and mode carry over from the arguments.
     */
    public static void startNewGame(int gameSource, String cultureId, GameMode mode) {
        clear();
        setGameSource(gameSource);
        setCultureId(cultureId);
        setMode(mode);
    }

    /**
     * Writes only to the crash log and changes no game fields, though getMatchRecord() may load
     * and cache the persisted record as a side effect.
     */
    public static void logGameState(){

        if (GameState.getMatchRecord() != null){
            Analytics.crashlyticsLog("[GAME_STATE] match record is not null");
            Analytics.crashlyticsLog("[GAME_STATE] match record id is: "+GameState.getMatchRecord().matchId);
            if (GameState.getMatchRecord().cultureId != null)
                Analytics.crashlyticsLog("[GAME_STATE] match record culture id is: "+GameState.getMatchRecord().cultureId);
            else
                Analytics.crashlyticsLog("[GAME_STATE] match record culture id is null");
        }
        if (GameState.getCultureId() == null)
            Analytics.crashlyticsLog("[GAME_STATE] culture id is null");
        else
            Analytics.crashlyticsLog("[GAME_STATE] culture id is:" + GameState.getCultureId());
    }

    /**
     * Match id, culture, mode, opponent and the Facebook check are all read before clear(),
     * because clear() nulls the cached record and the culture field. The finished match's id
     * becomes the rematch id. GameMode.valueOf throws IllegalArgumentException if the stored mode
     * string names no constant.
     */
    public static void rematchGame(){
        String matchId = getMatchRecord().matchId;
        String cultureId = getCultureId();
        String mode = getMatchRecord().mode;
        String opponentId = getMatchRecord().opponentId;
        int gameSource = isFacebookMatch() ? MATCH_SOURCE_FACEBOOK : MATCH_SOURCE_RANDOM;

        clear();
        setRematchId(matchId);
        setCultureId(cultureId);
        setMode(GameMode.valueOf(mode));
        setGameSource(gameSource);
        setOpponentId(opponentId);
    }

    /**
     * Returns the opponent's round time converted from seconds to milliseconds. It does so only
     * when resuming a game rather than starting one, the match is not finished, the round is not
     * completed, and a record with a round exists; otherwise it returns 0. For example, an
     * opponentTime of 95 yields 95000.
     */
    public static long getStartTime() {
        int status = 0;
        long serverStartTime = -1L;
        boolean completedRound = false;

        if( mMatchRecord != null ) {
            status = mMatchRecord.status;
            if( mMatchRecord.round != null ) {
                completedRound = mMatchRecord.round.completedRound;
                serverStartTime = (long) mMatchRecord.round.opponentTime;
            }
        }

        // server time is in seconds
        if( !isNewGame() && status != STATUS_FINISHED && !completedRound && serverStartTime != -1 )
            return serverStartTime * 1000L;
        else
            return 0;
    }

    /**
     * Changes only the cached record's status and does not persist it, so a record reloaded from
     * JSON will not carry this local status. It reads the field directly, so a record must already
     * be cached.
     */
    public static void replyingRound() {
        mMatchRecord.status = STATUS_REPLYING_ROUND;
    }

    public static void replyingMatch() {
        mMatchRecord.status = STATUS_REPLYING_MATCH;
    }

    /**
     * Resets fields through their setters, so persistence is overwritten as well. The record
     * itself is only nulled in memory, and its persisted JSON stays, so getMatchRecord() will
     * reload it. Category one-word flags are not reset, and the bought-state array becomes an
     * empty array rather than null.
     */
    public static void clear() {
        mMatchRecord = null;
        setGameSource(MATCH_SOURCE_NOT_INITIALIZED);
        setCultureId(null);
        setCategoryIds(null);
        setCategoryNames(null);
        setLetter((char) 0);
        setOpponentId(null);
        setRematchId(null);
        setMode(GameMode.unknown);
        setHints(null);
        setHintsProductIds(null);
        setHintsBoughtState(null);
        setHintsLoaded(false);
    }

    /**
     * Uses the custom RecordDeserializer. If the stored JSON is null, Gson returns null, the field
     * stays null and the next call tries again.
     */
    public static MatchList.RecordJson getMatchRecord() {
        if (mMatchRecord == null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(MatchList.RecordJson.class, new MatchList.RecordDeserializer())
                    .create();

            mMatchRecord = gson.fromJson(getPersistence().loadString("game_state_match_record"), MatchList.RecordJson.class);
        }
        return mMatchRecord;
    }

    /**
     * The order matters. The record is persisted first, then clear() wipes the cache, and only
     * after that is the record installed, so clear() cannot erase it. Culture, mode and letter are
     * then derived from the record, which therefore needs its round set.
     */
    public static void setMatchRecord(MatchList.RecordJson record) {

        if (record != null)
            Analytics.crashlyticsLog("[GAME_STATE][setMatchRecord] record is not null");
        else
            Analytics.crashlyticsLog("[GAME_STATE][setMatchRecord] record is null");



        Gson gson = new GsonBuilder()
                .registerTypeAdapter(MatchList.RecordJson.class, new MatchList.RecordSerializer())
                .create();

        getPersistence().saveString("game_state_match_record", gson.toJson(record));
        Analytics.crashlyticsLog("[GAME_STATE][setMatchRecord] clear");
        clear();
        mMatchRecord = record;
        setCultureId(mMatchRecord.cultureId);
        setMode(GameMode.valueOf(mMatchRecord.mode));
        setLetter(mMatchRecord.round.letter);
        logGameState();
    }

    /**
     * Statuses 0 to 7 come from match records. The negative ones are local states set by
     * replyingRound and replyingMatch.
     */
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_YOURTURN = 1;
    public static final int STATUS_WAITING = 2;
    public static final int STATUS_ABANDONED = 3;
    public static final int STATUS_CHALLENGED = 4;
    public static final int STATUS_NUDGE = 5;
    public static final int STATUS_FINISHED = 6;
    public static final int STATUS_EXPIRED = 7;
    public static final int STATUS_REPLYING_ROUND = -1;
    public static final int STATUS_REPLYING_MATCH = -2;

    /**
     * EMPTY (0) means not yet read in this process. NOT_INITIALIZED marks a game opened from an
     * existing record, for which isNewGame() is false.
     */
    public static final int MATCH_SOURCE_EMPTY = 0;
    public static final int MATCH_SOURCE_FACEBOOK = 1;
    public static final int MATCH_SOURCE_RANDOM = 2;
    public static final int MATCH_SOURCE_SOCIAL = 3;
    public static final int MATCH_SOURCE_NOT_INITIALIZED = -1;

    /**
     * Used for logging; any unlisted value is returned with its number, for example "UNKNOWN
     * STATUS: 9".
     */
    public static String getStatusString(int status) {
        switch (status) {
            case STATUS_UNKNOWN:
                return "STATUS_UNKNOWN";
            case STATUS_YOURTURN:
                return "STATUS_YOURTURN";
            case STATUS_WAITING:
                return "STATUS_WAITING";
            case STATUS_ABANDONED:
                return "STATUS_ABANDONED";
            case STATUS_CHALLENGED:
                return "STATUS_CHALLENGED";
            case STATUS_NUDGE:
                return "STATUS_NUDGE";
            case STATUS_FINISHED:
                return "STATUS_FINISHED";
            case STATUS_EXPIRED:
                return "STATUS_EXPIRED";
            case STATUS_REPLYING_ROUND:
                return "STATUS_REPLYING_ROUND";
            case STATUS_REPLYING_MATCH:
                return "STATUS_REPLYING_MATCH";
            default:
                return "UNKNOWN STATUS: " + String.valueOf(status);
        }
    }

    /**
     * The record is stored first so that the opened screens can read it. CHALLENGED only logs an
     * event and does not navigate. WAITING opens round results, FINISHED opens round results with
     * the interstitial flag, and EXPIRED opens match results. Any other status does nothing.
     */
    public static void takeActionFromHome(Activity activity, MatchList.RecordJson record) {
        Analytics.crashlyticsLog("[GAME_STATE] takeActionFromHome");
        GameState.setMatchRecord(record);
        int status = record.status;
        switch (status) {
            case GameState.STATUS_CHALLENGED:
                Analytics.logEvent(AnalyticsEvent.Home_Game_Accept_Pressed);
                break;
            case GameState.STATUS_WAITING:
                Analytics.logEvent(AnalyticsEvent.Home_Game_Waiting_Pressed);
                openRoundResults(activity, false);
                break;
            case GameState.STATUS_YOURTURN:
                Analytics.logEvent(AnalyticsEvent.Home_Game_Play_Pressed);
                // Only an uncompleted first round starts play. For example, roundNumber 1 with
                // completedRound false loads hints and opens the countdown, while roundNumber 2
                // goes to round results.
                if( record.round.roundNumber != 1 || record.round.completedRound )
                    openRoundResults(activity, false);
                else {
                    GameState.setHintsFromRecordJson(record.round.hints);
                    GameState.openGame(activity);
                }
                break;
            case GameState.STATUS_FINISHED:
                openRoundResults(activity, true);
                break;
            case GameState.STATUS_EXPIRED:
                openMatchResults(activity);
                break;
        }
    }

    private static void openGame(Activity activity) {
        Intent intent = new Intent(activity, CountdownActivity.class);

        safedk_Activity_startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
    }

    /**
     * A pushMatchId extra on the launching activity's intent is forwarded to the round-result
     * screen when present.
     */
    private static void openRoundResults(Activity activity, boolean startInterstitial) {
        if (startInterstitial) {
            Session.getInstance().flagCompletedGamePlay(true);
            CCLog.logDebug("[Interstitial] Setando o flag pra mostrar interstitial ao voltar pra home flagCompletedGamePlay(true)");
        }

        String tempMatchId = activity.getIntent().getStringExtra("pushMatchId");


        Intent intent = new Intent(activity, RoundResultActivity.class);
        if (tempMatchId != null)
            intent.putExtra("pushMatchId", tempMatchId);

        safedk_Activity_startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
    }

    private static void openMatchResults(Activity activity) {
        Intent intent = new Intent(activity, MatchResultActivity.class);
        safedk_Activity_startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left);
    }

    /**
     * With no cached record it returns true, since there is nothing to compare. It reads the field
     * directly, so it never triggers a reload.
     */
    public static boolean isCurrentRound(String roundId) {
        if (mMatchRecord == null) return true;
        return mMatchRecord.round.roundId.equals(roundId);
    }

    /**
     * True after startNewGame or rematchGame set a real source. clear() and setMatchRecord set
     * NOT_INITIALIZED, so a game opened from a record counts as not new.
     */
    public static boolean isNewGame() {
        return getGameSource() != MATCH_SOURCE_NOT_INITIALIZED;
    }

    /**
     * Either an opponent Facebook id on the cached record or a FACEBOOK source is enough.
     */
    public static boolean isFacebookMatch() {
        return ((mMatchRecord != null && mMatchRecord.opponentFacebookId != null) || getGameSource() == GameState.MATCH_SOURCE_FACEBOOK);
    }

    public static boolean isSocialMatch() {
        return getGameSource() == GameState.MATCH_SOURCE_SOCIAL;
    }

    public static boolean isZen() {
        return (getMode() == GameMode.zen);
    }

    /**
     * Out-of-range ids and a null array give false. For example, with 5 flags, id 5 returns false.
     */
    public static boolean hasBoughtHint(int id) {
        boolean[] bought = getHintsBought();
        return bought != null && bought.length > id ? getHintsBought()[id] : false;
    }

    private static void setGameSource(int gameSource) {
        getPersistence().saveInt("game_state_game_source", gameSource);
        mNewGameSource = gameSource;
    }

    private static void setCultureId(String cultureId) {
        Analytics.crashlyticsLog("[#5966]Setting Culture ID to " + cultureId);
        getPersistence().saveString("game_state_culture_id", cultureId);
        mCultureId = cultureId;
    }

    /**
     * The array is copied, so later changes by the caller do not alter the stored state. A null
     * value is saved and cached as null, so the getter will then try persistence again.
     */
    public static void setCategoryIds(String[] categoryIds) {
        getPersistence().saveStringArray("game_state_category_ids", categoryIds);
        if(categoryIds == null) {
            mCategoryIds = null;
        } else {
            mCategoryIds = new String[categoryIds.length];
            System.arraycopy(categoryIds, 0, mCategoryIds, 0, categoryIds.length);
        }
    }

    public static void setCategoryNames(String[] categoryNames) {
        getPersistence().saveStringArray("game_state_category_names", categoryNames);
        if(categoryNames == null) {
            mCategoryNames = null;
        } else {
            mCategoryNames = new String[categoryNames.length];
            System.arraycopy(categoryNames, 0, mCategoryNames, 0, categoryNames.length);
        }
    }

    public static void setCategoryOneWordFlags(boolean[] flags) {
        getPersistence().saveBooleanArray("game_state_category_one_word_flags", flags);
        if(flags == null) {
            mCategoryOneWordFlags = null;
        } else {
            mCategoryOneWordFlags = new boolean[flags.length];
            System.arraycopy(flags, 0, mCategoryOneWordFlags, 0, flags.length);
        }
    }

    /**
     * Stored as the char's int code; getLetter converts it back with Character.toChars. (char) 0
     * serves as the unset marker.
     */
    public static void setLetter(char letter) {
        getPersistence().saveInt("game_state_letter", letter);
        mLetter = letter;
    }

    public static void setOpponentId(String opponentId) {
        getPersistence().saveString("game_state_new_game_opponent_id", opponentId);
        mNewGameOpponentId = opponentId;
    }

    private static void setRematchId(String matchId) {
        getPersistence().saveString("game_state_rematch_id", matchId);
        mRematchId = matchId;
    }

    /**
     * Stored as GameMode.getValue() and read back through GameMode.fromInt.
     */
    public static void setMode(GameMode mode) {
        getPersistence().saveInt("game_state_mode", mode.getValue());
        mMode = mode;
    }

    /**
     * Builds five slots of empty strings and places each hint at the index of the category whose
     * id matches its categoryId. For example, with ids {"a","b","c"}, a hint for "b" fills slot 1.
     * Hints whose category is absent are dropped, and null hints leave all slots empty.
     */
    public static void setHintsFromRecordJson(HintsList.RecordJson[] hints) {
        String[] hintsText        = { "", "", "", "", "" };
        String[] hintsProductIds  = { "", "", "", "", "" };

        if( hints != null ) {
            String[] ids = getCategoryIds();

            for( HintsList.RecordJson hint : hints ) {
                for( int i = 0; i < ids.length; i++ ) {
                    if( hint.categoryId.equals(ids[i]) ) {
                        hintsText[i] = hint.hint;
                        hintsProductIds[i] = hint.stopProductId;
                    }
                }
            }
        }

        // Setting the product ids also resets the bought flags to five false values.
        setHints(hintsText);
        setHintsProductIds(hintsProductIds);
    }

    /**
     * The same array is passed for texts and product ids; each setter makes its own copy.
     */
    public static void setEmptyHints() {
        String[] hintsText = { "", "", "", "", "" };
        setHints(hintsText);
        setHintsProductIds(hintsText);
    }

    /**
     * A non-null array also sets the hints-loaded flag to true, even if every entry is empty; null
     * clears the flag.
     */
    public static void setHints(String[] hints) {
        getPersistence().saveStringArray("game_state_hints", hints);
        if(hints == null) {
            mHints = null;
            setHintsLoaded(false);
        } else {
            mHints = new String[hints.length];
            System.arraycopy(hints, 0, mHints, 0, hints.length);
            setHintsLoaded(true);
        }
    }

    /**
     * A non-null array resets the bought flags to all false with matching length, while null
     * leaves the bought flags as they were.
     */
    public static void setHintsProductIds(String[] hintsProductIds) {
        getPersistence().saveStringArray("game_state_hints_product_ids", hintsProductIds);
        if(hintsProductIds == null) {
            mHintsProductIds = null;
        } else {
            mHintsProductIds = new String[hintsProductIds.length];
            System.arraycopy(hintsProductIds, 0, mHintsProductIds, 0, hintsProductIds.length);
            setHintsBoughtState(new boolean[hintsProductIds.length]);
        }
    }

    /**
     * Null is persisted as null, but memory gets an empty array. getHintsBought then does not
     * reload in this process, and hasBoughtHint returns false for every id.
     */
    public static void setHintsBoughtState(boolean[] bought) {
        getPersistence().saveBooleanArray("game_state_hints_bought", bought);
        if(bought == null) {
            mHintsBought = new boolean[0];
        } else {
            mHintsBought = new boolean[bought.length];
            System.arraycopy(bought, 0, mHintsBought, 0, bought.length);
        }
    }

    /**
     * Updates the cached array in place and then saves it through setHintsBoughtState, which
     * stores a fresh copy. Ids outside the array are ignored.
     */
    public static void setHintBoughtForId(boolean bought, int productId) {
        boolean[] hintBought = getHintsBought();
        if(hintBought != null && hintBought.length > productId) {
            hintBought[productId] = bought;
            setHintsBoughtState(hintBought);
        }
    }

    /**
     * Kept only in persistence with no memory field, so getHintsLoaded reads it back on every
     * call.
     */
    public static void setHintsLoaded(boolean loaded) {
        getPersistence().saveBoolean("game_state_hints_loaded", loaded);
    }

    /**
     * A value of 0 means the source has not yet been read. If the loaded value is also 0,
     * NOT_INITIALIZED is written so that later calls stop reloading and isNewGame() returns false.
     */
    public static int getGameSource() {
        if (mNewGameSource == MATCH_SOURCE_EMPTY) {
            mNewGameSource = getPersistence().loadInt("game_state_game_source");
            if (mNewGameSource == MATCH_SOURCE_EMPTY) setGameSource(MATCH_SOURCE_NOT_INITIALIZED);
        }
        return mNewGameSource;
    }

    public static String getCultureId() {
        if (mCultureId == null) mCultureId = getPersistence().loadString("game_state_culture_id");
        return mCultureId;
    }

    public static String[] getCategoryIds() {
        if (mCategoryIds == null)
            mCategoryIds = getPersistence().loadStringArray("game_state_category_ids");
        return mCategoryIds;
    }

    public static String[] getCategoryNames() {
        if (mCategoryNames == null)
            mCategoryNames = getPersistence().loadStringArray("game_state_category_names");
        return mCategoryNames;
    }

    public static boolean[] getCategoryOneWordFlags() {
        if (mCategoryOneWordFlags == null)
            mCategoryOneWordFlags = getPersistence().loadBooleanArray("game_state_category_one_word_flags");
        return mCategoryOneWordFlags;
    }

    /**
     * If the persisted code is 0 too, the field stays 0 and the next call reads persistence again.
     */
    public static char getLetter() {
        if (mLetter == (char) 0)
            mLetter = Character.toChars(getPersistence().loadInt("game_state_letter"))[0];
        return mLetter;
    }

    public static String getOpponentId() {
        if (mNewGameOpponentId == null)
            mNewGameOpponentId = getPersistence().loadString("game_state_new_game_opponent_id");
        return mNewGameOpponentId;
    }

    public static String getRematchId() {
        if (mRematchId == null)
            mRematchId = getPersistence().loadString("game_state_rematch_id");
        return mRematchId;
    }

    public static GameMode getMode() {
        if (mMode == null)
            mMode = GameMode.fromInt(getPersistence().loadInt("game_state_mode"));
        return mMode;
    }

    /**
     * When nothing is stored or the stored array is empty, it falls back to five empty strings.
     * That fallback is cached but not persisted.
     */
    public static String[] getHints() {
        if (mHints == null) mHints = getPersistence().loadStringArray("game_state_hints");
        if (mHints == null || mHints.length == 0) mHints = new String[] {"", "", "", "", ""};
        return mHints;
    }

    public static String[] getHintsProductIds() {
        if (mHintsProductIds == null) mHintsProductIds = getPersistence().loadStringArray("game_state_hints_product_ids");
        if (mHintsProductIds == null || mHintsProductIds.length == 0) mHintsProductIds = new String[] {"", "", "", "", ""};
        return mHintsProductIds;
    }

    /**
     * Returns whatever persistence gives when unset; callers such as hasBoughtHint check for null.
     */
    public static boolean[] getHintsBought() {
        if (mHintsBought == null) mHintsBought = getPersistence().loadBooleanArray("game_state_hints_bought");
        return mHintsBought;
    }

    public static boolean getHintsLoaded() {
        return getPersistence().loadBoolean("game_state_hints_loaded");
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts the activity.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
        
    }

}
