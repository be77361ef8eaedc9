/*
 * Measure policy that sizes a constraint layout by handing the children and constraint set to the
 * ConstraintLayout Measurer, then places them through ConstraintLayoutPlacement. Both MutableState
 * values are read inside measure only to register them as dependencies, so changing either one
 * reruns measurement.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
    private val layoutTrigger: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureTrigger: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading layoutTrigger here makes any change to it invalidate this measure pass; the
        // value itself is discarded.
        @Suppress("UNUSED_EXPRESSION")
        layoutTrigger.value

        // The solved layout size is destructured into width and height, which become the size
        // reported to the parent.
        val (w, h) = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            // solver optimization flags
            optimizationLevel = 257
        )

        // Read after solving, so a change to remeasureTrigger also forces a new measure pass.
        @Suppress("UNUSED_EXPRESSION")
        remeasureTrigger.value

        // Placement reuses the same measurer and measurables, so children are positioned from the
        // solve done in this pass.
        return layout(w, h, placementBlock = ConstraintLayoutPlacement(measurer, measurables))
    }

}
