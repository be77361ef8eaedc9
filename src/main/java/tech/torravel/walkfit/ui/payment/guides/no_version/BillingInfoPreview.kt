/*
 * Composable lambda that renders billingInfo with two remembered in-app products: the current one
 * built by givenPrice(29.99) and the old-price one built by givenPrice(119.99).
 */
package tech.torravel.walkfit.ui.payment.guides.no_version

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal val billingInfoPreview: @Composable () -> Unit = {
    val product = remember { ImmutableHolder(Product.InAppProduct.givenPrice(29.99)) }
    val oldPriceProduct = remember { ImmutableHolder(Product.InAppProduct.givenPrice(119.99)) }

    billingInfo(
        product = product,
        oldPriceProduct = oldPriceProduct,
    )
}
