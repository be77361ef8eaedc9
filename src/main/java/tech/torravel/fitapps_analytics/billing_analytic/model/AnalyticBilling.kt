/*
 * Models the two billable product kinds, which share price, currency and product id. Because the
 * hierarchy is sealed, the tracker's when expressions can cover every case.
 */
package tech.torravel.fitapps_analytics.billing_analytic.model

import java.time.Period

sealed class AnalyticBilling {
    abstract val price: Double
    abstract val currencyCode: String
    abstract val productId: String

    data class InAppProduct(
        override val price: Double,
        override val currencyCode: String,
        override val productId: String,
    ) : AnalyticBilling()

    /**
     * hasTrial decides whether trialDaysCount is reported. A null introductoryPricePeriod
     * suppresses the intro keys.
     */
    data class Subscription(
        override val price: Double,
        override val currencyCode: String,
        override val productId: String,
        val introductoryPrice: Double?,
        val introductoryPricePeriod: Period?,
        val trialDaysCount: Int,
        val hasTrial: Boolean,
        val period: Period,
    ) : AnalyticBilling()
}
