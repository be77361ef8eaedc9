/*
 * Pairs a map coordinate with a speed; @Immutable lets Compose skip recomposing unchanged values.
 */
package tech.torravel.walkfit.models.history.activities

import androidx.compose.runtime.Immutable
import com.google.android.gms.maps.model.LatLng

@Immutable
data class GpsData(
    val latLng: LatLng,
    val speed: Float,
)
