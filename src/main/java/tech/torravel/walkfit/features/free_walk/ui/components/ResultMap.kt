/*
 * Renders a square summary map of a finished walk from a ResultMapState: a route shows a styled
 * Google map with the recorded track as a capped polyline, and the no-GPS state shows a cropped
 * placeholder image with a surface pinned at its bottom. For a route, the camera starts at zoom
 * 17.5 over the midpoint of the route bounds. An effect keyed on those bounds then animates the
 * camera to fit the whole box. The map stays transparent until its load callback sets a flag that
 * drives a fade-in. The two private helpers read the app's extra shapes and colors from theme
 * composition locals and throw if the provided instance has another type.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import tech.torravel.fitapps_compose_core.extensions.toPx
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.features.free_walk.utils.rememberMapUiSettings

@Composable
fun ResultMap(
    mapState: ResultMapState,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // aspectRatio(1f) is appended to the caller's modifier, so the box is always as tall as it is
    // wide and both branches fill that square.
    Box(modifier = modifier.aspectRatio(1f)) {
        when (mapState) {
            is ResultMapState.RouteData -> {
                // The initializer runs only on first composition, so later changes to the bounds
                // move the camera only through the effect below.
                val cameraPositionState = rememberCameraPositionState {
                    // The center is the mean of both corners. When the bounds cross the
                    // antimeridian (southwest longitude greater than northeast), 360 is added to
                    // the east edge first: 170 and -170 give east 190 and center longitude 180,
                    // not 0 on the far side of the globe.
                    val center = LatLng(
                        (mapState.bounds.southwest.latitude + mapState.bounds.northeast.latitude) / 2,
                        (mapState.bounds.southwest.longitude + run {
                            val east =
                                if (mapState.bounds.southwest.longitude <= mapState.bounds.northeast.longitude)
                                    mapState.bounds.northeast.longitude
                                else mapState.bounds.northeast.longitude + 360
                            east
                        }) / 2,
                    )
                    // Zoom 17.5 with no tilt or bearing is only the starting view before the fit
                    // animation.
                    position = CameraPosition(center, 17.5f, 0f, 0f)
                }

                // Set once by onMapLoaded. While it is false the alpha target is 0, so the map
                // stays fully transparent until it has loaded.
                var mapLoaded by remember { mutableStateOf(false) }
                val alpha by animateFloatAsState(
                    targetValue = if (mapLoaded) 1f else 0f,
                    label = "Map alpha animation",
                )
                // Both lookups throw if the theme provides extra shapes or colors of another type.
                val shapes = MaterialTheme.shapes.extra<WalkExtraShapes>()
                val colors = MaterialTheme.colors.extra<WalkExtraColors>()
                // The style JSON is parsed once and kept across recompositions.
                val properties = remember {
                    MapProperties(
                        mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                            context,
                            R.raw.map_style,
                        )
                    )
                }
                val settings = rememberMapUiSettings()

                // Clip and border share the semiLarge shape so the rounded corners match. Alpha is
                // applied in a graphics layer, which changes only drawing, not layout.
                GoogleMap(
                    modifier = Modifier
                        .clip(shapes.semiLarge)
                        .border(1.dp, colors.border, shapes.semiLarge)
                        .fillMaxSize()
                        .graphicsLayer { this.alpha = alpha },
                    cameraPositionState = cameraPositionState,
                    googleMapOptionsFactory = { GoogleMapOptions() },
                    properties = properties,
                    uiSettings = settings,
                    onMapClick = {}, // don't capture onClick event
                    onMapLoaded = { mapLoaded = true },
                ) {
                    // Reruns whenever the bounds change. It animates over 200 ms to fit the bounds
                    // with 16 dp of padding converted to pixels.
                    LaunchedEffect(mapState.bounds) {
                        // Any failure of the fit animation, such as newLatLngBounds applied before
                        // the map has a size, is swallowed, leaving the camera at its initial
                        // center.
                        runCatching {
                            cameraPositionState.animate(
                                CameraUpdateFactory.newLatLngBounds(
                                    mapState.bounds,
                                    16f.dpToPx().toInt(),
                                ),
                                200,
                            )
                        }
                    }
                    // Polyline width is in pixels, so the 4 dp line is converted for the current
                    // density.
                    val lineWidth = 4.dp.toPx()
                    // Remembered so the drawable is turned into a bitmap only once; the !! throws
                    // if the drawable cannot be loaded.
                    val startCustomCap = remember {
                        CustomCap(
                            BitmapDescriptorFactory.fromBitmap(
                                ResourcesCompat.getDrawable(
                                    context.resources,
                                    R.drawable.system_reelstar,
                                    context.theme,
                                )!!.toBitmap(),
                            )
                        )
                    }
                    // Built once in the same way as the start cap, from a different drawable.
                    val endCustomCap = remember {
                        CustomCap(
                            BitmapDescriptorFactory.fromBitmap(
                                ResourcesCompat.getDrawable(
                                    context.resources,
                                    R.drawable.pin_start,
                                    context.theme,
                                )!!.toBitmap(),
                            )
                        )
                    }

                    // Points and spans come straight from the state; the line is drawn with both
                    // caps and does not react to taps.
                    Polyline(
                        points = mapState.gpsPoints,
                        spans = mapState.spans,
                        clickable = false,
                        endCap = endCustomCap,
                        startCap = startCustomCap,
                        width = lineWidth,
                    )
                }
            }
            // No track was recorded, so no map is created and the placeholder image fills the
            // square.
            ResultMapState.NoGpsData -> {
                Image(
                    painter = painterResource(R.drawable.map_placeholder),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // The surface sits 16 dp in from the edges, at the bottom center, in the tiny
                // extra shape.
                val shapes = MaterialTheme.shapes.extra<WalkExtraShapes>()
                Surface(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    shape = shapes.tiny,
                ) {
                }
            }
        }
    }
}

// Resolves the app-specific extra shapes provided through the theme.
@Composable
private inline fun <reified T : Any> Shapes.extra(): T =
    LocalExtraShapes.current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

// Resolves the app-specific extra colors provided through the theme.
@Composable
private inline fun <reified T : Any> Colors.extra(): T =
    LocalExtraColors.current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
