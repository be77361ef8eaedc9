/*
 * Dismisses the upgrade plan payment screen by popping the navigation controller's back stack.
 */
package tech.torravel.walkfit.ui.payment.state

import kotlin.jvm.functions.Function0

internal class UpgradePlanDismissAction(private val state: UpgradePlanPaymentScreenStateImpl) :
    Function0<Unit> {
    override fun invoke() {
        state.navController.popBackStack()
    }
}
