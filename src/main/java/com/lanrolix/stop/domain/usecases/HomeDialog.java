package com.lanrolix.stop.domain.usecases;

/**
 * The home screen dialog HomeDialogsManager showed on one refresh.
 */
public enum HomeDialog {
    NONE,
    LIVES_MODAL,
    INTERSTITIAL,
    RATE_THIS_APP,
    CODY,
    AMBASSADORS,
    COMMUNITY,
    USER_SURVEY
}
