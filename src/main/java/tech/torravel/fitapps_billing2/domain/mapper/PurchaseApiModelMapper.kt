/*
 * Converts a billing-library Purchase into the API model, choosing Subscription or InAppProduct by
 * isSubs and copying the same four fields into either.
 */
package tech.torravel.fitapps_billing2.domain.mapper

import tech.torravel.fitapps_arch.mapper.Mapper
import tech.torravel.fitapps_billing.domain.model.Purchase
import tech.torravel.fitapps_billing2.data.model.PurchaseApiModel

class PurchaseApiModelMapper : Mapper<Purchase, PurchaseApiModel> {
    /**
     * The purchase's first SKU goes under subscription_id for subscriptions, product_id otherwise;
     * a purchase with an empty skus list makes first() throw.
     */
    override fun map(from: Purchase): PurchaseApiModel = if (from.isSubs) {
        PurchaseApiModel.Subscription(
            token = from.token,
            subscriptionId = from.skus.first(),
            acknowledged = from.isAcknowledged,
            packageName = from.packageName
        )
    } else {
        PurchaseApiModel.InAppProduct(
            token = from.token,
            productId = from.skus.first(),
            acknowledged = from.isAcknowledged,
            packageName = from.packageName
        )
    }
}
