/*
 * Checks whether the GPS provider is enabled through the GpsTracker's LocationManager. An
 * Exception from that call is logged and reported as false instead of being thrown, which the flow
 * interactor relies on for each emission.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors

import android.location.LocationManager
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.free_walk.interactors.IsGpsLocationAvailableInteractor
import tech.torravel.walkfit.gps.tracker.GpsTracker

@Bound
class IsGpsLocationAvailableInteractorImpl @Inject constructor(
    val gpsTracker: GpsTracker,
) : IsGpsLocationAvailableInteractor {
    fun isGpsProviderEnabled(): Boolean = try {
        gpsTracker.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (e: Exception) {
        GlobalExceptionLogger.log(e)
        false
    }
}
