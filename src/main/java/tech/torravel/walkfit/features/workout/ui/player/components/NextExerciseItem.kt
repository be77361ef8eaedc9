/*
 * Renders a clickable card previewing the upcoming exercise. The card has a small tile with a pace
 * icon and a text column holding a label and a "name · duration" line. Both the icon and the text
 * sit in Crossfade blocks keyed on the whole ExerciseData, so replacing the data fades the old
 * content out instead of swapping it at once. The card reads LocalExtraShapes and throws when the
 * theme does not supply WalkExtraShapes, so it must be composed inside a theme that provides them.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import tech.torravel.walkfit.R
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.clickableItem
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout.models.ExerciseData

@Composable
fun NextExerciseItem(
    data: ExerciseData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    elevation: Dp = 1.dp,
) {
    // The caller's modifier comes first, so the click handling and the small-shape shadow are
    // chained after any size or padding the caller sets.
    Surface(
        modifier = modifier.clickableItem(onClick = onClick)
            .applyShadow(shape = MaterialTheme.shapes.small),
        elevation = elevation,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The extended theme must provide the walk-specific shapes
            val shapes = LocalExtraShapes.current as? WalkExtraShapes
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Fixed 55 by 57 dp tile, inset 8 dp from the start and vertically, with the same
            // elevation as the outer card.
            Surface(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .padding(vertical = 8.dp)
                    .width(55.dp)
                    .height(57.dp),
                shape = shapes.tiny,
                elevation = elevation,
            ) {
                // Crossfade compares the whole data object, so a change in any field, not only the
                // pace, fades the icon.
                Crossfade(
                    targetState = data,
                    label = "Icon cross fade animation",
                ) { exercise ->
                    PaceIcon(pace = exercise.pace)
                }
            }
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    )
                    .fillMaxWidth()
            ) {
                // Only the label is wrapped in MediumContentAlphaProvider; the name and duration
                // line below keeps the default content alpha.
                MediumContentAlphaProvider {
                    Text(text = stringResource(R.string.next_exercise))
                }
                Crossfade(
                    targetState = data,
                    label = "Content cross fade animation"
                ) { exercise ->
                    // Whole minutes from one minute up, whole seconds below that
                    val duration = if (exercise.isLongerThanMinute) {
                        // The plural form is chosen from displayDuration truncated to Int, while
                        // the untruncated value fills the format placeholder.
                        pluralStringResource(R.plurals.minutes_short, exercise.displayDuration.toInt(), exercise.displayDuration)
                    } else {
                        stringResource(R.string.workout_player_sec, exercise.displayDuration)
                    }
                    // maxLines = 1 keeps the card one text line tall, so long names are cut off
                    // rather than wrapped.
                    Text(text = "${exercise.name} · $duration", maxLines = 1)
                }
            }
        }
    }
}

/**
 * Picks one of three drawables from the pace. Null and any pace not named below fall back to the
 * default icon.
 */
@Composable
fun PaceIcon(
    pace: Pace?,
    modifier: Modifier = Modifier,
) {
    val resId = when (pace) {
        Pace.FAST -> R.drawable.ic_next_exercise_icon_fast_pace_v2
        // Both of the fastest paces share one icon.
        Pace.EXTREMELY_FAST, Pace.VERY_FAST -> R.drawable.ic_next_exercise_icon_very_fast_pace_v2
        else -> R.drawable.ic_next_exercise_icon_default_pace_v2
    }
    // The 16 dp padding inside the 55 by 57 dp tile leaves about 23 by 25 dp for the drawable.
    // Color.Unspecified keeps the drawable's own colours instead of tinting it. With a null
    // contentDescription, accessibility services skip the icon, and the text beside it names the
    // exercise.
    Icon(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier
            .padding(16.dp)
            .fillMaxSize(),
        tint = Color.Unspecified,
    )
}
