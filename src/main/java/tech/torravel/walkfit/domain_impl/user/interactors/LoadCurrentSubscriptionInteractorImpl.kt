/*
 * Loads the user's subscription purchases by running the billing manager's load inside its
 * whileConnected block.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.walkfit.domain.user.interactors.LoadCurrentSubscriptionInteractor

@Bound
internal class LoadCurrentSubscriptionInteractorImpl @Inject constructor(
    private val billingManager: BillingManagerImpl,
) : LoadCurrentSubscriptionInteractor {

    /**
     * Returns whatever whileConnected yields, which may be null, so callers must handle a missing
     * list as well as an empty one.
     */
    override suspend fun invoke(): List<SubscriptionPurchase>? =
        billingManager.whileConnected {
            billingManager.loadSubscriptionPurchases()
        }
}
