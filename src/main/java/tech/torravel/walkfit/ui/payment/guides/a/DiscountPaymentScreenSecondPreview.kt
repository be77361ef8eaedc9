/*
 * Renders DiscountHeader alone, with a bundle product at 199.99 and a full-price product at 19.99.
 * Both are one-time purchase products held in remembered ImmutableHolder wrappers.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

@Composable
private fun DiscountPaymentScreenSecondPreview() {
    // This bundle price differs from the 29.99 used in the other previews.
    val bundlePrice = remember { ImmutableHolder(Product.InAppProduct.createOneTimePurchaseProduct(price = 199.99)) }
    val fullPrice = remember { ImmutableHolder(Product.InAppProduct.createOneTimePurchaseProduct(price = 19.99)) }
    DiscountHeader(
        bundlePrice = bundlePrice,
        fullPrice = fullPrice
    )
}
