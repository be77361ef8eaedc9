/*
 * Sizes the nested constraint layout. measurer.h receives the constraints, layout direction,
 * shared constraint set, children and 257, and returns a packed size for layout(). Both mutable
 * states are read around that call, and placement goes to UnlockC33ProductMeasureBlock with the
 * same measurer and children.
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

class UnlockC33ProductMeasurePolicy(
    val remeasureTrigger: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val layoutVersion: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading both states subscribes this measurement to their changes
        remeasureTrigger.value
        // For example, width 300 and height 120 come back as 300 shl 32 or 120, which the shifts
        // below split apart again.
        val result = measurer.h(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            257
        )
        layoutVersion.value
        // The packed size holds the width in the high and the height in the low 32 bits
        return layout(
            (result shr 32).toInt(),
            (result and 0xffffffffL).toInt(),
            placementBlock = UnlockC33ProductMeasureBlock(measurer, measurables)
        )
    }
}
