package com.lanrolix.stop.domain.usecases

import android.app.Application

import com.velbevel.cclib.framework.EventBus
import com.velbevel.cclib.framework.model.Model
import com.lanrolix.stop.core.serverapi.CultureList
import com.lanrolix.stop.domain.entities.Culture
import com.squareup.otto.Subscribe

import java.util.Locale

/**
 * "pt-BR" gives Locale("pt", "BR") and "ru" gives Locale("ru"). A null code gives the default
 * locale.
 */
fun cultureCodeToLocale(code: String?): Locale {
    if (code == null) return Locale.getDefault()
    val parts = code.split("-", "_")
    return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
}

/**
 * Keeps the cultures of the last loaded CultureList. Registered on the bus for its whole life, so
 * a culture list loaded by anyone refreshes it.
 */
class CultureUseCase(application: Application, private val cultureList: CultureList, eventBus: EventBus) {

    interface CultureUseCaseCallback {
        fun onLoading()
        fun onLoaded()
        fun onError()
    }

    private var cultures: List<Culture> = emptyList()
    private val callbacks = mutableListOf<CultureUseCaseCallback>()

    init {
        eventBus.register(this)
    }

    fun shouldLoad(): Boolean = cultures.isEmpty()

    /**
     * Every callback given while a load is running is told of its end.
     */
    fun loadCultures(callback: CultureUseCaseCallback) {
        callbacks.add(callback)
        cultureList.load()
    }

    @Subscribe
    fun onCultureListEvent(event: CultureList.Event) {
        when (event.status) {
            Model.Status.LOADING -> callbacks.toList().forEach { it.onLoading() }
            Model.Status.LOADED -> {
                cultures = cultureList.getResponse().records?.map {
                    Culture(it.cultureId, it.culture, it.iso ?: emptyArray(), it.letters ?: emptyArray())
                } ?: emptyList()
                finish().forEach { it.onLoaded() }
            }
            Model.Status.ERROR -> finish().forEach { it.onError() }
            else -> {}
        }
    }

    private fun finish(): List<CultureUseCaseCallback> {
        val done = callbacks.toList()
        callbacks.clear()
        return done
    }

    /**
     * Matches the culture id, then the ISO codes, ignoring case. Null when none matches.
     */
    fun getCultureByLocale(cultureId: String?): Culture? {
        return cultures.firstOrNull { it.id.equals(cultureId, true) }
            ?: cultures.firstOrNull { culture -> culture.iso.any { it.equals(cultureId, true) } }
    }

    fun getCultureByIndex(index: Int): Culture = cultures[index]

    fun getLanguagesNames(): Array<String> = cultures.map { it.name }.toTypedArray()
}
