/*
 * Flips a boolean state and marks the inline constraint set dirty, so the layout treats its
 * constraints as changed on the next pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

internal class BmiInfoItemToggle(
    val toggle: MutableState<Boolean>,
    val toggleHandle: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        toggle.value = !toggle.value
        toggleHandle.knownDirty = true
    }
}
