/*
 * Stores two product holders and a modifier and, when invoked in composition, hands them to
 * discountHeader for caseIndex 0 or to productPairContent for every other index.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

// Recomposition callback for the two-product composables, selected by caseIndex
class ProductPairComposable(
    val firstProduct: ImmutableHolder<Product?>,
    val secondProduct: ImmutableHolder<Product?>,
    val modifier: Modifier,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // Holders are passed in their stored order, and their values may be null.
                discountHeader(firstProduct, secondProduct, modifier)
            }
            else -> {
                productPairContent(firstProduct, secondProduct, modifier)
            }
        }
    }
}
