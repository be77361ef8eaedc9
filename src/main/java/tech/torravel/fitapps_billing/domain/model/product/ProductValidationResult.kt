/*
 * Holds the subscription and in-app ids that passed, plus an overall flag.
 */
package tech.torravel.fitapps_billing.domain.model.product

data class ProductValidationResult(
    val validSubscriptionIds: Set<String>,
    val validInAppProductIds: Set<String>,
    val isValid: Boolean
)
