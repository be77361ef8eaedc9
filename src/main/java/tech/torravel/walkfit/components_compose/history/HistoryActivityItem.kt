/*
 * Renders one entry of an activity history list: a 66dp leading box with either a static activity
 * icon or a small, non-interactive Google map, then a column with the date, the activity name and
 * a row of duration, steps or distance, and calories. HistoryActivityItem picks the leading
 * content from historyNavigationData: NoData gets an icon, and every other case goes to the
 * private Map composable. Map keeps a remembered isMapInitialized flag. A placeholder icon shows
 * and the map card stays fully transparent until a LaunchedEffect has drawn the route or marker,
 * moved the camera and waited for the map-loaded callback. Every text style and the map shape are
 * cast from the extra theme locals, so composition throws if the Walk variants are not provided.
 */
package tech.torravel.walkfit.components_compose.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.MarkerOptions
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.R
import tech.torravel.walkfit.components_compose.extensions.hideMapControls
import tech.torravel.walkfit.components_compose.icon.ActivityIcon
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.mapView
import tech.torravel.walkfit.components_compose.utils.rememberMapView
import tech.torravel.walkfit.core.property.CaloriesProperty
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.core_android.extensions.awaitOnLayout
import tech.torravel.walkfit.core_android.extensions.property.unitsRes
import kotlin.time.Duration.Companion.milliseconds
import tech.torravel.walkfit.core_compose.extensions.applyShadow

@Composable
fun HistoryActivityItem(
    activityId: String,
    createdAt: LocalDateTime,
    activityName: String,
    durationMillis: Long,
    distanceMeters: Double,
    units: Units,
    stepCount: Int,
    calorieCount: Int,
    historyNavigationData: HistoryNavigationData,
    shape: Shape,
    isDistanceUnknown: Boolean,
    showCaloriesUnit: Boolean,
    useAlternativeIcon: Boolean?,
    showSteps: Boolean,
    modifier: Modifier = Modifier
) {
    // The shape parameter goes only to applyShadow; Surface itself is given no shape argument
    // here.
    Surface(modifier = modifier.applyShadow(shape)) {
        // The IntrinsicSize.Min height lets the text column's fillMaxHeight stretch to the tallest
        // child, which is either the 66dp box or the text stack, instead of to unbounded height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 66dp square bounds both the icon and the map, whichever is chosen below.
            Box(
                modifier = Modifier
                    .size(66.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Only NoData takes the icon path, because Map raises an error for NoData. Route
                // and SingleLocation always reach Map.
                if (historyNavigationData == HistoryNavigationData.NoData) {
                    ActivityIcon(painter = painterResource(
                        if (isDistanceUnknown) {
                            R.drawable.ic_runner
                        } else if (useAlternativeIcon == true) {
                            R.drawable.ic_activity_alternative
                        } else {
                            R.drawable.ic_meters
                        }
                    ))
                } else {
                    // activityId becomes the map key, so each activity gets its own holder from
                    // rememberMapView.
                    Map(
                        key = activityId,
                        historyData = historyNavigationData,
                        modifier = Modifier.fillMaxSize(1f)
                    )
                }
            }
            // weight(1f) gives the column all the width left after the 66dp box, minus the 16dp
            // start padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(1f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the date text sits inside MediumContentAlphaProvider. The name and stats
                // row are composed outside it.
                MediumContentAlphaProvider {
                    // The formatting is remembered per createdAt, so it reruns only when the
                    // timestamp changes. atZone attaches the system default zone without shifting
                    // the wall-clock time, which gives the LONG date and SHORT time styles a zoned
                    // value to print.
                    val createdAtFormatted = remember(createdAt) {
                        DateTimeFormatter
                            .ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT)
                            .format(createdAt.atZone(ZoneId.systemDefault()))
                    }

                    MaterialTheme.typography
                    // The as? cast yields null when the provided extra typography is not a
                    // WalkExtraTypography, and the elvis operator turns that into an
                    // IllegalStateException during composition. The same lookup is repeated before
                    // each text below.
                    val dateTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // A long localized date is cut to one line and ends with an ellipsis instead
                    // of wrapping.
                    Text(
                        text = createdAtFormatted,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = dateTypography.captionLarge
                    )
                }

                MaterialTheme.typography
                val nameTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // With full width and a one-line limit, a long activity name is truncated with an
                // ellipsis and never pushes the stats row down.
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(1f),
                    text = activityName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = nameTypography.subtitleLarge
                )

                // Each of the three cells has weight(1f), so duration, the middle value and
                // calories split the width equally between 16dp gaps.
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    MaterialTheme.typography
                    val durationTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The millisecond count is turned into a kotlin Duration before formatting,
                    // and roundUp = false is passed to DurationUtils.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = DurationUtils.formatDuration(durationMillis.milliseconds, roundUp = false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = durationTypography.bodyMedium
                    )

                    // Steps replace distance only when both flags are true. For example, showSteps
                    // = true with showCaloriesUnit = false still shows the distance cell.
                    if (showSteps && showCaloriesUnit) {
                        MaterialTheme.typography
                        val stepsTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // The text is built from "~", the formatted step count, a space and the
                        // localized steps label.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "~" + StepsProperty.formatSteps(stepCount) + " " + stringResource(
                                R.string.health_steps
                            ),
                            maxLines = 1,
                            style = stepsTypography.bodyMedium
                        )
                    } else {
                        // An unknown distance shows the "- -" placeholder with no unit, so
                        // distanceMeters is not read in that case.
                        val distanceText = if (isDistanceUnknown) {
                            "- -"
                        } else {
                            // The same distanceMeters and units feed both the formatted number and
                            // the long-form unit label from Meter(distanceMeters).unitsRes.
                            val formattedDistance = DistanceProperty.formatDistanceValue(
                                distance = distanceMeters,
                                units = units
                            )
                            "$formattedDistance ${
                                stringResource(
                                    Meter(distanceMeters).unitsRes(
                                        units = units,
                                        isShort = false
                                    )
                                )
                            }"
                        }
                        MaterialTheme.typography
                        val distanceTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            modifier = Modifier.weight(1f),
                            text = distanceText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = distanceTypography.bodyMedium
                        )
                    }

                    // Both calorie branches below append this label after a space.
                    val caloriesUnitString = stringResource(R.string.health_calories)
                    MaterialTheme.typography
                    val caloriesTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = (if (showCaloriesUnit) {
                            CaloriesProperty.formatCalories(calorieCount)
                        } else {
                            calorieCount.toString()
                        }) + " " + caloriesUnitString,
                        maxLines = 1,
                        style = caloriesTypography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Shows a map preview for a Route or SingleLocation. The map loads behind an invisible card and is
 * revealed only once Google Maps reports it has finished loading.
 */
