/*
 * Models a purchase of a Product.InAppProduct as a Purchase, adding renewal and quantity fields.
 */
package tech.torravel.fitapps_billing.domain.model.purchase

import tech.torravel.fitapps_billing.domain.model.product.Product

data class InAppProductPurchase(
    override val token: String,
    override val orderId: String,
    override val acknowledged: Boolean,
    override val packageName: String,
    override val purchaseTime: Long,
    val isAutoRenewing: Boolean,
    val quantity: Int,
    override val product: Product.InAppProduct
): Purchase {
    /**
     * Always false here, while SubscriptionPurchase returns true.
     */
    override val isSubscription: Boolean
        get() = false
}
