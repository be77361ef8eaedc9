/*
 * Draws the walk tracker's map screen as a MotionLayout with three children: the map area, a
 * metrics panel and an "achieved" label. The layout animates between two constraint sets, driven
 * by whether the goal is completed. The map area crossfades between a loading spinner, a
 * placeholder asking for location access, and a Google map that draws the recorded route. On that
 * map a single point is shown as a marker and a longer track as a polyline. Camera movement is
 * reported back through onCameraInteract, and the camera follows the latest point only while
 * mapState.centerUserPosition is true.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.free_walk.ui.components.MainGoalInfo
import tech.torravel.walkfit.features.free_walk.ui.components.NoLocationPlaceholder
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerState
import tech.torravel.walkfit.features.free_walk.utils.rememberMapUiSettings

/**
 * Shared bottom inset, in dp. It is used as the map's content padding, the extra bottom spacing of
 * the placeholder and the location button, and the bottom padding of the achieved label, so all of
 * them clear the same strip at the bottom of the screen.
 */
val bottomPadding = 24.dp

/**
 * Stateless screen. All data comes from the MapScreen state, and every user action is passed out
 * through the callbacks, so the caller owns location requests, recentering and camera tracking.
 */
@OptIn(ExperimentalMotionApi::class, ExperimentalAnimationApi::class)
@Composable
fun MapScreen(
    data: FreeWalkTrackerState.Data.Screen.MapScreen,
    mainGoalContentPaddings: PaddingValues,
    onProvideLocationClick: () -> Unit,
    onCurrentPositionClick: () -> Unit,
    onCameraInteract: (reason: CameraMoveStartedReason, position: CameraPosition) -> Unit,
    modifier: Modifier
) {

    // Needed for the map style resource and the marker and cap drawables loaded further down.
    val context = LocalContext.current
    // Maps the goal flag to a MotionLayout progress value: false gives 0f (start set) and true
    // gives 1f (end set). Flipping the flag animates the layout between them rather than jumping.
    val progress by animateFloatAsState(
        label = "change controls state progress",
        targetValue = when {
            data.isGoalCompleted -> 1f
            else -> 0f
        }
    )
    // Start set, used before the goal is reached. It is remembered with no keys, so it is built
    // once and kept for the life of this composition.
    val start = remember {
        ConstraintSet {
            val mapRef = createRefFor("map")
            val metricsRef = createRefFor("metrics")
            val achievedLabel = createRefFor("achieved_label")
            // Linking the label's top to the parent's bottom puts it just below the visible area.
            // Together with alpha 0, this keeps it hidden until the progress rises.
            constrain(achievedLabel) {
                top.linkTo(parent.bottom)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
                alpha = 0f
            }
            // The map stretches from the parent's top to the metrics' top, so it gets whatever
            // height the metrics panel leaves free.
            constrain(mapRef) {
                top.linkTo(parent.top)
                bottom.linkTo(metricsRef.top)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            // No height is set, so the metrics panel takes its wrap-content height and stays
            // pinned to the parent's bottom.
            constrain(metricsRef) {
                top.linkTo(mapRef.bottom)
                bottom.linkTo(parent.bottom)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
                width = Dimension.fillToConstraints
            }
        }
    }
    // Progress 1 layout: the map fills the parent and the metrics are laid over it at alpha 0. The
    // achieved label is pinned to the map's bottom edge. In the start set the label sits below the
    // parent at alpha 0.
    val end = remember {
        ConstraintSet {
            val mapRef = createRefFor("map")
            val metricsRef = createRefFor("metrics")
            val achievedLabel = createRefFor("achieved_label")
            constrain(mapRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            // Linking both the top and bottom to the map's edges centres the panel vertically over
            // the full-height map. During the transition it therefore moves up while fading to
            // alpha 0, instead of just being cut off.
            constrain(metricsRef) {
                top.linkTo(mapRef.top)
                bottom.linkTo(mapRef.bottom)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
                width = Dimension.fillToConstraints
                alpha = 0f
            }
            // No alpha is set here, so the label goes from 0 to the default full opacity. At the
            // same time it slides from below the parent up to the map's bottom edge.
            constrain(achievedLabel) {
                bottom.linkTo(mapRef.bottom)
                absoluteLeft.linkTo(mapRef.absoluteLeft)
                absoluteRight.linkTo(mapRef.absoluteRight)
            }
        }
    }
    // Each child's layoutId must match a name passed to createRefFor: "map", "metrics" or
    // "achieved_label". A child with a mismatched id would not be constrained by either set.
    MotionLayout(
        modifier = modifier,
        start = start,
        end = end,
        progress = progress
    ) {
        // The content key is the state's class, so only a switch between Loading, NoPermissions
        // and Route triggers a crossfade. A new Route instance with more GPS points recomposes in
        // place without fading.
        updateTransition(targetState = data.mapState, label = "Map animation").Crossfade(
            contentKey = { it::class },
            modifier = Modifier
                .fillMaxSize()
                .layoutId("map"),
        ) { mapState ->
            when (mapState) {
                FreeWalkTrackerState.Data.Screen.MapScreen.MapState.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }

                FreeWalkTrackerState.Data.Screen.MapScreen.MapState.NoPermissions -> {
                    // Fails fast with an error if the theme does not provide WalkExtraShapes,
                    // because the placeholder's shadow needs its semiLarge shape.
                    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                        ?: error(
                            "No instance of ${WalkExtraShapes::class.simpleName} provided. " +
                                "Check your ExtendedMaterialTheme declaration"
                        )
                    // The placeholder card is inset 16dp on every side below the status bar, plus
                    // bottomPadding at the bottom. With the current value that gives 16 + 24 =
                    // 40dp of bottom space.
                    Surface(
                        modifier = Modifier
                            .statusBarsPadding()
                            .padding(top = 16.dp, bottom = bottomPadding + 16.dp)
                            .padding(horizontal = 16.dp)
                            .applyShadow(extraShapes.semiLarge)
                            .fillMaxSize()
                    ) {
                        NoLocationPlaceholder(
                            modifier = Modifier
                                .fillMaxSize(),
                            onClick = onProvideLocationClick
                        )
                    }
                }

                is FreeWalkTrackerState.Data.Screen.MapScreen.MapState.Route -> {
                    // Holds the newest GPS point and is recreated whenever the gpsPoints list
                    // changes. The list must be non-empty here, because last() throws
                    // NoSuchElementException on an empty list.
                    val lastPosition = remember(mapState.gpsPoints) {
                        mutableStateOf(mapState.gpsPoints.last())
                    }
                    // Sets the initial camera at the newest point, with zoom 17.5, no tilt and no
                    // bearing. The initializer runs only once, so later points move the camera
                    // only through the effect below.
                    val cameraPositionState = rememberCameraPositionState {
                        position = CameraPosition(
                            lastPosition.value, 17.5f, 0f, 0f
                        )
                    }

                    // The effect restarts whenever centering is toggled or a new last point
                    // arrives, which cancels any camera animation still running. runCatching keeps
                    // a failed or interrupted animation from throwing out of the effect.
                    LaunchedEffect(mapState.centerUserPosition, lastPosition.value) {
                        if (mapState.centerUserPosition) {
                            runCatching {
                                cameraPositionState.animate(
                                    CameraUpdateFactory.newCameraPosition(
                                        CameraPosition.Builder()
                                            .target(lastPosition.value)
                                            .zoom(17.5f)
                                            .tilt(0f)
                                            .bearing(0f)
                                            .build()
                                    ),
                                    Int.MAX_VALUE
                                )
                            }
                        }
                    }

                    // Report user gestures on the map; any other camera movement is reported as unknown
                    if (
                        cameraPositionState.isMoving &&
                        cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
                    ) {
                        // Reading isMoving, cameraMoveStartedReason and position here makes this
                        // composable recompose as the camera moves. Each recomposition
                        // re-evaluates which of the two reports applies.
                        SideKeyEffect(cameraPositionState.position) {
                            onCameraInteract(
                                CameraMoveStartedReason.GESTURE,
                                cameraPositionState.position
                            )
                        }
                    } else {
                        SideKeyEffect(Unit) {
                            onCameraInteract(
                                CameraMoveStartedReason.UNKNOWN,
                                cameraPositionState.position
                            )
                        }
                    }
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The map style is loaded from a raw resource once per context.
                        // Remembering it keeps the same MapProperties instance across
                        // recompositions, so the style is not reapplied each time.
                        val mapProperties = remember(context) {
                            MapProperties(
                                mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, 2131951627)
                            )
                        }
                        val mapUiSettings = rememberMapUiSettings(true, true, true)
                        // Bottom content padding makes the map treat the lower bottomPadding strip
                        // as covered. Its own controls and camera centring then sit above that
                        // strip.
                        GoogleMap(
                            modifier = Modifier.fillMaxSize(),
                            cameraPositionState = cameraPositionState,
                            properties = mapProperties,
                            uiSettings = mapUiSettings,
                            onMapClick = {},
                            contentPadding = PaddingValues(bottom = bottomPadding)
                        ) {
                            // A track with exactly one point is shown as a marker. Two or more
                            // points are drawn as a line.
                            if (mapState.gpsPoints.size == 1) {
                                // The MarkerState is remembered without keys, so its position is
                                // updated explicitly below whenever the last point changes.
                                val markerState = remember {
                                    MarkerState(position = lastPosition.value)
                                }
                                SideKeyEffect(lastPosition.value) {
                                    markerState.position = lastPosition.value
                                }
                                // The marker icon bitmap is built once per composition. The !!
                                // assertion throws if the drawable resource cannot be loaded.
                                val markerIcon = remember {
                                    BitmapDescriptorFactory.fromBitmap(
                                        ResourcesCompat.getDrawable(
                                            context.resources, 2131231708, context.theme
                                        )!!.toBitmap()
                                    )
                                }
                                // An anchor of (0.5, 0.5) centres the icon on the GPS point,
                                // instead of using the default bottom-centre anchor.
                                Marker(
                                    state = markerState,
                                    anchor = Offset(0.5f, 0.5f),
                                    icon = markerIcon
                                )
                            } else {
                                // A custom bitmap cap marks the newest end of the track, while the
                                // start gets a plain round cap. The bitmap is converted once and
                                // remembered.
                                val endCap = remember {
                                    CustomCap(
                                        BitmapDescriptorFactory.fromBitmap(
                                            ResourcesCompat.getDrawable(
                                                context.resources, 2131231771, context.theme
                                            )!!.toBitmap()
                                        )
                                    )
                                }
                                // Polyline width is given in pixels, so 4dp is converted with the
                                // current density. For example, at density 3.0 this gives 12px.
                                val lineWidth = with(LocalDensity.current) { 4.dp.toPx() }
                                Polyline(
                                    points = mapState.gpsPoints,
                                    color = MaterialTheme.colors.primary,
                                    endCap = endCap,
                                    jointType = JointType.ROUND,
                                    startCap = RoundCap(),
                                    width = lineWidth
                                )
                            }
                        }
                        // Floating recenter button in the bottom-end corner. It sits 16dp from the
                        // edge and, counting bottomPadding, 40dp from the bottom, so it stays
                        // above the shared strip.
                        Surface(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 16.dp, bottom = 16.dp + bottomPadding)
                                .applyShadow(CircleShape)
                                .clickable(onClick = onCurrentPositionClick)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.LocationOn,
                                contentDescription = null,
                                modifier = Modifier.padding(12.dp)
                            )
                        }
                    }
                }
            }
        }
        // Same fail-fast check as for the shapes: the label's text style comes from
        // WalkExtraTypography, and without it composition throws.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration"
            )
        // The background is applied before both paddings, so the colour also fills the
        // bottomPadding area under the text. Because of that, the label covers the bottom strip
        // once the end set is reached.
        Text(
            modifier = Modifier
                .layoutId("achieved_label")
                .background(colorResource(2131100578), RoundedCornerShape(0.dp))
                .padding(bottom = bottomPadding)
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth(),
            text = stringResource(2132017939),
            color = MaterialTheme.colors.onPrimary,
            style = extraTypography.label,
            textAlign = TextAlign.Center
        )
        // The metrics panel has square corners and takes its position and fade purely from the
        // "metrics" constraints in both sets.
        Surface(
            modifier = Modifier.layoutId("metrics"),
            shape = RoundedCornerShape(0.dp)
        ) {
            // The layout direction is needed to turn the caller's start and end paddings into
            // concrete values, so right-to-left layouts get them on the correct sides.
            val layoutDirection = LocalLayoutDirection.current
            MainGoalInfo(
                modifier = Modifier
                    .padding(
                        start = mainGoalContentPaddings.calculateStartPadding(layoutDirection),
                        top = mainGoalContentPaddings.calculateTopPadding(),
                        end = mainGoalContentPaddings.calculateEndPadding(layoutDirection),
                        bottom = mainGoalContentPaddings.calculateBottomPadding()
                    ),
                goalType = data.goalType,
                goalValue = data.goalValue,
                currentValue = data.currentValue,
                units = data.units,
                horizontal = if ((data.goalValue ?: 0) == 0) {
                    // A missing or zero goal means there is nothing to measure progress against,
                    // so the info is centred. A goal such as 5000 aligns it to the start instead.
                    Alignment.CenterHorizontally
                } else {
                    Alignment.Start
                }
            )
        }
    }
}
