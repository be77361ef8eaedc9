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
     * Only the first SKU becomes productId; a purchase with an empty skus list makes first()
     * throw.
     */
    override fun map(from: Purchase): PurchaseApiModel = if (from.isSubscription) {
        PurchaseApiModel.Subscription(
            orderId = from.orderId,
            productId = from.skus.first(),
            purchaseToken = from.purchaseToken,
            isAutoRenewing = from.isAutoRenewing
        )
    } else {
        PurchaseApiModel.InAppProduct(
            orderId = from.orderId,
            productId = from.skus.first(),
            purchaseToken = from.purchaseToken,
            isAutoRenewing = from.isAutoRenewing
        )
    }
}
