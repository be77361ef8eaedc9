/*
 * Constraint block for the dot: it is tied vertically to the parent, starts at the first
 * reference's end and ends at the second reference's start, so it sits between the two in the
 * chain.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tech.torravel.fitapps_compose_core.extensions.linkVerticallyTo

internal class BoxConstraints(
    private val reference: ConstrainedLayoutReference,
    private val otherReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            linkVerticallyTo(parent)
            start.linkTo(reference.end)
            end.linkTo(otherReference.start)
        }
    }
}
