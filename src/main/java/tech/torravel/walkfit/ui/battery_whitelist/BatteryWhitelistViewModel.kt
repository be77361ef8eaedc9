/*
 * Records whether the battery optimization dialog was shown, writing the flag through the injected
 * interactor's preferences in a coroutine.
 */
package tech.torravel.walkfit.ui.battery_whitelist

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.interactor.battery.IsBatteryOptimizationDialogWasShownInteractor

@HiltViewModel
class BatteryWhitelistViewModel @Inject constructor(
    private val batteryOptimizationDialogWasShownInteractor: IsBatteryOptimizationDialogWasShownInteractor,
) : BaseViewModel(0) {

    /**
     * Returns at once because the write runs later, so a read straight after this call may still
     * see the old value.
     */
    fun setBatteryOptimizationDialogWasShown(wasShown: Boolean) {
        // The write is tied to viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            // Persists the flag in the interactor's data store
            batteryOptimizationDialogWasShownInteractor.preferences.batteryOptimizationDialogWasShown().set(wasShown)
        }
    }
}
