/*
 * Moves the map camera to a point, keeping the current zoom when zoom is null.
 */
package tech.torravel.walkfit.utils.extension

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

/**
 * Inside, this.moveCamera resolves to the map's own CameraUpdate overload, not to this extension.
 */
fun GoogleMap.moveCamera(latLng: LatLng, zoom: Float?) {
    try {
        if (zoom == null) {
            this.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        } else {
            this.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    } catch (e: Exception) {
        // Any exception is logged and swallowed, so callers get no signal that the camera did not
        // move.
        GlobalExceptionLogger.log(e)
    }
}
