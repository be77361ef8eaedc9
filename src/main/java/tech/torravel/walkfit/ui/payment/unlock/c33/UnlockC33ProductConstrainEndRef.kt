/*
 * Constraint block that puts the element's top just below layoutRef's bottom and its start at the
 * parent's start. Its end is tied to the parent's end through ComposeHelpers.linkVerticalAnchor,
 * with the receiver passed along.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers

internal class UnlockC33ProductConstrainEndRef(
    val layoutRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            top.linkTo(layoutRef.bottom)
            start.linkTo(parent.start)
            ComposeHelpers.linkVerticalAnchor(end, parent.end, 0f, 6, receiver)
        }
    }
}
