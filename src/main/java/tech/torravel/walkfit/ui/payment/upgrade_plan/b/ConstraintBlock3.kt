/*
 * Places a composable directly above anchorRef and aligns it to the parent's start edge. Its end
 * edge is linked only through a helper.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers

internal class ConstraintBlock3(
    val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The 8 dp margin keeps a fixed gap from anchorRef.top.
        scope.bottom.linkTo(anchorRef.top, margin = 8.dp)
        scope.start.linkTo(scope.parent.start)
        // The end edge goes only through this helper, with 0f and 6 passed as given and the scope
        // passed last.
        ComposeHelpers.linkVerticalAnchor(scope.end, scope.parent.end, 0f, 6, scope)
    }

}
