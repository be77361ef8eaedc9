package tech.torravel.walkfit.components_compose.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Bounds of a route that grow as points are added: the smallest and largest latitude and
 * longitude seen so far.
 */
class MutableLatLngBounds(
    var minLat: Double,
    var maxLat: Double,
    var minLng: Double,
    var maxLng: Double,
) {
    /** Widens the bounds so that they hold [latLng]. */
    fun include(latLng: LatLng) {
        minLat = minOf(minLat, latLng.latitude)
        maxLat = maxOf(maxLat, latLng.latitude)
        minLng = minOf(minLng, latLng.longitude)
        maxLng = maxOf(maxLng, latLng.longitude)
    }

    fun extend(latLng: LatLng) = include(latLng)

    /** The southwest and northeast corners as map bounds. */
    fun toLatLngBounds(): LatLngBounds = LatLngBounds(LatLng(minLat, minLng), LatLng(maxLat, maxLng))

    companion object {
        /** Bounds holding only [latLng]. */
        fun of(latLng: LatLng) = MutableLatLngBounds(latLng.latitude, latLng.latitude, latLng.longitude, latLng.longitude)

        fun fromLatLng(latLng: LatLng) = of(latLng)
    }
}
