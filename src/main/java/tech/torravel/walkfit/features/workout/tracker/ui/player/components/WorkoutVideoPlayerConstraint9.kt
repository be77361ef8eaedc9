/*
 * Constrains an element to all edges of the given reference through linkToEdges. It then hands h
 * and f the same kind of Dimension value, built from Dimension.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import tech.torravel.fitapps_compose_core.extensions.linkToEdges

internal class WorkoutVideoPlayerConstraint9(
    private val parentReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            linkToEdges(parentReference)
            h(Dimension.Companion.a())
            f(Dimension.Companion.a())
        }
    }
}
