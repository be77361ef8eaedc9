/*
 * A measure policy for an inline-DSL constraint layout. The measurer computes a packed size from
 * the constraints, layout direction, constraint set and children. The layout is sized from that
 * value, and the same measurer then places the children. Placement therefore relies on the measure
 * call made just before it in this pass.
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

internal class InlineConstraintMeasurePolicy(
    private val recomposeState: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val pendingState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // This value is read only for its side effect: reading the state during measure subscribes
        // this pass, so any change to it triggers a remeasure.
        recomposeState.value
        with(measurer) {
            // For example, a packed value of 0x0000012C000000C8 gives a width of 300 and a height
            // of 200.
            val size: Long = h(
                constraints,
                this@measure.layoutDirection,
                constraintSet,
                measurables,
                257
            )
            // This is read after measuring for the same reason, so the pass also remeasures
            // whenever this state changes.
            pendingState.value
            // The packed size holds the width in the high and the height in the low 32 bits
            return layout(
                width = (size shr 32).toInt(),
                height = (size and 0xFFFFFFFFL).toInt()
            ) {
                g(this, measurables)
            }
        }
    }
}
