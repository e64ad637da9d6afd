package com.lanrolix.stop.core;

import android.content.Context;

import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.google.android.gms.games.AchievementsClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Unlocks Play Games achievements and keeps progress in persistence under "achievement_match_ids",
 * "roundStreak", "played_letters" and "won_languages". Lists are stored comma separated with a
 * trailing comma. For example, "m1,m2," splits back to [m1, m2] because split(",") drops the
 * trailing empty piece.
 */
public class AchievementsManager {
    private final Context mContext;
    private static AchievementsManager mInstance;

    @Inject
    IPersistenceMethod mPersistence;

    /**
     * Each construction replaces the static instance. getInstance returns null until one has been
     * built.
     */
    public AchievementsManager(Context context) {
        mContext = context;
        mInstance = this;
        Injector.mComponent.inject(this);
    }

    public static AchievementsManager getInstance() {
        return mInstance;
    }

    /**
     * Evaluates the round achievements of a match previously marked by
     * {@link #shouldEvaluateMatch}, then removes the match from the pending list.
     */
    public void evaluateMatch(MatchList.RecordJson match, AchievementsClient client) {
        // Get match ids pending evaluation
        String matchesDone = mPersistence.loadString("achievement_match_ids");
        String currentMatchId = match.matchId;

        List<String> matches = null;

        // Splits the CSV string and puts it into a List of Strings :)
        if (matchesDone != null)
            matches = new ArrayList<String>(Arrays.asList(matchesDone.split(",")));
        else
            matches = new ArrayList<String>();

        // Only matches passed to shouldEvaluateMatch earlier are evaluated. Removing the id at the
        // end makes each match count once.
        boolean shouldEvaluate = matches.contains(currentMatchId);

        if (shouldEvaluate) {
            if (match.round.roundOutcome.equalsIgnoreCase("won")) {
                // Know the languages that we won
                AchievementsManager.getInstance().wonWithLanguage(client, match.cultureId);
                // Check and increment sub achievements
                AchievementsManager.getInstance().playerWonRound(client);
            } else {
                // Oh well..
                playerLostRound();
            }

            boolean isOwner = false;
            String userId = Session.getInstance().getActiveUser().getUserId();

            // The first five results belong to the player listed first
            if (userId.equalsIgnoreCase(match.round.roundResults[0].stopUserId)) {
                isOwner = true;
            }

            // roundResults needs at least ten entries: indices 0-4 belong to the first listed
            // player and 5-9 to the other.
            int startPosition = 0;
            if (!isOwner)
                startPosition = 5;

            // Non-empty text counts as an answer given. Points of exactly 0.5 count as a half
            // star.
            int answerCount = 0;
            int roundStars = 0;
            for(int i = startPosition; i < startPosition+5; i++) {
                if (match.round.roundResults[i].text != null && !match.round.roundResults[i].text.equals("")) {
                    answerCount++;
                }
                // Exact float comparison works here because 0.5 is exactly representable.
                if (match.round.roundResults[i].points == .5f) {
                    roundStars++;
                }
            }

            // Got 5 incorrect
            if (answerCount == 5 && match.round.playerPoints == 0)
                allIncorrect(client);

            // Player allowed to to achievement "Elementary School Dropout"
            if (roundStars >= 3) // Got 3 or more 0.5 answers
                gotThreeHalfStars(client);

            // Achievement: Quick Draw & The Flash
            if (match.round.playerPoints == 5) {
                allCorrect(client, match.round.playerTime);
            }

            // Achievement: Slow Poe
            if (match.round.playerTime >= 60.0f) {
                slowpoke(client);
            }

            // Remove entry from local stored list and store on disk
            matches.remove(currentMatchId);
            // Rewrites the remaining ids, each followed by a comma.
            StringBuffer sb = new StringBuffer();
            for (String matchId : matches) {
                sb.append(matchId + ",");
            }
            mPersistence.saveString("achievement_match_ids", sb.toString());
        }
    }

    /**
     * Marks a match as pending achievement evaluation.
     *
     * @param match Match Json.
     */
    public void shouldEvaluateMatch(MatchList.RecordJson match) {
        String matchesDone = mPersistence.loadString("achievement_match_ids");
        String currentMatchId = match.matchId;

        List<String> matches = null;

        // Splits the CSV string and puts it into a List of Strings :)
        if (matchesDone != null)
            matches = new ArrayList<String>(Arrays.asList(matchesDone.split(",")));
        else
            matches = new ArrayList<String>();

        // Marking is idempotent: an id already pending is not added or written again.
        if (!matches.contains(currentMatchId)) {
            matches.add(currentMatchId);

            // Build new match ids into a csv string
            StringBuffer sb = new StringBuffer();
            for (String id : matches) {
                sb.append(id + ",");
            }

            mPersistence.saveString("achievement_match_ids", sb.toString());
        }
    }

