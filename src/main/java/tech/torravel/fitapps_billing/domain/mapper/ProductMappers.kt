package tech.torravel.fitapps_billing.domain.mapper

import com.android.billingclient.api.ProductDetails
import java.time.Period
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product

object InAppProductMapper {

    /**
     * Details without a one-time offer are dropped.
     */
    fun map(details: List<ProductDetails>): List<Product.InAppProduct> = details.mapNotNull { productDetails ->
        val offer = productDetails.oneTimePurchaseOfferDetails ?: return@mapNotNull null
        Product.InAppProduct(
            productId = productDetails.productId,
            title = BaseBillingMapper.stripParenthesisSuffix(productDetails.title),
            priceText = offer.formattedPrice,
            price = offer.priceAmountMicros / 1e6,
            currencyCode = offer.priceCurrencyCode,
            productDetails = productDetails,
        )
    }
}

object SubscriptionMapper {

    /**
     * Reads the first offer, as purchases use it: its last pricing phase is the base price, a free
     * phase before it is the trial and a paid one the introductory price. Details without an
     * offer are dropped; a billing period matching no BillingPeriod key gives INVALID.
     */
    fun map(details: List<ProductDetails>): List<Product.Subscription> = details.mapNotNull { productDetails ->
        val phases = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        val base = phases?.lastOrNull() ?: return@mapNotNull null
        val earlier = phases.dropLast(1)
        val trial = earlier.firstOrNull { it.priceAmountMicros == 0L }
        val intro = earlier.firstOrNull { it.priceAmountMicros > 0L }
        Product.Subscription(
            productId = productDetails.productId,
            title = BaseBillingMapper.stripParenthesisSuffix(productDetails.title),
            priceText = base.formattedPrice,
            price = base.priceAmountMicros / 1e6,
            currencyCode = base.priceCurrencyCode,
            productDetails = productDetails,
            billingPeriod = BillingPeriod.values().find { it.key == base.billingPeriod } ?: BillingPeriod.INVALID,
            introductoryPrice = (intro?.priceAmountMicros ?: 0L) / 1e6,
            introductoryPeriod = intro?.let { runCatching { Period.parse(it.billingPeriod) }.getOrNull() },
            introductoryCycles = intro?.billingCycleCount ?: 0,
            trialDaysCount = trial?.let { runCatching { Period.parse(it.billingPeriod).days }.getOrNull() } ?: 0,
        )
    }
}
