/*
 * Decides whether a survey modal should be shown and which URL it opens. It uses a JSON object
 * read once from the remote config key "user_survey_config", the active session, an in-memory flag
 * set when a match is played, and persisted display history. shouldShowModal requires that
 * userPlayedAMatch has been called since the last display, runs the eligibility checks in
 * isEnabled, and then applies a minimum day interval between displays unless the remote survey
 * version is newer than the stored one. onModalShown clears the match flag and stores the remote
 * version, the timestamp and the shown flag. Exceptions raised during the check are logged and
 * reported, and the result is false.
 */
package com.lanrolix.stop.domain.usecases

import com.velbevel.cclib.framework.persistence.IPersistenceMethod
import com.velbevel.cclib.util.CCLog
import com.lanrolix.stop.core.Analytics
import com.lanrolix.stop.core.AnalyticsEvent
import com.lanrolix.stop.core.Session
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The match flag lives only in memory, so the instance that receives userPlayedAMatch must be the
 * one asked by shouldShowModal.
 */
@Singleton
class UserSurveyUseCase @Inject constructor(
    private val persistenceMethod: IPersistenceMethod,
    firebaseRemoteConfig: FirebaseRemoteConfig
) {
    private var jsonConfig: JsonObject? = null
    /**
     * This flag is not persisted and resets to false on a new process.
     */
    private var userPlayedAMatch = false
    var countries: List<String>
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    init {
        try {
            val t = firebaseRemoteConfig.getString("user_survey_config")
            val config = Gson().fromJson(t, JsonObject::class.java)
            // A missing "countries" array throws before jsonConfig is assigned, which leaves the
            // whole config unused.
            this.countries = config?.let { it["countries"].asJsonArray.map { element -> element.asString } } ?: emptyList()
            jsonConfig = config
        } catch (e: Exception) {
            CCLog.logInfo("[UserSurveyUseCase] config not loaded")
            this.countries = emptyList()
        }
    }

    private fun isEnabled() : Boolean {
        val jsonConfig = this.jsonConfig ?: run {
            CCLog.logInfo("[UserSurveyUseCase] config is empty")
            return false
        }
        // A missing "disabled" key throws here; the only caller, shouldShowModal, catches it.
        val isDisabled = jsonConfig["disabled"].asBoolean
        CCLog.logInfo("$TAG disabled: $isDisabled")
        if(isDisabled) {
            return false
        }

        val minLevel = jsonConfig["min_level"].asInt
        if(minLevel > Session.getInstance().getActiveUser().level) {
            CCLog.logInfo("$TAG did not match min_level: $minLevel, User level: ${Session.getInstance().getActiveUser().level}")
            return false
        }

        val userCountry = getUserCountry()
        if(!countries.contains(userCountry)) {
            CCLog.logInfo("$TAG} did not match country $userCountry")
            return false
        }

        val currentCultureId = Session.getInstance().getCultureId()
        val languages = jsonConfig["languages"].asJsonObject.entrySet()
        // The first language key that prefixes the culture id decides the result; a missing
        // "enabled" value counts as false.
        val enabled = languages.find { (key, _) -> currentCultureId.startsWith(key) }
            ?.value?.asJsonObject?.get("enabled")?.asBoolean ?: false

        if(enabled) {
            CCLog.logInfo("$TAG user survey enabled")
            return true
        }
        else {
            CCLog.logInfo("$TAG language not enabled $currentCultureId")
            return false
        }
    }

    /**
     * Uses the same prefix match as isEnabled, so the URL comes from the entry that enabled the
     * survey. It returns "" when there is no config, no matching key or no "url". A missing
     * "languages" object throws to the caller, because this method has no catch.
     */
    fun getUrl() : String {
        val jsonConfig = this.jsonConfig ?: run {
            CCLog.logInfo("[UserSurveyUseCase] config is empty")
            return ""
        }
        val currentCultureId = Session.getInstance().getCultureId()
        val languages = jsonConfig["languages"].asJsonObject.entrySet()
        val language = languages.find { (key, _) -> currentCultureId.startsWith(key) }
            ?.value?.asJsonObject?.get("url")?.asString
        return language ?: ""
    }

    fun shouldShowModal() : Boolean {
        try {
            val jsonConfig = this.jsonConfig ?: run {
                CCLog.logInfo("[UserSurveyUseCase] config is empty")
                return false
            }

            // isEnabled runs before the match check, so its logging happens even when no match was
            // played.
            val isEnabled = isEnabled()
            if(!userPlayedAMatch) {
                CCLog.logInfo("[UserSurveyUseCase] user did not play a match")
                return false
            }

            if(!isEnabled) {
                return false
            }

            // A newer remote survey version bypasses the display interval
            val isThereNewMessage = getRemoteVersion() > getLocalVersion()

            // Example: with a remote version of 3 and a stored version of 2, the modal shows
            // regardless of the interval. onModalShown then stores 3, so the interval applies
            // again from then on.
            if(getWasEverShown() && !isThereNewMessage) {
                CCLog.logInfo("[UserSurveyUseCase] was already shown")
                val displayIntervalDays = jsonConfig["display_interval_days"].asInt
                CCLog.logInfo("$TAG display interval days $displayIntervalDays")
                val daysSinceLastShow = getDaysSinceLastShow()
                // An interval of 7 with a last display 3 days ago blocks the modal; the count is
                // whole days, truncated.
                if(displayIntervalDays > daysSinceLastShow) {
                    CCLog.logInfo("$TAG did not match interval days displayIntervalDays:$displayIntervalDays, days since last shown:$daysSinceLastShow")
                    return false
                }
            }

            CCLog.logInfo("[UserSurveyUseCase] should show modal")
            return true
        }
        catch (e:Exception) {
            CCLog.logError(e.message)
            FirebaseCrashlytics.getInstance().recordException(e);
            return false
        }
    }

    private fun getWasEverShown() : Boolean {
        return persistenceMethod.loadBoolean(USER_SURVEY_WAS_EVER_SHOWN)
    }

    private fun getDaysSinceLastShow(): Long {
        val lastShownDate = persistenceMethod.loadLong(USER_SURVEY_LAST_SHOWN_DATE)
        // When no date is stored, this counts as 0 days, so any positive interval blocks the
        // modal.
        if (lastShownDate == 0L) return 0L
        val now = Calendar.getInstance().timeInMillis
        val diff = now - lastShownDate
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    }

    fun onModalShown() {
        Analytics.logFirstOrOtherEvent(AnalyticsEvent.UserSurvey_First_Show, AnalyticsEvent.UserSurvey_Show)
        // Clearing the flag means another match must be played before the next display.
        resetUserPlayedAMatch()
        // Storing the remote version makes the newer-version bypass apply to only one display.
        persistenceMethod.saveInt(USER_SURVEY_VERSION, getRemoteVersion())
        CCLog.logInfo("$TAG Modal was Shown")
        persistenceMethod.saveLong(USER_SURVEY_LAST_SHOWN_DATE, Calendar.getInstance().timeInMillis)
        persistenceMethod.saveBoolean(USER_SURVEY_WAS_EVER_SHOWN, true)
    }

    private fun getLocalVersion() : Int {
        // The stored version defaults to 0 when none has been saved.
        val localVersion = persistenceMethod.loadInt(USER_SURVEY_VERSION, 0)
        CCLog.logInfo("$TAG local version $localVersion")
        return localVersion
    }

    private fun getRemoteVersion() : Int {
        val jsonConfig = this.jsonConfig ?: run {
            CCLog.logInfo("[UserSurveyUseCase] config is empty")
            return 0
        }

        // A missing "version" key throws; shouldShowModal catches this, but onModalShown does not.
        val remoteVersion = jsonConfig["version"].asInt
        CCLog.logInfo("$TAG remote version $remoteVersion")
        return remoteVersion
    }

    private fun resetUserPlayedAMatch() {
        userPlayedAMatch = false
    }

    /**
     * The flag stays true until the next onModalShown.
     */
    fun userPlayedAMatch() {
        CCLog.logInfo("$TAG User played a match")
        this.userPlayedAMatch = true
    }

    private fun getUserCountry(): String {
        return Session.getInstance().getActiveUser().countryId
    }

    companion object {
        const val TAG = "[UserSurveyUseCase]"
        /**
         * Renaming these keys resets the stored display history and survey version.
         */
        const val USER_SURVEY_LAST_SHOWN_DATE = "user_survey_last_shown_date"
        const val USER_SURVEY_WAS_EVER_SHOWN = "user_survey_was_ever_shown"
        const val USER_SURVEY_VERSION = "user_survey_version"
    }
}
