/*
 * Closes the in-app guides payment screen by popping the navigation back stack.
 */
package tech.torravel.walkfit.ui.payment.state

import kotlin.jvm.functions.Function0

internal class InAppGuidesDismissAction(
    private val state: InAppGuidesPaymentScreenState
) : Function0<Unit> {
    override fun invoke() {
        state.navController.popBackStack()
    }
}
