/*
 * Layout-change callback: flipping offsetState, which BmiMeasurePolicy reads, forces a
 * re-placement, and knownDirty makes the constraint set count as changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleOffsetAction(
    val offsetState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        offsetState.value = !offsetState.value
        constraintSet.knownDirty = true
    }
}
