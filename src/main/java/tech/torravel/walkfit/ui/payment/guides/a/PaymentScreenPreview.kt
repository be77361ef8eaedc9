/*
 * Renders PaymentScreen with a bundle product at 29.99 and a yearly product at 119.99. Both are
 * one-time purchase products held in remembered ImmutableHolder wrappers.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

@Composable
private fun PaymentScreenPreview() {
    // Each holder is created once and kept across recompositions, so PaymentScreen receives stable
    // instances.
    val bundlePrice = remember { ImmutableHolder(Product.InAppProduct.createOneTimePurchaseProduct(price = 29.99)) }
    val yearPrice = remember { ImmutableHolder(Product.InAppProduct.createOneTimePurchaseProduct(price = 119.99)) }
    PaymentScreen(
        bundlePrice = bundlePrice,
        yearPrice = yearPrice
    )
}
