/*
 * Draws a finished walk on a MapView. awaitMapAndCollect suspends until the map is ready, then
 * starts two collectors in the caller's scope: one draws a single marker from the non-null
 * cameraBounds values, the other draws the polylines from updates. Each calls onComplete after it
 * redraws. collectCameraBounds centers the camera on each emitted marker's position.
 */
package tech.torravel.walkfit.ui.complete.composable

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.StableHolder
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

// Waits for the map, then redraws it whenever the marker or the route polylines change.
private suspend fun CoroutineScope.awaitMapAndCollect(
    holder: StableHolder<MapView>,
    state: CompleteMapState,
    onComplete: () -> Unit
) {
    // getMapAsync hands over the map once through its callback, which resumes this coroutine, so
    // the collectors start only after the map exists.
    val map = suspendCoroutine { continuation ->
        holder.value.getMapAsync { map -> continuation.resume(map) }
    }
    // launch returns at once, so this function returns after starting both collectors, and they
    // run until the receiver scope is cancelled.
    launch {
        state.cameraBounds.filterNotNull().collect { options ->
            currentCoroutineContext().ensureActive()
            // clear removes every marker and polyline, so each emission replaces the whole
            // drawing.
            map.clear()
            map.addMarker(options)
            onComplete()
        }
    }
    launch {
        state.updates.collect { polylines ->
            currentCoroutineContext().ensureActive()
            map.clear()
            polylines.forEach(map::addPolyline)
            onComplete()
        }
    }
}

private suspend fun collectCameraBounds(
    flow: Flow<MarkerOptions>,
    map: GoogleMap,
    onComplete: () -> Unit
) {
    flow.collect { options ->
        currentCoroutineContext().ensureActive()
        // Camera errors are logged instead of thrown, so onComplete still runs and collection goes
        // on.
        try {
            val update = CameraUpdateFactory.newLatLngZoom(options.position, 17.5f)
            map.moveCamera(update)
        } catch (e: Exception) {
            GlobalExceptionLogger.logException(e)
        }
        onComplete()
    }
}
