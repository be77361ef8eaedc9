/*
 * Placement step for the nested constraint layout: it forwards the placement scope and the
 * children to measurer.g, so positions come from the measurer that computed the size.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

// Places the measured children through the measurer
class UnlockC33ProductMeasureBlock(
    val measurer: Measurer,
    val measurables: List<Measurable>
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope): Unit = measurer.g(scope, measurables)
}
