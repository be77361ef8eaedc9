package tech.torravel.fitapps_billing.domain.model.product

import com.android.billingclient.api.ProductDetails
import java.time.Period
import tech.torravel.fitapps_billing.domain.model.BillingPeriod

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
    }
}
