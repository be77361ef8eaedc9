/*
 * Shows a route-completion map and drives a CompleteMapState from composition. CompleteMap
 * measures its box, turns visibility on after a 300 ms delay, and waits for each emitted map view
 * to be created and loaded. When canShowMap is true, it passes its size and paddings to
 * UpdateCameraBounds, which asks the state to fit the camera to the bounds. SetRoutesToMap pushes
 * routes into that same state, and rememberCompleteMapState builds the state once.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_compose_core.utils.StableHolder

@Composable
fun CompleteMap(
    state: CompleteMapState,
    canShowMap: Boolean,
    topPadding: Dp,
    endPadding: Dp,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Starts false and becomes true only once, after the delay below; it is Compose state so
        // snapshotFlow can observe it.
        var isMapVisible by remember { mutableStateOf(false) }

        // Keyed on Unit, so the delay runs once per entry into composition, not on recomposition.
        LaunchedEffect(Unit) {
            delay(300L)
            isMapVisible = true
        }

        // Restarts collection when a different state is passed; map views are handled one at a
        // time, each suspending collection until it is visible and loaded.
        LaunchedEffect(state) {
            state.mapViewFlow.collect { mapView ->
                // Waits until the map may be shown, then until it is created and loaded
                snapshotFlow { isMapVisible }.filter { it }.first()
                val googleMap = mapView.awaitMap()
                googleMap.awaitMapLoad()
                snapshotFlow { isMapVisible }.filter { it }.first()
            }
        }

        // maxWidth and maxHeight come from BoxWithConstraints, so the camera is fitted to this
        // box's measured size.
        if (canShowMap) {
            UpdateCameraBounds(
                boundsList = state.boundsList,
                mapSize = DpSize(maxWidth, maxHeight),
                topPadding = topPadding,
                endPadding = endPadding,
                state = state,
                onComplete = {},
            )
        }
    }
}

@Composable
fun SetRoutesToMap(
    state: CompleteMapState,
    routes: StableHolder<List<List<LatLng>>>,
    onComplete: () -> Unit,
) {
    // Runs again only when routes differs from the previous key, not on every recomposition.
    LaunchedEffect(routes) {
        state.setRoutes(routes = routes.item, onComplete = onComplete)
    }
}

@Composable
fun UpdateCameraBounds(
    boundsList: StableHolder<List<LatLngBounds>>,
    mapSize: DpSize,
    topPadding: Dp,
    endPadding: Dp,
    state: CompleteMapState,
    onComplete: () -> Unit
) {
    // Converted with the current density: at 2.0, a 360 dp width is 720 px and a 16 dp end padding
    // is 32 px.
    val topPaddingPx = with(LocalDensity.current) { topPadding.roundToPx() }
    val endPaddingPx = with(LocalDensity.current) { endPadding.roundToPx() }
    val mapWidthPx = with(LocalDensity.current) { mapSize.width.roundToPx() }
    val mapHeightPx = with(LocalDensity.current) { mapSize.height.roundToPx() }

    // Keyed only on boundsList, so a size or padding change alone does not refit the camera. With
    // the numbers above, the usable width is 720 - 32 = 688 px; a null item skips the update.
    LaunchedEffect(boundsList) {
        boundsList.item?.let { nonNullBoundsList ->
            state.updateCameraPositionWithBounds(
                boundsList = nonNullBoundsList,
                onComplete = onComplete,
                width = mapWidthPx - endPaddingPx,
                padding = 100,
                height = mapHeightPx - topPaddingPx,
            )
        }
    }
}

@Composable
fun rememberCompleteMapState(
    routes: PersistentList<List<LatLng>>,
): CompleteMapState {
    val context = LocalContext.current
    // Tied to this composition and running on Dispatchers.IO, it is cancelled when the composable
    // leaves.
    val scope = rememberCoroutineScope { Dispatchers.IO }
    // Lets the state, built once, read the latest routes without being recreated.
    val routesState = rememberUpdatedState(routes)

    // Has no keys, so the context and scope from the first composition stay in the state for its
    // whole life.
    return remember {
        CompleteMapStateImpl(
            context = context,
            scope = scope,
            routesState = routesState
        )
    }
}
