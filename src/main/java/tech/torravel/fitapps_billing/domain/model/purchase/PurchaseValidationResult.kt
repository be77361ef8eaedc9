/*
 * Validation outcome: a singleton success, or a failure carrying message, error category and
 * response code.
 */
package tech.torravel.fitapps_billing.domain.model.purchase

sealed class PurchaseValidationResult {
    object Success : PurchaseValidationResult()
    data class Failure(
        val message: String?,
        val error: PurchaseValidationError,
        val responseCode: Int
    ) : PurchaseValidationResult()
}
