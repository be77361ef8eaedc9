/*
 * Declares the backend contract for purchases: restoring returns the result of the call, while
 * validating returns the server's ValidationStatus.
 */
package tech.torravel.fitapps_billing2.data.repository

import tech.torravel.fitapps_billing2.data.model.PurchaseApiModel
import tech.torravel.fitapps_billing2.domain.model.ValidationStatus
import tech.torravel.fitapps_core.data.DataResult

interface BillingRepository {

    suspend fun restorePurchases(purchases: ArrayList<PurchaseApiModel>): DataResult<*>

    suspend fun validatePurchases(purchases: ArrayList<PurchaseApiModel>): ValidationStatus
}
