/*
 * Converts a billing-library Purchase into the API model, choosing Subscription or InAppProduct by
 * isSubscription and copying the same four fields into either.
 */
package tech.torravel.fitapps_billing2.domain.mapper

import tech.torravel.fitapps_arch.mapper.Mapper
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase
import tech.torravel.fitapps_billing2.data.model.PurchaseApiModel

class PurchaseApiModelMapper : Mapper<Purchase, PurchaseApiModel> {
    /**
     * The purchase's product id goes under subscription_id for subscriptions, product_id otherwise.
     */
    override fun map(from: Purchase): PurchaseApiModel = if (from.isSubscription) {
        PurchaseApiModel.Subscription(
            token = from.token,
            subscriptionId = from.product.productId,
            acknowledged = from.acknowledged,
            packageName = from.packageName
        )
    } else {
        PurchaseApiModel.InAppProduct(
            token = from.token,
            productId = from.product.productId,
            acknowledged = from.acknowledged,
            packageName = from.packageName
        )
    }
}
