package tech.torravel.fitapps_billing.domain.model.product

import com.android.billingclient.api.ProductDetails
import java.time.Period
import tech.torravel.fitapps_billing.domain.model.Billing
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.utils.extensions.daysOf

/**
 * A store product read from Play's ProductDetails: a one-time purchase or a subscription with its
 * first offer's prices.
 */
sealed class Product {
    abstract val productId: String
    abstract val title: String
    abstract val priceText: String
    abstract val price: Double
    abstract val currencyCode: String
    abstract val productDetails: ProductDetails?

    data class InAppProduct(
        override val productId: String,
        override val title: String,
        override val priceText: String,
        override val price: Double,
        override val currencyCode: String,
        override val productDetails: ProductDetails?,
    ) : Product()

    data class Subscription(
        override val productId: String,
        override val title: String,
        override val priceText: String,
        override val price: Double,
        override val currencyCode: String,
        override val productDetails: ProductDetails?,
        val billingPeriod: BillingPeriod,
        val introductoryPrice: Double,
        val introductoryPeriod: Period?,
        val introductoryCycles: Int,
        val trialDaysCount: Int,
    ) : Product() {
        val hasFreeTrial: Boolean get() = trialDaysCount > 0
        val hasTrial: Boolean get() = hasFreeTrial

        /** The offer's first phase: the free trial's days, else the introductory period. */
        val trialPeriod: Period? get() = if (hasFreeTrial) Period.ofDays(trialDaysCount) else introductoryPeriod

        /** What the trial phase costs: nothing for a free trial, else the introductory price. */
        val trialPrice: Double get() = if (hasFreeTrial) 0.0 else introductoryPrice

        /** Price per day of the billing period, so plans of different lengths compare. */
        val unitPrice: Double get() = pricePerDay(price, billingPeriod.period)

        /** Price per day of the trial phase; 0.0 without one. */
        val trialUnitPrice: Double get() = trialPeriod?.let { pricePerDay(trialPrice, it) } ?: 0.0

        private fun pricePerDay(price: Double, period: Period): Double =
            daysOf(period).takeIf { it > 0.0 }?.let { price / it } ?: 0.0

        /** The store id of the product. */
        val skuId: String get() = productId

        /** True when the offer starts with a trial phase (free or introductory). */
        val isSubscriptionWithTrial: Boolean get() = trialPeriod != null

        /** The trial phase's period, shown as the price period of a trial offer; null without one. */
        val dailySubscriptionPeriod: Period? get() = trialPeriod

        /** What the trial phase costs, or the full price without a trial. */
        val dailySubscriptionPrice: Double get() = if (isSubscriptionWithTrial) trialPrice else price

        companion object {
            /** Scales a price from one period to another through its per-day rate. */
            fun convertPrice(price: Double, fromPeriod: Period, toPeriod: Period): Double =
                Billing.Subscription.convertPrice(price, fromPeriod, toPeriod)

            /** A sample monthly subscription with no store details, for previews. */
            fun mock(price: Double = 9.99): Subscription = create(price = price)

            /** A sample subscription with no store details; a trial is set by trialPeriod. */
            fun create(
                price: Double = 9.99,
                trialPrice: Double = 0.0,
                trialPeriod: Period? = null,
                period: BillingPeriod = BillingPeriod.MONTHLY,
            ): Subscription = Subscription(
                productId = "sample",
                title = "Sample subscription",
                priceText = "$$price",
                price = price,
                currencyCode = "USD",
                productDetails = null,
                billingPeriod = period,
                introductoryPrice = trialPrice,
                introductoryPeriod = trialPeriod,
                introductoryCycles = if (trialPeriod != null) 1 else 0,
                trialDaysCount = 0,
            )
        }
    }
}
