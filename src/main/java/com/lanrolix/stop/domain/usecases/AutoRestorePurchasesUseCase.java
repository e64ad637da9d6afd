package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.billing.StopBillingManager;

import javax.inject.Inject;

/**
 * Restores the store's purchases once, the first time billing is connected. reset() lets it run
 * again.
 */
public class AutoRestorePurchasesUseCase {
    static final String AUTO_RESTORE_PURCHASES_DONE = "auto_restore_purchases_done";

    private final IPersistenceMethod persistenceMethod;

    @Inject
    public AutoRestorePurchasesUseCase(IPersistenceMethod persistenceMethod) {
        this.persistenceMethod = persistenceMethod;
    }

    public void run() {
        StopBillingManager billingManager = StopBillingManager.getInstance();
        if (persistenceMethod.loadBoolean(AUTO_RESTORE_PURCHASES_DONE) || !billingManager.isConnected()) {
            return;
        }
        persistenceMethod.saveBoolean(AUTO_RESTORE_PURCHASES_DONE, true);
        billingManager.restaurePurchases();
    }

    public void reset() {
        persistenceMethod.saveBoolean(AUTO_RESTORE_PURCHASES_DONE, false);
    }
}
