/*
 * Measure policy for a constraint layout. Each measure pass reads two Boolean states, asks the
 * measurer for a size using the constraints, layout direction, constraint set and children, and
 * lays out at that size. Placement is handed to a separate block that holds the same measurer and
 * child list.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class UnlockC33ProductConstraintMeasurePolicy(
    val flagState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val dirtyState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the value inside measure records a snapshot read, so any change to flagState
        // causes this layout to be measured again.
        flagState.value
        val layoutDirection = this.layoutDirection
        val l =
            measurer.h(constraints, layoutDirection, constraintSet, measurables, 257)
        // As with flagState, this read subscribes the measure pass to dirtyState, so writing it
        // forces a new measure.
        dirtyState.value
        return layout(
            l.width,
            l.height,
            placementBlock = UnlockC33ProductConstraintPlacement(measurer, measurables),
        )
    }
}
