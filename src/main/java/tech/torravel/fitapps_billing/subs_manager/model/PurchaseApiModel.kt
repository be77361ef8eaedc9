package tech.torravel.fitapps_billing.subs_manager.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A store purchase as the subscription manager takes it.
 */
@Serializable
internal sealed class PurchaseApiModel {

    @Serializable
    @SerialName("subscription")
    data class Subscription(
        @SerialName("purchase_token") val purchaseToken: String,
        @SerialName("product_id") val productId: String,
        @SerialName("package_name") val packageName: String,
        @SerialName("acknowledged") val acknowledged: Boolean,
    ) : PurchaseApiModel()

    @Serializable
    @SerialName("in_app_product")
    data class InAppProduct(
        @SerialName("purchase_token") val purchaseToken: String,
        @SerialName("product_id") val productId: String,
        @SerialName("package_name") val packageName: String,
        @SerialName("acknowledged") val acknowledged: Boolean,
    ) : PurchaseApiModel()
}
