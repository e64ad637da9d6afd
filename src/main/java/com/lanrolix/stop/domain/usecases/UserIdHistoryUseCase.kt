/*
 * Keeps a growing list of user id and Facebook id pairs, each stamped with the time it was
 * recorded, stored as one JSON array string under a single persistence key. saveId reads the whole
 * list, appends an entry only when the pair differs from the last one, and writes the whole list
 * back.
 */
package com.lanrolix.stop.domain.usecases

import com.velbevel.cclib.framework.persistence.IPersistenceMethod
import com.lanrolix.stop.domain.entities.UserIdHistoryEntry
import com.google.gson.Gson
import com.google.gson.JsonArray
import java.util.Calendar
import javax.inject.Inject

class UserIdHistoryUseCase @Inject constructor(val persistence: IPersistenceMethod) {

    fun saveId(userId: String, facebookId: String?) {
        val userIdHistoryEntry = UserIdHistoryEntry(
            Calendar.getInstance().time,
            userId,
            facebookId
        )
        val idHistory = getIdHistory()
        val lastEntry = idHistory.lastOrNull()
        // Only consecutive repeats are skipped: A, A, B stores two entries, while A, B, A stores
        // three.
        if(lastEntry == null ||
            lastEntry.userFacebookId != facebookId ||
            lastEntry.userId != userId) {
            val newIdHistory = idHistory.toMutableList()
            newIdHistory.add(userIdHistoryEntry)
            saveNewIdHistory(newIdHistory)
        }
    }

    private fun saveNewIdHistory(newIdHistory: List<UserIdHistoryEntry>) {
        val json = Gson().toJson(newIdHistory)
        persistence.saveString(USER_ID_HISTORY, json)
    }

    fun getIdHistory(): List<UserIdHistoryEntry> {
        // A null or empty stored string means no history.
        val oldIdHistory = persistence.loadString(USER_ID_HISTORY) ?: ""
        if(oldIdHistory.isEmpty()) {
            return emptyList()
        } else {
            // Each array element is decoded separately into an entry.
            val newIdHistory = Gson().fromJson(oldIdHistory, JsonArray::class.java).map {
                Gson().fromJson(it.asJsonObject.toString(), UserIdHistoryEntry::class.java)
            }
            return newIdHistory
        }
    }

    companion object {
        const val USER_ID_HISTORY = "user_id_history"
    }
}
