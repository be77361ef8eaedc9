package tech.torravel.walkfit.domain.user.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import tech.torravel.fitapps_billing2.domain.interactor.ValidatePurchasesInteractor;

import tech.torravel.fitapps_billing.manager.BillingManager;

import tech.torravel.fitapps_billing2.ui.worker.BaseValidatePurchasesWorker;

/**
 * Hands the base worker its billing manager and validation interactor through the overridden
 * getters. Because its constructor takes four arguments, WorkManager's default factory cannot
 * build it; a custom WorkerFactory must.
 */
public final class ValidatePurchasesWorker extends BaseValidatePurchasesWorker {
    public final BillingManager billingManager;
    public final ValidatePurchasesInteractor validateSubscriptionsInteractor;

    public ValidatePurchasesWorker(final Context appContext,
                                   final WorkerParameters params,
                                   final BillingManager billingManager,
                                   final ValidatePurchasesInteractor validateSubscriptionsInteractor) {
        super(appContext, params);
        this.billingManager = billingManager;
        this.validateSubscriptionsInteractor = validateSubscriptionsInteractor;
    }

    @Override
    public ValidatePurchasesInteractor getValidatePurchasesInteractor() {
        return validateSubscriptionsInteractor;
    }

    @Override
    public BillingManager getBillingManager() {
        return billingManager;
    }
}
