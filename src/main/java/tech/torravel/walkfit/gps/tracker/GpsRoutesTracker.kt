/*
 * Records a route by building a location request and installing a listener on the injected
 * GpsTracker, then registering that tracker's callback with the fused client. Each incoming
 * location reaches the listener, which appends it to both the route state flow and routePoints,
 * but only while isRecording is true. configure must run before startLocationUpdates, because
 * without a request no updates are requested.
 */
package tech.torravel.walkfit.gps.tracker

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

class GpsRoutesTracker @Inject constructor(val tracker: GpsTracker) {
    val routePoints = mutableListOf<Location>()
    val mutableRoute = MutableStateFlow<List<Location>>(emptyList())
    val route = mutableRoute.asStateFlow()
    /**
     * Index of the last point in routePoints: -1 means empty, and each accepted location raises it
     * by one, so after three points it is 2.
     */
    var currentIndex = -1
    var isRecording = false
    val segments = mutableListOf<List<Location>>()

    fun configure(accuracy: GpsAccuracy, frequency: GpsUpdateFrequency) {
        // Resetting first means a reconfigured tracker starts with an empty route and with
        // recording switched off.
        reset()
        tracker.locationRequest = LocationRequest.Builder(accuracy.value, frequency.maxMillis).apply {
            setMinUpdateIntervalMillis(frequency.minMillis)
        }.build()
        // This replaces any earlier listener, and the tracker's callback invokes it with each
        // batch of locations from the fused client.
        tracker.listener = { locations ->
            locations.forEach { location ->
                // Locations are only added to the route while recording
                if (!isRecording) return@forEach

                // update builds a new list instead of mutating the old one, so collectors of route
                // get a fresh value for every accepted point.
                mutableRoute.update { prevRoute ->
                    val newRoute = prevRoute.toMutableList()
                    newRoute.add(location)
                    newRoute
                }
                routePoints.add(location)
                currentIndex += 1
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (tracker.hasPermission) {
            try {
                val request = tracker.locationRequest
                // If configure was never called, the request is null and nothing is registered.
                if (request != null) {
                    tracker.fusedClient.requestLocationUpdates(
                        request,
                        tracker.locationCallback,
                        Looper.getMainLooper()
                    )
                    // Setting this lets a later stopListening call know it has a callback to
                    // remove.
                    tracker.isUpdating = true
                }
            } catch (e: SecurityException) {
                GlobalExceptionLogger.log(e)
            }
        }
    }

    fun stopTracking() = tracker.stopListening()

    fun reset() {
        routePoints.clear()
        mutableRoute.value = emptyList()
        currentIndex = -1
        segments.clear()
        isRecording = false
    }

    companion object
}
