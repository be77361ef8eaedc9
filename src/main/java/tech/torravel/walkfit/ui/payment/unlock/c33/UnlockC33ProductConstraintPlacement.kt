/*
 * Placement block for the measure policy's layout. It holds the measurer and child list from the
 * measure pass, and on each invocation passes them with the placement scope to the measurer.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

class UnlockC33ProductConstraintPlacement(
    val measurer: Measurer,
    val measurables: List<Measurable>,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        return measurer.g(p1, measurables)
    }
}
