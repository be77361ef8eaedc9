/*
 * Plain holder for one store purchase, exposing the acknowledged flag through Purchase's
 * isAcknowledged.
 */
package tech.torravel.fitapps_billing.domain.model.purchase

import tech.torravel.fitapps_billing.domain.model.Purchase

data class PurchaseData(
    override val token: String,
    val productId: String,
    override val orderId: String,
    val acknowledged: Boolean,
    override val isSubs: Boolean,
    override val packageName: String,
    override val purchaseTime: Long,
    override val isAutoRenewing: Boolean,
    val quantity: Int,
    override val skus: List<String>,
) : Purchase {

    override val isAcknowledged: Boolean
        get() = acknowledged
}
