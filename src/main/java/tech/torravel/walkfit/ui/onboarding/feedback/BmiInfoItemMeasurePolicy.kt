/*
 * Measures the layout's children with the Measurer against the inline constraint set and sizes
 * this layout to the solved width and height. Placement is deferred to a BmiInfoItemPlacement
 * built from the same measurer and measurables, so positions come from this same pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class BmiInfoItemMeasurePolicy(
    val firstItemIndex: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val contentVisibility: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the states makes this measurement run again when they change.
        firstItemIndex.value
        // Solves the constraints for the measurables and returns only the overall size; nothing is
        // placed yet.
        val performLayout = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
        contentVisibility.value
        return layout(
            performLayout.width,
            performLayout.height,
            placementBlock = BmiInfoItemPlacement(measurer, measurables)
        )
    }
}
