/*
 * Fetches the user's current subscriptions by calling restorePurchases on the billing manager
 * inside its runWhenConnected block.
 */
package tech.torravel.walkfit.domain.interactor.billing

import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseBilling
import tech.torravel.fitapps_billing.manager.BillingManager
import tech.torravel.fitapps_billing.manager.BillingManagerImpl

internal class LoadCurrentSubscriptionInteractor(
    billingManager: BillingManagerImpl,
) {
    /**
     * Receives the concrete implementation but uses it only through the BillingManager interface.
     */
    private val billingManager: BillingManager = billingManager

    suspend fun invoke(): List<PurchaseBilling.Subscription>? = billingManager.runWhenConnected {
        billingManager.restorePurchases()
    }

}
