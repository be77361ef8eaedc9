/*
 * Describes a store purchase as JSON, as a sealed type with a one-time product variant and a
 * subscription variant. Each field carries matching Gson and kotlinx.serialization names, so
 * either library reads and writes the same snake_case keys.
 */
package tech.torravel.fitapps_billing2.data.model

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, the type allows only the two variants below, so a when over them needs no else
 * branch.
 */
@Serializable
sealed class PurchaseApiModel {

    /**
     * Every field is private, so it is reached only through serialization, equals, hashCode and
     * toString. Only productId may be null.
     */
    @Serializable
    data class InAppProduct(
        @SerializedName("token")
        @SerialName("token")
        private val token: String,
        @SerializedName("product_id")
        @SerialName("product_id")
        private val productId: String?,
        @SerializedName("acknowledged")
        @SerialName("acknowledged")
        private val acknowledged: Boolean,
        @SerializedName("package_name")
        @SerialName("package_name")
        private val packageName: String,
    ) : PurchaseApiModel()

    /**
     * Same shape as InAppProduct, except that the id key is subscription_id rather than
     * product_id.
     */
    @Serializable
    data class Subscription(
        @SerializedName("token")
        @SerialName("token")
        private val token: String,
        @SerializedName("subscription_id")
        @SerialName("subscription_id")
        private val subscriptionId: String?,
        @SerializedName("acknowledged")
        @SerialName("acknowledged")
        private val acknowledged: Boolean,
        @SerializedName("package_name")
        @SerialName("package_name")
        private val packageName: String,
    ) : PurchaseApiModel()

}
