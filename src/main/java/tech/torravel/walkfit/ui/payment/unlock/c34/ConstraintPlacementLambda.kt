package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Places the measured children at the positions solved by the measurer.
 */
class ConstraintPlacementLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Must receive the same measurables that performMeasure solved, because positions are taken
     * from that solve.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            placementScope.performLayout(measurables)
        }
    }
}
