/*
 * Models what a history item can show on its map: one point, a set of routes with the bounds that
 * frame them, or nothing. fromGpsRoutes turns raw GPS segments into one of these cases. Each inner
 * list becomes its own polyline, while a single shared MutableLatLngBounds grows with every point,
 * so the camera box covers all segments.
 */
package tech.torravel.walkfit.components_compose.history

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.components_compose.utils.MutableLatLngBounds

@Stable
sealed interface HistoryNavigationData {

    @Immutable
    data class SingleLocation(val latLng: LatLng) : HistoryNavigationData
    @Immutable
    data class Route(val polylines: ArrayList<PolylineOptions>, val cameraBounds: LatLngBounds) : HistoryNavigationData
    data object NoData : HistoryNavigationData

    companion object {
        fun fromGpsRoutes(gpsRoutes: ArrayList<List<LatLng>>): HistoryNavigationData {
            if (gpsRoutes.isEmpty()) return NoData

            val singlePolyline = gpsRoutes.firstOrNull()

            // Only the first segment's size is checked. For example, [[A], [B, C]] yields
            // SingleLocation(A).
            if (singlePolyline?.size == 1) {
                val singleLatLng = gpsRoutes.first().first()
                return SingleLocation(latLng = singleLatLng)
            }

            val polylines = mutableListOf<PolylineOptions>()
            var cameraBounds: MutableLatLngBounds? = null

            gpsRoutes.forEach { routesPart ->

                val polyline = PolylineOptions()
                    .width(2f.dpToPx())
                    .jointType(JointType.ROUND)
                routesPart.forEach { location ->
                    polyline.add(location)
                    // The bounds are copied to a local val because a captured var can't be
                    // smart-cast. The first point seeds the bounds and later points extend them.
                    val bounds = cameraBounds
                    if (bounds == null) {
                        cameraBounds = MutableLatLngBounds.fromLatLng(location)
                    } else {
                        bounds.extend(location)
                    }
                }
                polylines.add(polyline)
            }
            // No points at all: nothing to show on the map
            val bounds = cameraBounds ?: return NoData
            // The min corner becomes the southwest point of the LatLngBounds and the max corner
            // the northeast point.
            return Route(
                ArrayList(polylines),
                LatLngBounds(
                    LatLng(bounds.minLat, bounds.minLng),
                    LatLng(bounds.maxLat, bounds.maxLng),
                ),
            )
        }
    }
}
