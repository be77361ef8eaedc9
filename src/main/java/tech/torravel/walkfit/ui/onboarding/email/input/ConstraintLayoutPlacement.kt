/*
 * Placement block that hands the children to the Measurer, which positions them within the
 * supplied placement scope.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer, so it needs the measurer as receiver.
        with(measurer) {
            scope.performLayout(measurables)
        }
    }

}
