/*
 * Turns off a GoogleMap's location layer, location button and zoom controls, and sets a
 * camera-idle listener that does nothing.
 */
package tech.torravel.walkfit.components_compose.extensions

import android.annotation.SuppressLint
import com.google.android.gms.maps.GoogleMap

@SuppressLint("MissingPermission")
fun GoogleMap.hideMapControls() {
    apply {
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isZoomControlsEnabled = false
        isMyLocationEnabled = false
        setOnCameraIdleListener { }
    }
}
