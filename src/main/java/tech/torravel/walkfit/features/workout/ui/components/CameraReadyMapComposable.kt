/*
 * Holds every argument UpdateCameraBounds needs, so the call can be stored or passed on and run
 * later inside a composition through invoke.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.MapView
import tech.torravel.fitapps_compose_core.utils.StableHolder

/**
 * Recomposes [UpdateCameraBounds] with the captured arguments.
 */
class CameraReadyMapComposable(
    val mapView: StableHolder<MapView>,
    val color: Long,
    val topPadding: Float,
    val bottomPadding: Float,
    val state: CompleteMapState,
    val onCameraReady: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position in constructor order, so swapping topPadding and bottomPadding
        // would still compile.
        UpdateCameraBounds(
            mapView,
            color,
            topPadding,
            bottomPadding,
            state,
            onCameraReady,
        )
    }
}
