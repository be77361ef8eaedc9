/*
 * Contract for a suspending step that confirms a single Purchase.
 */
package tech.torravel.fitapps_billing.domain.interactor

import tech.torravel.fitapps_billing.domain.model.Purchase

interface IConfirmPurchaseInteractor {
    suspend fun confirmPurchase(purchase: Purchase)
}
