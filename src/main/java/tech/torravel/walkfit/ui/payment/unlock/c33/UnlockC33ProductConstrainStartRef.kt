/*
 * Constraint block that pins the element's top and start to the parent. Its end is linked to the
 * parent's end the same way as in the end-ref block.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.constraintlayout.compose.ConstrainScope
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers

internal object UnlockC33ProductConstrainStartRef : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            ComposeHelpers.linkVerticalAnchor(end, parent.end, 0f, 6, receiver)
        }
    }
}
