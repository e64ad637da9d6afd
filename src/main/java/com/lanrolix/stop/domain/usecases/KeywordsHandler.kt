/*
 * Contract for clearing ad targeting tags or replacing them with three keyword strings.
 */
package com.lanrolix.stop.domain.usecases

interface KeywordsHandler {

  fun cleanTags()

  fun updateTags(currentRwdKeyWord: String, currentIntKeyWord: String, currentBanKeyWord: String)
}
