/*
 * Lists the categories a failed purchase validation can report.
 */
package tech.torravel.fitapps_billing.domain.model.purchase

enum class PurchaseValidationError {
    USER_CONFLICT, VALIDATION_DELAY, OTHER
}
