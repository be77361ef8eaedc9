/*
 * Holds the arguments of one product call and runs that call again whenever it is invoked with a
 * Composer, choosing among three product composables by the integer variant. Every field is set at
 * construction and passed on unchanged, except changed, whose lowest bit is set first. The Int
 * given to invoke is not used.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

internal class UnlockC34ComposableLambda(
    private val enabled: Boolean,
    private val productState: UnlockC34ProductState,
    private val onProductClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The variant selects which product composable is restarted
        when (variant) {
            // Variant 0 calls the plain product and 1 calls the pulsar product. Any other value,
            // negatives included, falls through to the no-animation product.
            0 -> UnlockC34Product(
                enabled = enabled,
                productState = productState,
                onProductClick = onProductClick,
                modifier = modifier,
                composer = composer,
                changed = RecomposeScopeImplKt.a(changed or 1),
            )
            1 -> PulsarUnlockC34Product(
                enabled = enabled,
                productState = productState,
                onProductClick = onProductClick,
                modifier = modifier,
                composer = composer,
                changed = RecomposeScopeImplKt.a(changed or 1),
            )
            else -> NoAnimationUnlockC34Product(
                enabled = enabled,
                productState = productState,
                onProductClick = onProductClick,
                modifier = modifier,
                composer = composer,
                changed = RecomposeScopeImplKt.a(changed or 1),
            )
        }
    }
}
