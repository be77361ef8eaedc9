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

/**
 * Measures and places the content through the ConstraintLayout Measurer. Both state reads below
 * subscribe this policy to changes.
 */
internal class BmiMeasurePolicy(
    val sizeState: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val offsetState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        sizeState.value // we are reading sizeState.value so that a remeasure happen if it changes
        // Solves every constraint against the incoming constraints and returns the overall size
        // used for layout.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            257, // ConstraintLayout optimization level
        )
        // ToggleOffsetAction flips this flag after the layout helpers change, so placement runs
        // again.
        offsetState.value // we are reading offsetState.value so that a re-placement happen if it changes
        return layout(
            size.width,
            size.height,
            placementBlock = MeasuredPlacement(measurer, measurables),
        )
    }
}
