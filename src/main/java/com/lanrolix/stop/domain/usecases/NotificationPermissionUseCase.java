package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import javax.inject.Inject;

/**
 * The notification permission is asked for once.
 */
public class NotificationPermissionUseCase {
    static final String NOTIFICATION_PERMISSION_ASKED = "notification_permission_asked";

    private final IPersistenceMethod persistenceMethod;

    @Inject
    public NotificationPermissionUseCase(IPersistenceMethod persistenceMethod) {
        this.persistenceMethod = persistenceMethod;
    }

    public boolean shouldAskNotificationPermission() {
        return !persistenceMethod.loadBoolean(NOTIFICATION_PERMISSION_ASKED);
    }

    public void onPermissionRequestShown() {
        persistenceMethod.saveBoolean(NOTIFICATION_PERMISSION_ASKED, true);
    }
}