    public void customizedAvatar(AchievementsClient client) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Customized avatar, unlocking 'Looking Awesome!'");
        client.unlock(mContext.getString(R.string.achievement_looking_awesome));
    }

    public void playedWithFriend(AchievementsClient client) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Opened a game with friend, unlocking 'Getting Social!'");
        client.unlock(mContext.getString(R.string.achievement_getting_social));
    }

    public void weakSpin(AchievementsClient client) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Did a Weak Spin, unlocking 'Not Enough Spinach!'");
        client.unlock(mContext.getString(R.string.achievement_not_enough_spinach));
    }

    public void playerWonMatch(AchievementsClient client) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Won 1 Match, unlocking 'Feeling Good!'");
        client.unlock(mContext.getString(R.string.achievement_feeling_good));
    }

    /**
     * Returns before touching the streak when client is null. Such wins neither extend nor count
     * toward the streak.
     */
    public void playerWonRound(AchievementsClient client) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Won a round... Incrementing incrementals");
        client.increment(mContext.getString(R.string.achievement_getting_hot), 1);
        client.increment(mContext.getString(R.string.achievement_on_a_roll), 1);
        client.increment(mContext.getString(R.string.achievement_unbeatable), 1);

        int roundStreak = mPersistence.loadInt("roundStreak");
        roundStreak++; // Add 1 to the current round streak
        mPersistence.saveInt("roundStreak", roundStreak); // Save new value
        CCLog.logDebug("[ACHIEVEMENTS] Won " + String.valueOf(roundStreak) + " rounds in a row.");

        if (roundStreak == 10) { // Exactly 10, so it is unlocked once per streak
            CCLog.logDebug("[ACHIEVEMENTS] Unlocking 'Unstoppable!'");
            client.unlock(mContext.getString(R.string.achievement_unstoppable));
        }
    }

    /**
     * Runs without a client because it only touches persistence, so any lost round resets the
     * streak.
     */
    public void playerLostRound() {
        CCLog.logDebug("[ACHIEVEMENTS] Lost a round, reseting counter for 'Feeling Good!'");
        mPersistence.saveInt("roundStreak", 0);
    }

    public void allIncorrect(AchievementsClient client) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Got 5 incorrect answers, unlocking 'Short Circuit'");
        client.unlock(mContext.getString(R.string.achievement_short_circuit));
    }

    public void allCorrect(AchievementsClient client, float time) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Got 5 correct answers");

        // Find out if player was under 30 seconds
        if (time < 30.0f) {
            CCLog.logDebug("[ACHIEVEMENTS] Under 30 seconds! Unlocking 'Quick Draw'");
            client.unlock(mContext.getString(R.string.achievement_quick_draw));
        }

        // Find out if player was under 10 seconds
        if (time < 10.0f) {
            CCLog.logDebug("[ACHIEVEMENTS] Under 10 seconds! Unlocking 'The Flash'");
            client.unlock(mContext.getString(R.string.achievement_the_flash));
        }
    }

    /**
     * Letters are compared as exact strings, so case differences count as distinct entries. Once
     * 26 entries are stored, every later call repeats the unlock.
     */
    public void playedWithLetter(AchievementsClient client, String letter) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Played with letter " + letter);

        // Gather current stored played letters
        String lettersStored = mPersistence.loadString("played_letters");
        List<String> letters = null;

        // Check in persistence if this letter was played before
        if (lettersStored != null)
            letters = new ArrayList<String>(Arrays.asList(lettersStored.split(",")));
        else
            letters = new ArrayList<String>();

        CCLog.logDebug("[ACHIEVEMENTS] Letters played: " + lettersStored + "(len: " + String.valueOf(letters.size()) + ")");

        // If we have never played with this letter, add it to the list
        if (!letters.contains(letter)) {
            CCLog.logDebug("[ACHIEVEMENTS] Hadn't played with " + letter + " before.");

            letters.add(letter);

            StringBuffer currentLetters = new StringBuffer();
            for(String currentLetter : letters) {
                currentLetters.append(currentLetter + ",");
            }

            // Sync the new list with persistence storage
            mPersistence.saveString("played_letters", currentLetters.toString());
            CCLog.logDebug("[ACHIEVEMENTS] Current Letters played: " + currentLetters.toString());
        }

        // Have we played with all 26 letters?
        if (letters.size() == 26) {
            CCLog.logDebug("[ACHIEVEMENTS] Played with all letters, unlocking 'Stop PhD'");
            client.unlock(mContext.getString(R.string.achievement_stop_phd));
        }
    }

    public void slowpoke(AchievementsClient client) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Took all 60 seconds to play, unlocking 'Slow Poe'");
        client.unlock(mContext.getString(R.string.achievement_slow_poe));
    }

    public void gotThreeHalfStars(AchievementsClient client) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Got 3 words incorrect, unlocking 'Elementary School Dropout'");
        client.unlock(mContext.getString(R.string.achievement_elementary_school_dropout));
    }

    /**
     * Culture codes are compared as exact strings. Once two distinct codes are stored, every later
     * win repeats the unlock.
     */
    public void wonWithLanguage(AchievementsClient client, String cultureCode) {
        if (client == null) return;

        CCLog.logDebug("[ACHIEVEMENTS] Won with language: " + cultureCode);

        // Gather current stored won languages
        String lettersStored = mPersistence.loadString("won_languages");
        List<String> languages = null;

        // Check in persistence if we won with this language before
        if (lettersStored != null)
            languages = new ArrayList<String>(Arrays.asList(lettersStored.split(",")));
        else
            languages = new ArrayList<String>();

        // If we have never won with this language, add it to the list
        if (!languages.contains(cultureCode)) {
            CCLog.logDebug("[ACHIEVEMENTS] Hadn't won with " + cultureCode + " before.");

            languages.add(cultureCode);

            StringBuffer allLanguages = new StringBuffer();
            for(String language : languages) {
                allLanguages.append(language + ",");
            }

            // Sync the new list with persistence storage
            mPersistence.saveString("won_languages", allLanguages.toString());
            CCLog.logDebug("[ACHIEVEMENTS] Languages won in: " + allLanguages.toString());
        }

        // Have we won with at least two languages?
        if (languages.size() >= 2) {
            CCLog.logDebug("[ACHIEVEMENTS] Won with at least two languages, unlocking 'Stop PhD'");
            client.unlock(mContext.getString(R.string.achievement_master_translator));
        }
    }
}
