/*
 * Constraint lambda that links the constrained element's edges to a given sibling reference, so it
 * covers the same area as that reference.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import tech.torravel.fitapps_compose_core.extensions.linkEdgesTo

internal class ReferenceFillConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // The reference is fixed at construction, so each sibling to cover needs its own instance.
        constrainScope.linkEdgesTo(reference)
        constrainScope.h(Dimension.Companion.a())
        constrainScope.f(Dimension.Companion.a())
    }
}
