/*
 * Measure policy that hands sizing to the constraint-layout Measurer for the given constraint set.
 * It reads layoutState and overlayState inside measure so Compose re-runs measurement when either
 * changes. Children are then placed through ConstraintPlacementBlock.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    private val layoutState: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val overlayState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // читаем состояние, чтобы измерение зависело от него
        layoutState.value
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                257
            )
        // снова читаем состояние, чтобы измерение зависело и от него
        overlayState.value
        val width = size.width
        val height = size.height
        // The layout takes exactly the size performMeasure returned. Placement uses the same
        // measurer and measurables, so it relies on performMeasure having run on them just above.
        return layout(width = width, height = height) {
            ConstraintPlacementBlock(
                measurer = measurer,
                placeables = measurables
            ).invoke(this)
        }
    }
}
