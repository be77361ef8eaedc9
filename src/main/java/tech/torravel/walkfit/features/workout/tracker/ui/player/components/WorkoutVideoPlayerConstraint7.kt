/*
 * Links every edge of an element to the given reference through the linkToEdges helper. It then
 * passes a new Dimension value, built the same way, to both h and f.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import tech.torravel.fitapps_compose_core.extensions.linkToEdges

internal class WorkoutVideoPlayerConstraint7(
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
