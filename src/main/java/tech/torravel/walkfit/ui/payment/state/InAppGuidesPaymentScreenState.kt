/*
 * Wires the guides payment screen to navigation. On construction it launches coroutines in the
 * shared payment screen scope: one seeds the past-guides flag, and one turns view-model events
 * into navigation to the guides screen. It also sets both the skip fallback and the pending dialog
 * action to pop the back stack.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Stable
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.data_store.firstValue
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.ui.payment.guides.GuidesPaymentViewModel
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState

@Stable
internal class InAppGuidesPaymentScreenState(
    val navController: NavController,
    val guidesViewModel: GuidesPaymentViewModel,
    paymentScreenState: MutableWalkPaymentScreenState,
) : BaseGuidesPaymentScreenState(guidesViewModel, paymentScreenState) {

    init {
        paymentScreenState.coroutineScope.launch {
            // Stores an initial value when none has been saved yet
            if (guidesViewModel.isUserPastGuidesPaymentScreenInteractor.prefsManager.isUserPastGuidesPaymentScreen.firstValue() == null) {
                guidesViewModel.setUserPastGuidesPaymentScreen(false)
            }
        }

        paymentScreenState.coroutineScope.launch(EmptyCoroutineContext) {
            // Every event triggers the same navigation whatever its value, and collection runs
            // until the payment screen scope is cancelled.
            guidesViewModel.events.collect {
                // Throws if this coroutine was cancelled, so no navigation happens after the scope
                // has ended.
                currentCoroutineContext().ensureActive()
                navController.navigateIfExists(
                    resId = R.id.guidesFragment,
                    navOptions = NavOptions.Builder()
                        .setPopUpTo(navController.currentDestination!!.id, inclusive = true, saveState = false)
                        .build()
                )
            }
        }

        paymentScreenState.fallbackSkipAction = { navController.popBackStack() }
        paymentScreenState.pendingDialog.value = { navController.popBackStack() }
    }
}
