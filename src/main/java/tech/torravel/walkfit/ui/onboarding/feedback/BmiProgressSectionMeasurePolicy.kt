/*
 * Measures a constraint layout's children through a Measurer and inline constraint set, then
 * reports the measured size and defers placement to BmiProgressSectionPlacementLambda, which hands
 * the same measurables to the same Measurer. Placement runs only later, in the layout's placement
 * phase, after performMeasure has returned.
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

internal class BmiProgressSectionMeasurePolicy(
    val beforeMeasureState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val afterMeasureState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the states makes this measurement observe their changes.
        beforeMeasureState.value
        val direction = layoutDirection
        // The Measurer solves constraintSet for these measurables within the incoming constraints
        // and layout direction.
        val size = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = direction,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = 257
        )
        afterMeasureState.value
        // Width and height are taken unchanged from the measurer's result.
        return layout(
            size.width,
            size.height,
            placementBlock = BmiProgressSectionPlacementLambda(measurer, measurables),
        )
    }
}
