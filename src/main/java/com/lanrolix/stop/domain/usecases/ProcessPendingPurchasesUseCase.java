package com.lanrolix.stop.domain.usecases;

import com.lanrolix.stop.core.billing.StopBillingManager;

import javax.inject.Inject;

/**
 * Hands the purchases not yet acknowledged to the server, e.g. ones that were pending.
 */
public class ProcessPendingPurchasesUseCase {

    @Inject
    public ProcessPendingPurchasesUseCase() {
    }

    public void run() {
        StopBillingManager.getInstance().processPendingPurchases();
    }
}
