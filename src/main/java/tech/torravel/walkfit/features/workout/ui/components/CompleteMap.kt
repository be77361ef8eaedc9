/*
 * Shows a finished workout on a Google MapView inside Compose and can hand a bitmap snapshot of it
 * back to the state. CompleteMap creates the view, either at once when routes exist or after a
 * short delay when they don't. It then starts two effects that feed the map from the state's
 * flows. One moves the camera and the other draws a marker or route polylines, and each sets a
 * flag when it is done. When routes exist, a capture loop waits for the map, its load callback and
 * both flags before it takes the snapshot. Every consumer casts the state to CompleteMapStateImpl,
 * so the state must be that class.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.history.activities.GpsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.StableHolder
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.components_compose.extensions.hideMapControls
import tech.torravel.walkfit.components_compose.utils.rememberMapView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable
internal fun CompleteMap(
    state: CompleteMapState,
    hasRoutes: Boolean,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier = modifier) {
        val sizeDp = DpSize(maxWidth, maxHeight)
        // Saveable, so the map is not delayed again after recreation once it has been shown.
        var isReady by rememberSaveable { mutableStateOf(hasRoutes) }

        if (!isReady) {
            LaunchedEffect(Unit) {
                // With no routes the MapView is created only after 300 ms, and only if this
                // composable stays in composition that long.
                delay(300)
                isReady = true
            }
        }

        if (isReady) {
            val mapViewHolder = rememberMapView()
            val mapView by mapViewHolder
            val isCameraReady = remember { mutableStateOf(false) }
            val isMapLoaded = remember { mutableStateOf(false) }

            if (hasRoutes) {
                // Events are collected one at a time, so a new capture request waits until the
                // previous one has passed all the waits below.
                LaunchedEffect(Unit) {
                    (state as CompleteMapStateImpl).captureEvents.collect {
                        val map = mapView.awaitMap()
                        // Registers a new load callback on each event and suspends until the map
                        // calls it.
                        map.awaitMapLoaded()

                        // Take the snapshot only after the camera and the routes have been applied
                        snapshotFlow { isCameraReady.value }
                            .filter { it }
                            .first()

                        // This flag is set by SetRoutesToMap after a marker or the polylines are
                        // drawn, not by the map's own load callback.
                        snapshotFlow { isMapLoaded.value }
                            .filter { it }
                            .first()

                        // The bitmap arrives asynchronously in this callback, and the loop moves
                        // on to the next event without waiting for it.
                        map.snapshot { bitmap -> state.provideMapSnapshot(bitmap) }
                    }
                }
            }

            UpdateCameraBounds(
                mapView = mapViewHolder,
                screenSize = sizeDp,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding,
                state = state,
                onDone = { isCameraReady.value = true }
            )
            SetRoutesToMap(
                state = state,
                mapView = mapViewHolder,
                onDone = { isMapLoaded.value = true }
            )

            // Hides the map controls once, after the map becomes available.
            LaunchedEffect(true) {
                mapView.awaitMap().hideMapControls()
            }
            // The factory returns the remembered MapView, so recomposition reuses the same view.
            AndroidView(
                factory = { mapView },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
internal fun SetRoutesToMap(
    state: CompleteMapState,
    mapView: StableHolder<MapView>,
    onDone: () -> Unit
) {
    // Keyed on the holder, so both collectors restart if a different MapView holder is passed.
    LaunchedEffect(mapView) {
        val map = mapView.value.awaitMap()
        state as CompleteMapStateImpl
        // This collector and the polyline one run concurrently, and each clears the map first.
        // Whichever emits last replaces what the other drew.
        launch {
            state.markerOptions.filterNotNull()
                .collect { marker ->
                    currentCoroutineContext().ensureActive()
                    map.clear()
                    map.addMarker(marker)
                    onDone()
                }
        }
        launch {
            state.polylineOptions
                .collect { route ->
                    currentCoroutineContext().ensureActive()
                    map.clear()
                    // Each inner list of options becomes its own polyline, so separate route
                    // segments are not joined.
                    route.forEach { routePart ->
                        map.addPolyline(routePart)
                    }
                    onDone()
                }
        }
    }
}

@Composable
internal fun UpdateCameraBounds(
    mapView: StableHolder<MapView>,
    screenSize: DpSize,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    state: CompleteMapState,
    onDone: () -> Unit
) {
    // Pixel sizes are computed during composition because LocalDensity can only be read there, not
    // inside the coroutine.
    val verticalPaddingPx = with(LocalDensity.current) { verticalPadding.roundToPx() }
    val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.roundToPx() }
    val widthPx = with(LocalDensity.current) { screenSize.width.roundToPx() }
    val heightPx = with(LocalDensity.current) { screenSize.height.roundToPx() }
    LaunchedEffect(mapView) {
        val map = mapView.value.awaitMap()
        state as CompleteMapStateImpl
        launch {
            state.markerOptions.filterNotNull()
                .collect { marker ->
                    currentCoroutineContext().ensureActive()
                    try {
                        // A single marker is centred at a fixed zoom. Failures are logged, and
                        // onDone still runs so a pending snapshot is not blocked.
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker.position, 17.5f)
                        map.moveCamera(cameraUpdate)
                    } catch (e: Exception) {
                        GlobalExceptionLogger.log(e)
                    }
                    onDone()
                }
        }
        launch {
            state.cameraBounds.filterNotNull()
                .collect { bounds ->
                    currentCoroutineContext().ensureActive()
                    // The bounds are fitted into the area left after padding on both sides, for
                    // example 1080 px wide minus 2 × 48 px = 984 px. The explicit size means the
                    // update doesn't depend on the view's own layout.
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        widthPx - horizontalPaddingPx * 2,
                        heightPx - verticalPaddingPx * 2,
                        0
                    )
                    try {
                        map.moveCamera(cameraUpdate)
                    } catch (e: Exception) {
                        GlobalExceptionLogger.log(e)
                    }
                    onDone()
                }
        }
    }
}

@Composable
internal fun rememberCompleteMapState(workoutRoute: PersistentList<PersistentList<GpsData>>?): CompleteMapState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope { Dispatchers.IO }
    val routeState = rememberUpdatedState(workoutRoute)

    return remember {
        CompleteMapStateImpl(
            scope = scope,
            context = context,
            gpsRoutesState = routeState
        )
    }
}

/**
 * Suspends until getMapAsync delivers the GoogleMap, resuming exactly once with it.
 */
private suspend inline fun MapView.awaitMap(): GoogleMap = suspendCoroutine { cont ->
    getMapAsync { googleMap ->
        cont.resume(googleMap)
    }
}

/**
 * Replaces any existing map-loaded callback with one that resumes this coroutine.
 */
private suspend inline fun GoogleMap.awaitMapLoaded(): Unit = suspendCoroutine { cont ->
    setOnMapLoadedCallback {
        cont.resume(Unit)
    }
}
