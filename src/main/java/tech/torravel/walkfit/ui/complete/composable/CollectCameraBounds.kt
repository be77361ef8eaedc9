/*
 * Binds a held MapView to the map state: once the GoogleMap is obtained, camera bounds and route
 * points each drive it through their own concurrent collector, and only the route collector gets
 * the padding.
 */
package tech.torravel.walkfit.ui.complete.composable

import com.google.android.gms.maps.MapView
import com.google.maps.android.ktx.awaitMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.StableHolder

/**
 * Waits for the map, then follows the camera bounds and the route points of [state] in separate coroutines.
 */
@Suppress("LongParameterList")
internal suspend fun CoroutineScope.collectCameraBounds(
    holder: StableHolder<MapView>,
    state: CompleteMapState,
    onReady: () -> Unit,
    paddingLeft: Int,
    paddingTop: Int,
    paddingRight: Int,
    paddingBottom: Int,
) {
    val mapView = holder.value
    // Suspends until the GoogleMap is available, so neither collector runs without a map.
    val map = mapView.awaitMap()
    launch { state.cameraBounds.filterNotNull().launchAndCollect(map, onReady) }
    // launch does not suspend, so this function returns as soon as both collectors start, and
    // either one may call onReady.
    launch {
        state.routePoints.filterNotNull().collectCameraUpdates(
            paddingLeft = paddingLeft,
            paddingTop = paddingTop,
            paddingRight = paddingRight,
            paddingBottom = paddingBottom,
            map = map,
            onReady = onReady,
        )
    }
}
