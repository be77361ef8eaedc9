/*
 * Wraps an x/y offset as a reusable ConstrainScope lambda that constrains a composable to its
 * parent through the shared constrainWithOffset extension.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.constraintlayout.compose.ConstrainScope

import tech.torravel.fitapps_compose_core.extensions.constrainWithOffset

class ConstrainWithOffset(val offsetX: Float, val offsetY: Float) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val reference = constrainScope.parent
        constrainScope.constrainWithOffset(reference, offsetX, offsetY)
    }
}
