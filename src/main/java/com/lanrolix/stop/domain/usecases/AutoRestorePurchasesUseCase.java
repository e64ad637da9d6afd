package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.google.billing.PurchasedItemVO;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.core.SharedPreferencesKeys;
import com.lanrolix.stop.core.billing.StopBillingManager;

import javax.inject.Inject;

/**
 * Restores the store's purchases once, the first time billing is connected and the store answers
 * its purchases query; a failed query is tried again at the next run. reset() lets it run again.
 */
public class AutoRestorePurchasesUseCase {

    private final IPersistenceMethod persistenceMethod;

    @Inject
    public AutoRestorePurchasesUseCase(IPersistenceMethod persistenceMethod) {
        this.persistenceMethod = persistenceMethod;
    }

    public void run() {
        final StopBillingManager billingManager = StopBillingManager.getInstance();
        if (persistenceMethod.loadBoolean(SharedPreferencesKeys.HAS_RESTORED_PURCHASES) || !billingManager.isConnected()) {
            return;
        }
        billingManager.getPurchasedItems(new CCSimpleHandler<PurchasedItemVO[]>() {
            @Override
            public void onSuccess(PurchasedItemVO[] items) {
                persistenceMethod.saveBoolean(SharedPreferencesKeys.HAS_RESTORED_PURCHASES, true);
                billingManager.restaurePurchases();
            }

            @Override
            public void onError(Object responseCode) {
                CCLog.logDebug("[RESTORE] purchases query failed: " + responseCode);
            }
        });
    }

    public void reset() {
        persistenceMethod.saveBoolean(SharedPreferencesKeys.HAS_RESTORED_PURCHASES, false);
    }
}
