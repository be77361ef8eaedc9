/*
 * Declares the map state the completion-screen composables read: event, action and update streams,
 * nullable route and camera-bounds values, a zoom level, and snapshot and clear calls.
 */
package tech.torravel.walkfit.ui.complete.composable

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Stable
internal interface CompleteMapState {
    val isReady: Boolean

    val events: SharedFlow<MapEvent>
    val actions: SharedFlow<MapAction>
    val updates: Flow<MapUpdate>
    /**
     * Null means no route yet; the camera collectors filter nulls out.
     */
    val routePoints: StateFlow<List<LatLng>?>
    val cameraBounds: StateFlow<CameraBounds?>
    val zoomLevel: Int

    fun setSnapshot(bitmap: Bitmap)
    fun clear()
}
