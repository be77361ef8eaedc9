/*
 * Renders DiscountPaymentScreen with three one-time purchase products, priced 29.99 for the
 * bundle, 119.99 for the year and 19.99 for the full price. Each product is wrapped in a
 * remembered ImmutableHolder.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

@Composable
private fun DiscountPaymentScreenPreview() {
    // remember without keys creates each holder once per composition, so recompositions pass the
    // same instances instead of building new products.
    val bundlePrice = remember { ImmutableHolder(Product.InAppProduct.createOneTimePurchaseProduct(price = 29.99)) }
    val yearPrice = remember { ImmutableHolder(Product.InAppProduct.createOneTimePurchaseProduct(price = 119.99)) }
    val fullPrice = remember { ImmutableHolder(Product.InAppProduct.createOneTimePurchaseProduct(price = 19.99)) }
    DiscountPaymentScreen(
        bundlePrice = bundlePrice,
        yearPrice = yearPrice,
        fullPrice = fullPrice
    )
}
