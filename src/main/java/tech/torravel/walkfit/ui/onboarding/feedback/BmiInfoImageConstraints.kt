/*
 * Centres an image vertically in the parent and pins its end 16.dp from the parent end; with no
 * start link, the image's own width decides where it begins.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BmiInfoImageConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            end.linkTo(anchor = parent.end, margin = 16.dp)
        }
    }
}
