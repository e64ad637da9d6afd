/*
 * Runs the erase-account dialog's logic. eraseData starts the purge, and the results come back as
 * bus events to onPurgeEvent. onPurgeEvent updates the loading flag and emits one-off actions.
 */
package com.lanrolix.stop.activity.managedata.eraseaccount

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.velbevel.cclib.framework.EventBus
import com.velbevel.cclib.framework.Injector
import com.velbevel.cclib.framework.model.Model
import com.velbevel.cclib.framework.persistence.IPersistenceMethod
import com.lanrolix.stop.core.Session
import com.lanrolix.stop.core.serverapi.PlayerGDPRPurge
import com.lanrolix.stop.extensions.default as default_
import com.lanrolix.stop.util.SingleLiveEvent
import com.squareup.otto.Subscribe

import javax.inject.Inject

class EraseAccountDialogViewModel(application: Application): AndroidViewModel(application) {
    private val isLoading = MutableLiveData<Boolean>().default_(false)
    private val actions = SingleLiveEvent<EraseAccountDialogActions>()

    fun isLoading() = isLoading
    fun getActions() = actions

    @Inject
    lateinit var playerGDPRPurge: PlayerGDPRPurge

    @Inject
    lateinit var persistenceMethod: IPersistenceMethod

    /**
     * Injection here fills the lateinit fields before eraseData can use them. Registering lets
     * purge events reach onPurgeEvent.
     */
    init {
        Injector.mComponent.inject(this)
        EventBus.getInstance().register(this)
    }

    /**
     * Stops the bus from delivering events to a cleared ViewModel.
     */
    override fun onCleared() {
        EventBus.getInstance().unregister(this)
        super.onCleared()
    }

    @Subscribe
    fun onPurgeEvent(event: PlayerGDPRPurge.Event) {
        when (event.status) {
            // postValue works from any thread. On success, loading is never reset to false.
            Model.Status.LOADING -> isLoading.postValue(true)
            Model.Status.LOADED -> {
                Session.removeSession()
                actions.postValue(EraseAccountDialogActions.OnAccountErased)
            }
            Model.Status.ERROR -> {
                isLoading.postValue(false)
                actions.postValue(EraseAccountDialogActions.OnError)
            }
            else -> {}
        }
    }

    fun eraseData() {
        // The loading flag is set before the request, so the UI reacts before any bus event
        // arrives.
        isLoading.postValue(true)
        playerGDPRPurge.load()
    }
}
