package tech.torravel.fitapps_billing.domain.model.restore

/**
 * Pairs a restore outcome with the list of purchases involved.
 */
internal data class RestorePurchaseResult(
    val result: RestoreResult,
    val purchases: List<Purchase>
)
