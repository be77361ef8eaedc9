package tech.torravel.fitapps_billing.domain.interactor

import tech.torravel.fitapps_billing.billing_manager.BillingManager

/** Whether the store knows every one of the given product ids. */
class ValidateBillingProductsInteractor(private val billingManager: BillingManager) {

    suspend operator fun invoke(productIds: Set<String>): Boolean = billingManager.validateProductIds(productIds).isValid
}
