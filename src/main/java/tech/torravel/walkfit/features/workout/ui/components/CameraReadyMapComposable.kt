package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // This works like CompleteMapComposable, but no defaults mask is passed, so every argument
        // always comes from the captured values.
        UpdateCameraBounds(
            mapView,
            color,
            topPadding,
            bottomPadding,
            state,
            onCameraReady,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
