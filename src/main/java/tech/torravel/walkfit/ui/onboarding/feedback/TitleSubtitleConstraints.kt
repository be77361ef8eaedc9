/*
 * Constraint block for the description: its top sits 2dp below the title's bottom, its start 8dp
 * after the icon's end (the same column as the title), its end 16dp inside the parent's end, and
 * its bottom 14dp above the parent's bottom.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleSubtitleConstraints(
    val titleReference: ConstrainedLayoutReference,
    val iconReference: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(titleReference.bottom, margin = 2.dp)
            start.linkTo(iconReference.end, margin = 8.dp)
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(parent.bottom, margin = 14.dp)
        }
    }
}
