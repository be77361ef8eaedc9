/*
 * Stores every argument of one InnerUnlockC34Product call and runs that call again with the
 * Composer it is invoked with, so the content is drawn with the same state, weight, colours and
 * modifier. Only changed is altered, by setting its lowest bit. changedDefault is passed on as
 * default untouched, and the Int given to invoke is ignored.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class UnlockC34ProductContentLambda(
    private val productState: UnlockC34ProductState,
    private val onProductClick: () -> Unit,
    private val weight: Float,
    private val backgroundColor: Color,
    private val textColor: Color,
    private val borderColor: Color,
    private val iconColor: Color,
    private val accentColor: Color,
    private val modifier: Modifier,
    private val shimmerColor: Color,
    private val changed: Int,
    private val changedDefault: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        InnerUnlockC34Product(
            productState = productState,
            onProductClick = onProductClick,
            weight = weight,
            backgroundColor = backgroundColor,
            textColor = textColor,
            borderColor = borderColor,
            iconColor = iconColor,
            accentColor = accentColor,
            modifier = modifier,
            shimmerColor = shimmerColor,
            composer = composer,
            changed = RecomposeScopeImplKt.a(changed or 1),
            default = changedDefault
        )
    }
}
