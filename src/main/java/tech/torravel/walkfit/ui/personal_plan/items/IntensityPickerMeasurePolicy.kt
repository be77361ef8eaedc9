/*
 * Measures the picker's children through a constraint-layout Measurer. The measurer's packed
 * result is split into width and height, and placement is handed to IntensityPickerPlacementLambda
 * with the same measurer and measurables.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class IntensityPickerMeasurePolicy(
    val startState: MutableState<*>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val endState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // startState and endState are read before and after the measurer call with their values
        // discarded, so a change to either state makes this measure run again.
        startState.value
        val performLayout =
            measurer.h(constraints, layoutDirection, constraintSet, measurables, 0x101)
        endState.value
        // The high 32 bits hold the width and the low 32 bits hold the height; for example,
        // 0x0000012C000000C8 gives a width of 300 and a height of 200.
        val layoutWidth = (performLayout shr 32).toInt()
        val layoutHeight = (performLayout and 0xFFFFFFFFL).toInt()
        return layout(
            layoutWidth,
            layoutHeight,
            placementBlock = IntensityPickerPlacementLambda(measurer, measurables),
        )
    }
}
