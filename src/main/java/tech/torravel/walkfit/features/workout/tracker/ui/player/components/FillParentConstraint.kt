/*
 * Constraint lambda that pins every edge of the constrained element to the parent layout's edges.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope

import tech.torravel.fitapps_compose_core.extensions.linkEdgesTo

internal class FillParentConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.linkEdgesTo(constrainScope.parent)
    }

    companion object {
        /**
         * Stateless, so one shared instance can serve every caller.
         */
        val instance = FillParentConstraint()
    }
}
