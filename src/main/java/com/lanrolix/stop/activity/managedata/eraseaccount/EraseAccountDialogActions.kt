/*
 * The erase-account flow's outcomes: failure or an erased account.
 */
package com.lanrolix.stop.activity.managedata.eraseaccount

sealed class EraseAccountDialogActions {
    object OnError: EraseAccountDialogActions()
    object OnAccountErased: EraseAccountDialogActions()
}
