/*
 * Models a billing product as either a subscription or a one-time in-app product. The sealed
 * parent shares price, currency code and product id, so callers can branch exhaustively with when.
 */
package tech.torravel.fitapps_analytics.features.billing.model

import java.time.Period

sealed class AnalyticBillingProduct {
    abstract val currencyCode: String
    abstract val price: Double
    abstract val productId: String

    /**
     * The duration helpers read period and introductoryPricePeriod. trialDaysCount is only
     * reported when hasTrial is true.
     */
    data class Subscription(
        override val price: Double,
        override val currencyCode: String,
        override val productId: String,
        val introductoryPrice: Double?,
        val introductoryPricePeriod: Period?,
        val trialDaysCount: Int,
        val hasTrial: Boolean,
        val period: Period
    ) : AnalyticBillingProduct()

    data class InAppProduct(
        override val currencyCode: String,
        override val price: Double,
        override val productId: String,
    ) : AnalyticBillingProduct() {

        /**
         * Combines the three fields with multiply-by-31 steps. Since equals compares the same
         * fields, equal products hash alike.
         */
        override fun hashCode(): Int {
            var result = price.hashCode()
            result = 31 * result + currencyCode.hashCode()
            result = 31 * result + productId.hashCode()
            return result
        }

        override fun toString(): String =
            "InAppProduct(price=$price, currencyCode=$currencyCode, productId=$productId)"
    }
}
