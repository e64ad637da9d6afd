/*
 * Copies session facts to Firebase Analytics as user properties: buyer status, the remove-ads
 * flag, the install time and any active experiment entries.
 */
package com.lanrolix.stop.domain.usecases

import com.lanrolix.stop.core.Session
import com.google.firebase.analytics.FirebaseAnalytics

class UserPropertiesUseCase(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val session: Session,
    private val remoteConfigUseCase: RemoteConfigUseCase
) {
    fun execute() {
        firebaseAnalytics.setUserProperty("spender",
            if(session.isBuyer) "yes" else "no")

        firebaseAnalytics.setUserProperty("ads_enabled",
            if(session.playerHasRemoveAds()) "yes" else "no")

        // A non-positive first-run time skips the property. Otherwise the value is divided by
        // 1000; for example, 1700000000000 becomes "1700000000".
        if(session.firstRunTime > 0) {
            firebaseAnalytics.setUserProperty("install_date",
                (session.firstRunTime / 1000).toString())
        }

        // The experiment property is set only when an experiment exists.
        if(remoteConfigUseCase.hasExperiment()) {
            firebaseAnalytics.setUserProperty("experiment",
                remoteConfigUseCase.getABTestEntriesToUserProperty())
        }
    }
}