@Composable
private fun Map(
    key: String,
    historyData: HistoryNavigationData,
    modifier: Modifier
) {
    // The flag is remembered without a key. It starts false, is set to true only at the end of the
    // effect and is never reset, so the map is revealed at most once per composition of Map.
    var isMapInitialized by remember {
        mutableStateOf(false)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children, so this placeholder icon lies under the transparent card until
        // the flag flips.
        if (!isMapInitialized) {
            ActivityIcon()
        }
        MaterialTheme.shapes
        // Same cast rule as the typography lookups: any other ExtraShapes type throws. The tiny
        // shape clips the map card's corners.
        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Alpha 0 keeps the map view composed and laid out, which awaitOnLayout and map loading
        // depend on, while hiding it from the user.
        Card(
            modifier = Modifier
                .fillMaxSize(1f)
                .alpha(if (!isMapInitialized) 0f else 1f),
            shape = extraShapes.tiny,
            elevation = 0.dp
        ) {
            // The numeric key is the absolute hash of the key string, remembered per string. For
            // example, a hash of -42 gives 42.
            val mapViewHolder = rememberMapView(
                key = remember(key) { abs(key.hashCode()) },
                mapId = R.string.maps_id_default,
                enableZIndexManager = true
            )
            val mapView = mapViewHolder.mapView

            // colorResource is composable, so the colour is read here and captured for use inside
            // the effect.
            val mapLoadingIndicatorColor = colorResource(R.color.brand_primary)

            // The context and density are captured during composition because the LaunchedEffect
            // coroutine cannot read CompositionLocals.
            val localContext = LocalContext.current
            val density = LocalDensity.current
            // The 12dp camera padding is converted to pixels per density. At density 2.0 it is
            // 24f, and it is truncated to 24 when used.
            val mapPadding = remember(density) {
                with(density) { 12.dp.toPx() }
            }
            // This is the pixel edge of the square bitmap for the cap and marker. At density 2.0,
            // 16dp gives 32.
            val mapIconHeight = remember(density) {
                with(density) { 16.dp.toPx().toInt() }
            }
            // Keyed on Unit, the effect runs once when Map enters composition and does not restart
            // if historyData or key change later.
            LaunchedEffect(Unit) {
                // Turns getMapAsync's callback into a suspension that resumes with the ready
                // GoogleMap.
                val googleMap = suspendCoroutine<GoogleMap> { continuation ->
                    mapView.getMapAsync(continuation::resume)
                }
                googleMap.hideMapControls()

                // The map view is marked not clickable, so the preview takes no clicks itself.
                mapView.isClickable = false

                // The map must have a size before newLatLngBounds with padding can be applied,
                // because Google Maps throws if the camera is fitted to bounds before layout.
                mapView.awaitOnLayout()

                // The !! turns a missing drawable into a NullPointerException inside the effect,
                // and the map then stays hidden.
                val drawable = ResourcesCompat.getDrawable(
                    localContext.resources,
                    R.drawable.ic_map_line_cap,
                    null
                )!!
                // The cap drawable is rasterized into a mapIconHeight square and reused as the
                // polyline cap and as the marker icon.
                val mapIcon = BitmapDescriptorFactory.fromBitmap(
                    drawable.toBitmap(
                        width = mapIconHeight,
                        height = mapIconHeight
                    )
                )

                when (historyData) {
                    // Draw activity route on map view.
                    is HistoryNavigationData.Route -> {
                        // One CustomCap instance is shared by both ends of every polyline.
                        val lineCap = CustomCap(mapIcon)
                        // Colour and caps are set on the PolylineOptions objects held in
                        // historyData themselves, then each is added to the map.
                        historyData.polylines.forEach { polyline ->
                            polyline
                                .color(mapLoadingIndicatorColor.toArgb())
                                .endCap(lineCap)
                                .startCap(lineCap)
                            googleMap.addPolyline(polyline)
                        }

                        // The camera fits cameraBounds with mapPadding pixels kept clear on every
                        // side.
                        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                            historyData.cameraBounds,
                            mapPadding.toInt()
                        )
                        googleMap.moveCamera(cameraUpdate)
                    }

                    // Draw default icon on map view.
                    is HistoryNavigationData.SingleLocation -> {
                        // Anchor (0.5, 0.5) centres the icon bitmap on the location instead of
                        // placing its bottom edge there.
                        val markerOptions = MarkerOptions()
                            .icon(mapIcon)
                            .position(historyData.latLng)
                            .anchor(0.5f, 0.5f)
                        googleMap.addMarker(markerOptions)
                        // A single point has no bounds to fit, so a fixed zoom of 15 is used
                        // around it.
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(historyData.latLng, 15f)
                        googleMap.moveCamera(cameraUpdate)
                    }

                    // HistoryActivityItem never passes NoData here. If it did, the effect would
                    // fail and the placeholder icon would remain.
                    HistoryNavigationData.NoData -> {
                        error(
                            "Activity history item doesn't have GPS information to be shown in the Map."
                        )
                    }
                }

                // Keep map hidden from user until data is loaded. Map view will be shown
                // only when map is fully loaded.
                suspendCoroutine { continuation ->
                    googleMap.setOnMapLoadedCallback { continuation.resume(Unit) }
                }
                // The flag is set only after the map-loaded callback. The recomposition that
                // follows drops the placeholder icon and raises the card's alpha to 1.
                isMapInitialized = true
            }

            // The factory returns the map view already held by rememberMapView's holder instead of
            // creating a new view.
            AndroidView(
                modifier = Modifier.fillMaxSize(1f),
                factory = { mapView }
            )
        }
    }
}
