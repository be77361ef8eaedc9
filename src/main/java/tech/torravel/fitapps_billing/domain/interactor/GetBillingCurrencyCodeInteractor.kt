package tech.torravel.fitapps_billing.domain.interactor

import tech.torravel.fitapps_billing.billing_manager.BillingManager

/** The store's currency code for the given products, or null when the store gives none. */
class GetBillingCurrencyCodeInteractor(private val billingManager: BillingManager) {

    suspend operator fun invoke(productIds: Set<String>): String? = billingManager.getCurrencyCode(productIds)
}
