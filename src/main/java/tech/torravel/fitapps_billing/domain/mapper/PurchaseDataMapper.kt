/*
 * Converts a Purchase and a subscription flag into PurchaseData. map only delegates to the
 * companion's toPurchaseData, so callers can use either one. Keys are read from c with opt
 * getters, so an absent key takes the default given in the call.
 */
package tech.torravel.fitapps_billing.domain.mapper

import com.android.billingclient.api.Purchase
import tech.torravel.fitapps_arch.mapper.Mapper
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseData

class PurchaseDataMapper : Mapper<PurchaseDataMapper.Params, PurchaseData> {
    companion object {
        fun toPurchaseData(params: Params): PurchaseData {
            val purchase = params.purchase
            val json = org.json.JSONObject(purchase.originalJson)

            // token falls back to purchaseToken when absent, acknowledged defaults to true and
            // quantity defaults to 1. productId is the first element of products, and first() throws
            // NoSuchElementException when that is empty.
            return PurchaseData(
                token = json.optString("token", json.optString("purchaseToken")),
                productId = purchase.products.first(),
                orderId = json.optString("orderId"),
                acknowledged = json.optBoolean("acknowledged", true),
                isSubs = params.isSubscription,
                packageName = json.optString("packageName"),
                purchaseTime = json.optLong("purchaseTime"),
                isAutoRenewing = json.optBoolean("autoRenewing"),
                quantity = json.optInt("quantity", 1),
                skus = purchase.products,
            )
        }
    }

    override fun map(from: Params): PurchaseData {
        return toPurchaseData(from)
    }

    data class Params(
        val purchase: Purchase,
        val isSubscription: Boolean,
    )
}
