/*
 * Pushes ad keywords into the AppLovin SDK's targeting data, implementing KeywordsHandler for that
 * ad network.
 */
package com.lanrolix.stop.domain.usecases

import android.app.Application

import com.applovin.sdk.AppLovinSdk

class AppLovingKeywordsHandler(val application: Application) : KeywordsHandler {

  override fun cleanTags() {
    AppLovinSdk.getInstance(application).targetingData.clearAll()
  }

  override fun updateTags(currentRwdKeyWord: String, currentIntKeyWord: String, currentBanKeyWord: String) {
    // Every earlier targeting value is cleared, as in cleanTags, before the three keywords are set
    // in parameter order.
    AppLovinSdk.getInstance(application).targetingData.clearAll()

    val keywords = listOf(currentRwdKeyWord, currentIntKeyWord, currentBanKeyWord)
    AppLovinSdk.getInstance(application).targetingData.setKeywords(keywords)

  }
}
