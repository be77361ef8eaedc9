package tech.torravel.fitapps_billing.domain.model

/**
 * A store purchase as the Billing-based manager sees it: the flags and product ids read from the
 * store's record, without a resolved product. PurchaseData holds one, and PurchaseBilling wraps
 * one with the Billing products it covers.
 */
interface Purchase {
    val packageName: String
    val token: String
    val orderId: String
    val isAutoRenewing: Boolean
    val isSubs: Boolean
    val purchaseTime: Long
    val isAcknowledged: Boolean
    val skus: List<String>
}
