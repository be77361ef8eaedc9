/*
 * Builds the circular workout progress page: a backing disc, a gradient ArcProgress, a marker
 * drawn by ProgressArcPainter, and a translucent centre showing remaining time and the exercise
 * name. Progress is animated once for the arc, and that animated value is turned into a marker
 * angle and animated again. The angle and the painter are derived from the same 292dp arc size and
 * 16dp stroke, so the marker lines up with the arc's end.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.pages

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.ArcProgress
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.shared.ui.GradientColors
import java.util.Locale
import kotlin.math.PI
import kotlin.math.ceil

@Composable
internal fun WorkoutProgressPage(
    state: WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress,
    modifier: Modifier
) {
    val borderColor = MaterialTheme.colors.surface
    val markerColor = colorResource(id = R.color.tracker_marker_color)

    // Only the seconds part is kept here; minutes come from inWholeMinutes, so 125 seconds shows
    // as 2 and 05, and 3725 seconds as 62 and 05.
    val secondsLeft = state.timeLeft.inWholeSeconds % 60

    val progressAnimated by animateFloatAsState(
        targetValue = state.progress,
        label = "Progress animation"
    )

    val density = LocalDensity.current
    val arcSize = 292.dp
    val arcSizeWithStrokes = with(density) { arcSize.toPx() }
    val arcStrokeWidth = with(density) { 16.dp.toPx() }
    // Half the stroke width as a share of the circumference, in degrees: 360 × 8 / (292π) ≈ 3.14°,
    // which pushes the marker to the tip of the arc. Density cancels out of the ratio, so
    // remembering it without keys is harmless.
    val angleOffset = remember {
        (360 * ((arcStrokeWidth / 2) / (arcSizeWithStrokes * PI))).toFloat()
    }

    val indicatorAngle = animateFloatAsState(
        targetValue = when {
            // For example, progress 0.5 gives 183.14°, 0.999 gives 362.8° clamped to 360°, and 1.2
            // gives 435.1° under a 720° cap; zero progress keeps the marker at 0°.
            progressAnimated > 0 -> progressAnimated * 360f + angleOffset
            else -> 0f
        }
            .coerceIn(0f, ceil(progressAnimated) * 360f), // keeps the indicator within the current revolution
        label = "Indicator rotation animation"
    )

    // The State object from animateFloatAsState persists across recompositions, so the painter is
    // rebuilt only when a colour changes. Angle updates reach it through that State.
    val progressArcCanvasPainter = remember(borderColor, indicatorAngle, markerColor) {
        ProgressArcPainter(
            trackColor = borderColor,
            indicatorAngle = indicatorAngle,
            indicatorColor = markerColor,
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The fixed square size keeps ArcProgress, the canvas and the painter's width-based centre
        // in agreement.
        Box(
            modifier = Modifier
                .size(size = arcSize)
                .background(
                    color = colorResource(id = R.color.backing),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The arc uses the animated progress fraction directly, while the marker uses the
            // separately animated angle.
            ArcProgress(
                progressAnimated,
                *GradientColors.colorStops,
                modifier = Modifier.fillMaxWidth(1f),
                strokeWidth = 16.dp,
                backgroundColor = colorResource(id = R.color.backing),
            )
            Canvas(
                modifier = Modifier.fillMaxSize(1f),
                onDraw = progressArcCanvasPainter
            )

            // The 40dp inset keeps the translucent centre inside the ring formed by the arc and
            // the track.
            Surface(
                modifier = Modifier
                    .padding(all = 40.dp)
                    .fillMaxSize(1f)
                    .applyShadow(CircleShape),
                color = MaterialTheme.colors.surface.copy(alpha = 0.8f)
            ) {
                val exerciseNameText = state.exerciseName
                // Keyed on secondsLeft so the two-digit string is rebuilt only when the second
                // changes.
                val secondsFormatted = remember(secondsLeft) {
                    "%02d".format(Locale.getDefault(), secondsLeft)
                }
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row {
                        // Shows whole minutes in total, with no wrap at 60.
                        Text(
                            text = state.timeLeft.inWholeMinutes.toString(),
                            style = walkExtraTypography().displayLarge
                        )
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = secondsFormatted,
                            style = walkExtraTypography().titleMedium
                        )
                    }
                    MediumContentAlphaProvider {
                        AutoSizeText(
                            text = exerciseNameText,
                            modifier = Modifier.padding(horizontal = 24.dp),
                            textAlign = TextAlign.Center,
                            maxLines = 3,
                            style = walkExtraTypography().bodyLarge
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the extra typography from LocalExtraTypography when it is a WalkExtraTypography. It
 * throws IllegalStateException if none is provided or if it has another type.
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}
