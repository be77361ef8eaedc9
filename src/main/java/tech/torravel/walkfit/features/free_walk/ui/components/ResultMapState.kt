/*
 * Describes what the result map draws: a recorded route with its styling and enclosing bounds, or
 * no GPS data.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.runtime.Immutable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.StyleSpan
import kotlinx.collections.immutable.PersistentList

@Immutable
sealed interface ResultMapState {
    /**
     * The bounds set both the initial camera center and the key of the fit animation.
     */
    @Immutable
    data class RouteData(
        val gpsPoints: PersistentList<LatLng>,
        val spans: PersistentList<StyleSpan>,
        val bounds: LatLngBounds,
    ) : ResultMapState

    @Immutable
    data object NoGpsData : ResultMapState
}
