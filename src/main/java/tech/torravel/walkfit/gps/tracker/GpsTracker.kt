/*
 * Gives the app context access to Google Play services location APIs, creating the fused client,
 * settings client and location manager lazily on first use. Updates delivered to locationCallback
 * are forwarded to a replaceable listener. Callers set that listener together with
 * locationRequest, hasPermission and isUpdating, all of which are public mutable state.
 * getLastKnownLocation turns the one-shot lastLocation task into a suspend call. listenToLocation
 * returns a cold flow that uses its own callback, separate from the shared one.
 */
package tech.torravel.walkfit.gps.tracker

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency

class GpsTracker @Inject constructor(@ApplicationContext context: Context) {
    val fusedClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(context)
    }
    val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    var locationRequest: LocationRequest? = null
    /**
     * This receives every batch from locationCallback, and while it is null those batches are
     * dropped.
     */
    var listener: ((List<Location>) -> Unit)? = null

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            listener?.invoke(locationResult.locations)
        }
    }

    /**
     * Nothing in this class sets this flag; GpsRoutesTracker reads it before registering
     * locationCallback.
     */
    var hasPermission = false
    /**
     * This stays true while locationCallback is registered, so stopListening only removes the
     * callback after it was added.
     */
    var isUpdating = false

    /**
     * Resolves to the last cached fix, or to null when the task fails, yields no location or lacks
     * permission. Failures are logged instead of thrown, so callers only need a null check.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastKnownLocation() = suspendCancellableCoroutine<Location?> { continuation ->
        try {
            fusedClient.lastLocation
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        continuation.resume(task.result as Location)
                    } else {
                        val warn = RuntimeException("Failed to get last known location.")
                        GlobalExceptionLogger.log(warn)
                        continuation.resume(null)
                    }
                }
        } catch (e: SecurityException) {
            GlobalExceptionLogger.log(e)
            continuation.resume(null)
        }
    }

    /**
     * Each collector registers its own high-accuracy, high-frequency request and receives only the
     * newest location from each delivered batch.
     */
    @SuppressLint("MissingPermission")
    fun listenToLocation(): Flow<Location> {
        val accuracy = GpsAccuracy.HIGH
        val updateFrequency = GpsUpdateFrequency.HIGH
        val locationRequest = LocationRequest.Builder(accuracy.value, updateFrequency.maxMillis).apply {
            setMinUpdateIntervalMillis(updateFrequency.minMillis)
        }.build()
        return callbackFlow {
            val listener = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // trySend does not suspend, which matters because this runs inside a platform
                    // callback on the main looper.
                    result.locations.lastOrNull()?.let { trySend(it) }
                }
            }
            // runCatching swallows any failure from the request, such as missing permission, which
            // leaves the flow open but silent until collection is cancelled.
            runCatching {
                fusedClient.requestLocationUpdates(
                    locationRequest,
                    listener,
                    Looper.getMainLooper()
                )
            }
            // This keeps the producer alive until the collector cancels, and then unregisters only
            // this flow's callback.
            awaitClose {
                fusedClient.removeLocationUpdates(listener)
            }
        }
    }

    /**
     * This removes only the shared locationCallback, not callbacks added by listenToLocation. If
     * removal throws, isUpdating stays true, so a later call tries again.
     */
    fun stopListening() {
        if (isUpdating) {
            try {
                fusedClient.removeLocationUpdates(locationCallback)
                isUpdating = false
            } catch (e: SecurityException) {
                GlobalExceptionLogger.log(e)
            }
        }
    }
}
