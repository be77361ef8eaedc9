/*
 * Tracks a latitude/longitude box that only grows. of() starts a zero-size box at one point, and
 * include() pushes an edge outward whenever a later point lies beyond it. The fields are public
 * vars, so a single instance is updated in place.
 */
package tech.torravel.walkfit.domain.model

import com.google.android.gms.maps.model.LatLng

/**
 * Mutable variant of [LatLngBounds]
 * Represents latitude/longitude bounds that has appropriately updating minLat, maxLat, minLng, maxLng
 * Does not support bounds that cross 180 degrees
 * Useful for the cases when you have to determine and further redetermine the bounds.
 * Otherwise please takes a look at the [LatLngBounds]
*/
data class MutableLatLngBounds(
    // Latitude
    var minLat: Double,
    var maxLat: Double,

    // Longitude
    var minLng: Double,
    var maxLng: Double
) {
    companion object {
        fun of(latLng: LatLng) = MutableLatLngBounds(
            minLat = latLng.latitude,
            maxLat = latLng.latitude,
            maxLng = latLng.longitude,
            minLng = latLng.longitude
        )
    }

    fun include(latLng: LatLng) {
        // The else-if skips the max check only while min <= max, which of() sets up; e.g. a box of
        // 10..20 given latitude 5 lowers minLat to 5 and leaves maxLat at 20.
        if (latLng.latitude < minLat) {
            minLat = latLng.latitude
        } else if (latLng.latitude > maxLat) {
            maxLat = latLng.latitude
        }

        if (latLng.longitude < minLng) {
            minLng = latLng.longitude
        } else if (latLng.longitude > maxLng) {
            maxLng = latLng.longitude
        }
    }
}
