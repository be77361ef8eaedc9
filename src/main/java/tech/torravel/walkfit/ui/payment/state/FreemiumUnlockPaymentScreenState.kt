/*
 * Builds the in-app unlock payment screen state and makes the payment screen's fallback skip
 * action pop the navigation back stack.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Stable
import androidx.navigation.NavController
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState

@Stable
internal class FreemiumUnlockPaymentScreenState(
    navController: NavController,
    paymentViewModel: InAppPaymentViewModel,
    paymentScreenState: MutableWalkPaymentScreenState
) : InAppUnlockPaymentScreenState(navController, paymentViewModel, paymentScreenState) {

    init {
        // Assigned during construction, replacing any earlier fallback.
        paymentScreenState.fallbackSkipAction = { navController.popBackStack() }
    }
}
