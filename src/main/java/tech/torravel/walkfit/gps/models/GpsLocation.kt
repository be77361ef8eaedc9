/*
 * Pairs a map coordinate with a speed reading for one GPS fix.
 */
package tech.torravel.walkfit.gps.models

import com.google.android.gms.maps.model.LatLng

data class GpsLocation(
    val latLng: LatLng,
    val speed: Float
)
