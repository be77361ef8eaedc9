/*
 * Declares the backend contract for purchases: restoring sends them with no result, while
 * validating returns the server's ValidationStatus.
 */
package tech.torravel.fitapps_billing2.data.repository

import tech.torravel.fitapps_billing2.data.model.PurchaseApiModel
import tech.torravel.fitapps_billing2.domain.model.ValidationStatus

interface BillingRepository {

    suspend fun restorePurchases(purchases: ArrayList<PurchaseApiModel>)

    suspend fun validatePurchases(purchases: ArrayList<PurchaseApiModel>): ValidationStatus
}
