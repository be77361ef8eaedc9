/*
 * Singleton constraint block that passes the parent reference to constrainWithBias with its
 * default biases, constraining the element against the whole layout.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.constraintlayout.compose.ConstrainScope
import tech.torravel.fitapps_compose_core.extensions.constrainWithBias

internal object UnlockC33ProductConstrainCenterRef : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.constrainWithBias(receiver.parent)
    }
}
