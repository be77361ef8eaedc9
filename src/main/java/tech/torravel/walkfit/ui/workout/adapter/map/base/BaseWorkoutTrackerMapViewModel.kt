/*
 * Abstract base for workout map view models. It checks whether the device's GPS location provider
 * is switched on and saves the user's GPS choice to a non-null data-store Boolean. Subclasses
 * decide where the flow of that choice comes from through gpsEnabledUpdates. Saves are launched in
 * viewModelScope, so they run off the caller and are cancelled when the view model is cleared.
 */
package tech.torravel.walkfit.ui.workout.adapter.map.base

import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.save
import tech.torravel.walkfit.domain.interactor.gps.GetLastKnownLocationInteractor
import tech.torravel.walkfit.domain.interactor.gps.IsGpsLocationAvailableInteractor

abstract class BaseWorkoutTrackerMapViewModel(
    private val gpsAvailableInteractor: IsGpsLocationAvailableInteractor,
    protected val lastKnownLocationInteractor: GetLastKnownLocationInteractor,
    protected val isGpsEnabledDataStoreValue: DataStoreNonNullValue<Boolean>
) : BaseViewModel() {
    private val gpsEnabledState = MutableStateFlow(emptyList<String>())
    val gpsEnabledFlow = gpsEnabledState.asStateFlow()

    abstract fun gpsEnabledUpdates(): Flow<Boolean>

    /**
     * Reaches the platform LocationManager through the interactor's tracker. Any exception on that
     * path is logged and turned into false, so callers treat a failed lookup as GPS being off.
     */
    fun isGpsProviderEnabled(): Boolean {
        return try {
            gpsAvailableInteractor.gpsTracker.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
            false
        }
    }

    /**
     * Returns at once, before the value is written; readers see the change only through the
     * data-store flow.
     */
    fun setGpsEnabled(enabled: Boolean) {
        viewModelScope.launch {
            isGpsEnabledDataStoreValue.save(enabled)
        }
    }
}
