/*
 * Asks for the notification permission only while the stored show timestamp is 0L.
 * onPermissionRequestShown stores the current time, so from then on
 * shouldAskNotificationPermission stays false. Nothing else clears that key.
 */
package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.SharedPreferencesKeys;

import javax.inject.Inject;

/**
 * The notification permission is asked for once; the date it was shown is kept.
 */
public class NotificationPermissionUseCase {

    private final IPersistenceMethod persistenceMethod;

    @Inject
    public NotificationPermissionUseCase(IPersistenceMethod persistenceMethod) {
        this.persistenceMethod = persistenceMethod;
    }

    public boolean shouldAskNotificationPermission() {
        return persistenceMethod.loadLong(SharedPreferencesKeys.NOTIFICATION_PERMISSION_LAST_SHOWN_DATE) == 0L;
    }

    public void onPermissionRequestShown() {
        persistenceMethod.saveLong(SharedPreferencesKeys.NOTIFICATION_PERMISSION_LAST_SHOWN_DATE, System.currentTimeMillis());
    }
}
