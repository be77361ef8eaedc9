package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Delegates measuring and placing to measurer using constraintSet; both states are read only to
 * subscribe this pass to their changes.
 */
class ConstraintLayoutMeasurePolicy(
    val contentState: MutableState<*>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val sizeState: MutableState<*>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // State read only, so that changes of this state trigger a new measure
        contentState.value
        // The size returned here becomes this layout's width and height.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            257
        )
        // State read only, so that changes of this state trigger a new measure
        sizeState.value
        return layout(
            layoutSize.width,
            layoutSize.height
        ) {
            // Runs inside the layout block, after performMeasure, so placement uses this pass's
            // results.
            measurer.performLayout(this, measurables)
        }
    }
}
