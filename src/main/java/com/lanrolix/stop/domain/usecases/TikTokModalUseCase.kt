/*
 * Decides whether a modal should be shown, using a JSON object read once from the remote config
 * key "tiktok_config" when the class is built, the active session's install time, level, country
 * and culture id, and two persisted values that record past displays. shouldShowModal first runs
 * the eligibility checks in isEnabled, then enforces a minimum number of days between displays,
 * but only once the modal has been shown before. onModalShown should be called after each display,
 * because it stores the timestamp and the shown flag that later checks read. Any exception during
 * the check, such as a missing config field, is logged and reported, and the result is false.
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
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Remote config is read only in init, so values fetched after construction do not reach this
 * instance.
 */
class TikTokModalUseCase @Inject constructor(
    private val persistenceMethod: IPersistenceMethod,
    firebaseRemoteConfig: FirebaseRemoteConfig
) {
    /**
     * Stays null when the remote string is blank or fails to parse; every public check then
     * returns false.
     */
    private var jsonConfig: JsonObject? = null
    /**
     * When the config is missing, this list is empty, so the country check fails for every user.
     */
    var countries: List<String>
    /**
     * Uses the default locale and time zone, so a parsed user_min_install_date is local midnight.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    init {
        try {
            val t = firebaseRemoteConfig.getString("tiktok_config")
            val config = Gson().fromJson(t, JsonObject::class.java)
            // A missing "countries" array throws here, before jsonConfig is assigned, so the whole
            // config is discarded.
            this.countries = config?.let { it["countries"].asJsonArray.map { element -> element.asString } } ?: emptyList()
            jsonConfig = config
        } catch (e: Exception) {
            CCLog.logInfo("[TikTokUseCase] config not loaded")
            this.countries = emptyList()
        }
    }

    private fun isEnabled(): Boolean {
        val jsonConfig = this.jsonConfig ?: run {
            CCLog.logInfo("[TikTokUseCase] config is empty")
            return false
        }
        // A missing "disabled" key makes asBoolean throw; the exception reaches the catch in
        // shouldShowModal.
        val isDisabled = jsonConfig["disabled"].asBoolean
        CCLog.logInfo("$TAG disabled: $isDisabled")
        if (isDisabled) {
            return false
        }

        // Install time truncated to the start of its day
        val installedDate = Calendar.getInstance().apply {
            timeInMillis = Session.getInstance().getFirstRunTime()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        CCLog.logInfo("$TAG installedDate: ${Date(installedDate)} formated: ${simpleDateFormat.format(Date(installedDate))}")
        if(installedDate == 0L) {
            return false
        }
        // A missing key returns false. A malformed date throws ParseException. Both sides are
        // local midnights, so a user who installed on the minimum date itself passes.
        val minInstallDate = jsonConfig["user_min_install_date"]?.asString?.let { simpleDateFormat.parse(it) } ?: return false
        CCLog.logInfo("$TAG minInstallDate: ${simpleDateFormat.format(minInstallDate)}")
        if (installedDate < minInstallDate.time) {
            CCLog.logInfo("$TAG did not match minInstallDate")
            return false
        }

        // A user whose level equals min_level passes.
        val minLevel = jsonConfig["min_level"].asInt
        if (minLevel > Session.getInstance().getActiveUser().level) {
            CCLog.logInfo("$TAG did not match min_level: $minLevel, User level: ${Session.getInstance().getActiveUser().level}")
            return false
        }

        val userCountry = getUserCountry()
        // Needs an exact match with one of the configured country ids.
        if (!countries.contains(userCountry)) {
            CCLog.logInfo("$TAG did not match country $userCountry")
            return false
        }

        val currentCultureId = Session.getInstance().getCultureId()
        val languages = jsonConfig["languages"].asJsonObject.entrySet()
        // The first language key that prefixes the culture id wins; for example, key "es" matches
        // "es-MX". A missing entry or a missing "enabled" value gives false.
        return languages.find { (key, _) -> currentCultureId.startsWith(key) }
            ?.value?.asJsonObject?.get("enabled")?.asBoolean ?: false
    }

    fun shouldShowModal(): Boolean {
        try {
            val jsonConfig = this.jsonConfig ?: run {
                CCLog.logInfo("$TAG config is empty")
                return false
            }

            val isEnabled = isEnabled()
            if(!isEnabled) {
                return false
            }

            val wasEverShown = getWasEverShown()
            if (wasEverShown) {
                CCLog.logInfo("$TAG was already shown")
                val displayIntervalDays = jsonConfig["display_interval_days"].asInt
                CCLog.logInfo("$TAG display interval days $displayIntervalDays")
                val daysSinceLastShow = getDaysSinceLastShow()
                // Example: with an interval of 7 and a last display 3 days ago, 7 > 3 returns
                // false; the modal shows again from day 7.
                if (displayIntervalDays > daysSinceLastShow) {
                    CCLog.logInfo("$TAG did not match interval days displayIntervalDays:$displayIntervalDays, days since last shown:$daysSinceLastShow")
                    return false
                }
            }

            CCLog.logInfo("$TAG should show modal")
            return true
        }
        catch (e:Exception) {
            CCLog.logError(e.message)
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
    }

    private fun getWasEverShown() : Boolean {
        return persistenceMethod.loadBoolean(TIKTOK_MODAL_WAS_EVER_SHOWN)
    }

    private fun getDaysSinceLastShow(): Long {
        val lastShownDate = persistenceMethod.loadLong(TIKTOK_MODAL_LAST_SHOWN_DATE)
        // If no date is stored, this returns 0 days, so any positive interval blocks the modal.
        if (lastShownDate == 0L) return 0L
        val now = Calendar.getInstance().timeInMillis
        val diff = now - lastShownDate
        // Truncates to whole days, so 6 days and 23 hours counts as 6.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    }

    private fun getUserCountry(): String {
        return Session.getInstance().getActiveUser().countryId
    }

    /**
     * Writes the timestamp before the flag; both keys feed the interval check in shouldShowModal.
     */
    fun onModalShown() {
        CCLog.logInfo("$TAG Modal was Shown")
        Analytics.logFirstOrOtherEvent(AnalyticsEvent.TiktokLive_First_Show, AnalyticsEvent.TiktokLive_Show)
        persistenceMethod.saveLong(TIKTOK_MODAL_LAST_SHOWN_DATE, Calendar.getInstance().timeInMillis)
        persistenceMethod.saveBoolean(TIKTOK_MODAL_WAS_EVER_SHOWN, true)
    }

    companion object {
        const val TAG = "[TikTokUseCase]"
        /**
         * Renaming either key resets the display history for existing installs.
         */
        const val TIKTOK_MODAL_LAST_SHOWN_DATE = "tiktok_modal_last_shown_date"
        const val TIKTOK_MODAL_WAS_EVER_SHOWN = "tiktok_modal_was_ever_shown"
    }
}
