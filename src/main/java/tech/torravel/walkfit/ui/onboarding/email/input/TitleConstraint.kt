/*
 * Constraint block that places a composable 28dp below titleRef's bottom and starts it 14dp after
 * checkboxRef's end, with its end tied to the parent's end.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraint(
    private val titleRef: ConstrainedLayoutReference,
    private val checkboxRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.bottom, 28.dp)
        // With both start and end linked, the element sits between the checkbox's end and the
        // parent's end.
        scope.start.linkTo(checkboxRef.end, 14.dp)
        scope.end.linkTo(scope.parent.end)
    }

}
