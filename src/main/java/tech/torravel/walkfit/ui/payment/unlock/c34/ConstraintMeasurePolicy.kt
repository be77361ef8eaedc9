/*
 * Measures a ConstraintLayout's children with a Measurer against a fixed inline constraint set,
 * then hands placement to ConstraintPlacementLambda built from the same measurer and measurables.
 * Reading both MutableState values during measurement subscribes this pass to them, so a write to
 * either, such as ToggleAndInvalidateAction flipping a Boolean state, brings a new measure pass.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureRequester: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the states subscribes this measurement to their changes
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        remeasureRequester.value
        // The layout takes the size the measurer solved, and the children are placed later, when
        // Compose runs the placement lambda on this same measurer.
        return layout(layoutSize.width, layoutSize.height, placementBlock = ConstraintPlacementLambda(measurer, measurables))
    }
}
