/*
 * Map helpers for walk routes. buildStyleSpans turns recorded GPS points into one gradient span
 * per point, colored by where each point's speed falls within the route's own speed range.
 * rememberMapUiSettings builds map settings with every control turned off and only the gestures
 * the caller allows.
 */
package tech.torravel.walkfit.features.free_walk.utils

import android.graphics.Color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.maps.android.compose.MapUiSettings

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf

import tech.torravel.walkfit.models.history.activities.GpsData

/**
 * The colors are ordered from the slowest band to the fastest, and the band index picks the color.
 */
val routeColors = listOf(
    Color.parseColor("#53BC84"),
    Color.parseColor("#EDDE57"),
    Color.parseColor("#FFC045"),
    Color.parseColor("#EE9848"),
    Color.parseColor("#DC4B4B")
)

// Colors the route by speed: the speed range is split into five equal bands,
// and each span fades from the previous point's color to the current one.
fun ArrayList<GpsData>.buildStyleSpans(): PersistentList<StyleSpan> = with(this) {
    // minOf and maxOf throw on an empty list, so this needs at least one point.
    val minSpeed = minOf { it.speed }
    val maxSpeed = maxOf { it.speed }
    // With speeds from 0 to 10, step is 2 and the limits are 2, 4, 6 and 8, so speed 5 falls in
    // the third band. If all speeds are equal, step is 0 and every point gets the first color.
    val step = (maxSpeed - minSpeed) / 5
    val band1Limit = minSpeed + step
    val band2Limit = band1Limit + step
    val band3Limit = band2Limit + step
    val band4Limit = band3Limit + step

    persistentListOf<StyleSpan>().mutate { spans ->
        var prevColor: Int? = null
        forEach { point ->
            val speed = point.speed
            // A speed sitting exactly on a limit goes to the lower band, because the branches are
            // checked in order.
            val color = when {
                speed <= band1Limit -> routeColors[0]
                band1Limit <= speed && speed <= band2Limit -> routeColors[1]
                band2Limit <= speed && speed <= band3Limit -> routeColors[2]
                band3Limit <= speed && speed <= band4Limit -> routeColors[3]
                else -> routeColors[4]
            }
            // The first point has no previous color, so its span is a single solid color.
            val realColor = prevColor ?: color
            spans.add(
                StyleSpan(
                    StrokeStyle.gradientBuilder(
                        realColor,
                        color
                    ).build()
                )
            )
            prevColor = color
        }
    }
}

@Composable
fun rememberMapUiSettings(
    scrollGesturesEnabled: Boolean = false,
    zoomGesturesEnabled: Boolean = false,
    rotationGesturesEnabled: Boolean = false,
): MapUiSettings {
    // remember has no keys, so the flags are read only once. Passing different values later does
    // not rebuild the settings.
    return remember {
        MapUiSettings(
            zoomControlsEnabled = false,
            zoomGesturesEnabled = zoomGesturesEnabled,
            scrollGesturesEnabled = scrollGesturesEnabled,
            rotationGesturesEnabled = rotationGesturesEnabled,
            tiltGesturesEnabled = false,
            myLocationButtonEnabled = false,
            mapToolbarEnabled = false,
            compassEnabled = false,
            indoorLevelPickerEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false
        )
    }
}
