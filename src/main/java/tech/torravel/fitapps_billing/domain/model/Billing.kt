/*
 * Models store products as a sealed hierarchy of one-time purchases and subscriptions, each
 * carrying the SkuDetails it was built from plus parsed price fields. Subscription derives per-day
 * prices at construction from its billing period and its optional introductory period. Its
 * companion converts a price between periods through that per-day rate. Both types offer
 * createSample, which builds a SkuDetails from a hand-written JSON string, so an instance exists
 * without querying the store.
 */
package tech.torravel.fitapps_billing.domain.model

import com.android.billingclient.api.SkuDetails
import java.time.Period
import tech.torravel.fitapps_billing.utils.extensions.daysOf
import tech.torravel.fitapps_billing.utils.extensions.weeksOf

sealed class Billing {
    abstract val productId: String
    abstract val price: Double
    abstract val currencyCode: String
    abstract val skuDetails: SkuDetails

    data class InAppProduct(
        override val productId: String,
        val title: String,
        val priceText: String,
        override val price: Double,
        val currency: String,
        override val currencyCode: String,
        override val skuDetails: SkuDetails,
    ) : Billing() {
        companion object {

            /**
             * Currency is fixed to "$" and code USD, so only the price varies; priceText joins
             * them with a space, so 9.99 gives "$ 9.99".
             */
            fun createSample(price: Double): InAppProduct {
                val currency = "$"
                val priceText = "$currency $price"
                val currencyCode = "USD"
                val productId = "invalid"
                val title = "Sample in-app product"

                // The JSON marks the type as inapp and sets price_amount_micros to price times one
                // million, interpolated straight from the Double; SkuDetails parses this string,
                // so it must stay valid JSON.
                return InAppProduct(
                    productId = productId,
                    title = title,
                    priceText = priceText,
                    price = price,
                    currency = currency,
                    currencyCode = currencyCode,
                    skuDetails = SkuDetails(
                        """{"productId":"$productId","type":"inapp","title":"$title",""" +
                            """"name":"Invalid product","price":"$priceText",""" +
                            """"price_amount_micros":${price * 1_000_000},""" +
                            """"price_currency_code":"$currencyCode",""" +
                            """"description":"Invalid test product","skuDetailsToken":"dfgdfdfgU"}""",
                    ),
                )
            }
        }
    }

    data class Subscription(
        override val productId: String,
        val title: String,
        val priceText: String,
        override val price: Double,
        val currency: String,
        override val currencyCode: String,
        override val skuDetails: SkuDetails,
        val introductoryPriceText: String,
        val introductoryPrice: Double,
        val introductoryPricePeriod: Period?,
        val introductoryPriceCycles: Int,
        val trialDaysCount: Int,
        val billingPeriod: BillingPeriod,
    ) : Billing() {

        /**
         * These values are computed once per construction, and data class copy runs the
         * constructor again, so they always match the current price and period fields.
         */
        val hasTrial: Boolean = trialDaysCount > 0
        /**
         * A billing period whose day count is zero, such as INVALID's Period.ZERO, gives 0.0 here
         * rather than a division by zero.
         */
        val pricePerDay: Double = pricePerDay(billingPeriod.period, price)
        /**
         * A missing introductory period yields 0.0 instead of a rate.
         */
        val introductoryPricePerDay: Double =
            if (introductoryPricePeriod != null) {
                pricePerDay(introductoryPricePeriod, introductoryPrice)
            } else {
                0.0
            }
        /**
         * This depends only on the amount, so a positive introductoryPrice with a null period is
         * true here while introductoryPricePerDay stays 0.0.
         */
        val hasIntroductoryPrice = introductoryPrice > 0.0

        companion object {

            /**
             * Divides price by the day count of period; a count of zero or less yields 0.0 instead
             * of infinity or a negative rate.
             */
            private fun pricePerDay(
                period: Period, price: Double,
            ): Double =
                period.toDaysCount()
                    .takeIf { it > 0.0 }
                    ?.let { price / it }
                    ?: 0.0

            /**
             * This extension is reachable only through the companion and delegates the day count
             * to daysOf.
             */
            fun Period.toDaysCount(): Double =
                daysOf(period = this)

            /**
             * Equal periods return the price untouched; otherwise the per-day rate of fromPeriod
             * is scaled to the first matching unit of toPeriod, so P1Y6M counts as one year only.
             * If fromPeriod's per-day rate is 1.0, a target of P1M gives 30.4167 and P1Y gives
             * 365.0.
             */
            fun convertPrice(price: Double, fromPeriod: Period, toPeriod: Period): Double {
                return if (fromPeriod != toPeriod) {
                    return when {
                        toPeriod.years > 0 -> pricePerDay(fromPeriod, price) * 365 * toPeriod.years
                        toPeriod.months > 0 -> pricePerDay(fromPeriod, price) * 30.4167 * toPeriod.months
                        toPeriod.days >= 7 -> pricePerDay(fromPeriod, price) * 7 * toPeriod.weeksOf
                        // Day counts of zero or less, as in Period.ZERO, reach else and return the
                        // price unconverted.
                        toPeriod.days in 1..6 -> pricePerDay(fromPeriod, price) * toPeriod.days
                        else -> price
                    }
                } else {
                    price
                }
            }

            /**
             * The defaults describe a 125.0 USD monthly plan with no introductory offer;
             * trialDaysCount is always 0, so hasTrial is false for every sample.
             */
            fun createSample(
                productId: String = "invalid",
                title: String = "Sample subscription",
                price: Double = 125.0,
                currency: String = "$",
                priceText: String = "$currency $price",
                currencyCode: String = "USD",
                introductoryPrice: Double = 0.0,
                introductoryPriceText: String = "$currency $introductoryPrice",
                introductoryPricePeriod: Period? = null,
                introductoryPriceCycles: Int = 1,
                billingPeriod: BillingPeriod = BillingPeriod.MONTHLY,
            ) = Subscription(
                productId = productId,
                title = title,
                priceText = priceText,
                price = price,
                currency = currency,
                currencyCode = currencyCode,
                skuDetails = SkuDetails(
                    """{"productId":"$productId","type":"subs","title":"$title",""" +
                        """"name":"Invalid product","price":"$priceText",""" +
                        """"price_amount_micros":${price * 1_000_000},""" +
                        """"price_currency_code":"$currencyCode",""" +
                        """"description":"Invalid test product","skuDetailsToken":"dfgdfdfgU"}""",
                ),
                introductoryPriceText = introductoryPriceText,
                introductoryPrice = introductoryPrice,
                introductoryPricePeriod = introductoryPricePeriod,
                introductoryPriceCycles = introductoryPriceCycles,
                billingPeriod = billingPeriod,
                trialDaysCount = 0,
            )
        }
    }
}
