/*
 * Backs the guides payment screen with one action, which stores through the app container's
 * repositories whether the user has gone past that screen.
 */
package tech.torravel.walkfit.ui.payment.guides.payment

import jo.AppContainer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import nq.AppScope
import tech.torravel.fitapps_core_android.data_store.save
import tech.torravel.fitapps_arch.BaseViewModel

class GuidesPaymentViewModel(
    private val scope: AppScope,
    private val container: AppContainer
) : BaseViewModel() {

    private val eventFlow = MutableSharedFlow<Any>()
    val events = eventFlow.asSharedFlow()

    fun setUserPastGuidesPaymentScreen(pastGuidesPaymentScreen: Boolean) {
        // The save runs in a coroutine started by launch, so this call returns before the value is
        // written.
        launch {
            container.repositories.pastGuidesPaymentScreen.save(pastGuidesPaymentScreen)
        }
    }
}
