package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

// Recomposition callback for the two-product composables, selected by caseIndex
class ProductPairComposable(
    val firstProduct: ImmutableHolder<Product?>,
    val secondProduct: ImmutableHolder<Product?>,
    val modifier: Modifier,
    val changedFlags: Int,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the captured flags are passed on with bit 0 always set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Only caseIndex 0 draws the header; every other value draws productPairContent.
                discountHeader(firstProduct, secondProduct, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                productPairContent(firstProduct, secondProduct, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
