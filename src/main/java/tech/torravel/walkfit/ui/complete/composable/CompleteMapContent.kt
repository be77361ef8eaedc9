/*
 * Shows the workout-complete map inside a constraint-sized box, either at once or, when canShowMap
 * starts false, once showMapAfterDelay reports a value. While drawing, one remembered MapView gets
 * default settings and is shared with the camera-bounds and route composables, each of which sets
 * a local flag through its callback. When canShowMap is true, each action from state waits for the
 * map to load and both flags to be true before z is called.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.viewinterop.AndroidView
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.utils.compose.rememberMapView
import tech.torravel.walkfit.utils.extension.applyDefaultSettings

@Composable
internal fun BoxWithConstraintsScope.CompleteMapContent(
    canShowMap: Boolean,
    state: CompleteMapState,
    topPadding: Float,
    bottomPadding: Float
) {
    // Box constraints give the screen size used for the camera bounds.
    val screenSize = DpSize(maxWidth, maxHeight)
    // Saved across recreation, so once true the delay path is not run again.
    var shouldDrawMap by rememberSaveable { mutableStateOf(canShowMap) }
    if (!shouldDrawMap) {
        // Keyed on Unit, so the wait starts once; when shouldDrawMap turns true, this branch
        // leaves composition and the effect is cancelled.
        LaunchedEffect(key1 = Unit) {
            showMapAfterDelay {
                shouldDrawMap = it
            }
        }
    }
    if (shouldDrawMap) {
        val mapViewHolder = rememberMapView()
        val mapView by mapViewHolder
        // Plain remember, so both flags reset to false if the map leaves composition.
        var mapRoutesIsShown by remember { mutableStateOf(false) }
        var mapCameraIsSet by remember { mutableStateOf(false) }

        if (canShowMap) {
            LaunchedEffect(key1 = Unit) {
                // Actions are handled one at a time; a later action waits until the previous one
                // has passed every readiness step.
                state.actions.collect {
                    val googleMapsMap = mapView.awaitMap()
                    googleMapsMap.awaitMapLoad()
                    // Wait until both the camera bounds and the routes have been applied
                    snapshotFlow { mapRoutesIsShown }.filter { it }.first()
                    snapshotFlow { mapCameraIsSet }.filter { it }.first()
                    // Reached only after both flags are true and the map has loaded.
                    googleMapsMap.z(ControlsClickListener(state))
                }
            }
        }
        UpdateCameraBounds(
            mapView = mapViewHolder,
            screenSize = screenSize,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            state = state,
        ) {
            mapRoutesIsShown = true
        }
        SetRoutesToMap(state = state, mapView = mapViewHolder) {
            mapCameraIsSet = true
        }

        // Constant key, so default settings are applied once per composition of the map.
        LaunchedEffect(key1 = true) {
            mapView.awaitMap().apply {
                applyDefaultSettings()
            }
        }

        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxSize()
        )
    }
}
