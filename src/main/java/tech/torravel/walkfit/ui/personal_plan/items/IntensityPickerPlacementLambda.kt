/*
 * Placement step for IntensityPickerMeasurePolicy: it passes the placement scope, together with
 * the measurables it was built with, to measurer.g.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class IntensityPickerPlacementLambda(
    val measurer: Measurer,
    val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        measurer.g(p1, measurables)
    }
}
