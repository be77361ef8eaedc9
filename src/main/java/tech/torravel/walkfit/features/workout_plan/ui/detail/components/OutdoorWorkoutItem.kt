/*
 * Builds the tappable card for one outdoor workout in a plan's detail view, showing its name, a
 * tick when it is completed, and a row of calories, distance and duration. OutdoorWorkoutItem
 * derives every colour from one transition on item.isSelected, then hands each stat to DetailStat,
 * which stacks a title above a value using auto-sizing text. Both composables read a
 * WalkExtraTypography from LocalExtraTypography and throw IllegalStateException during composition
 * if the theme provides any other type.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import tech.torravel.walkfit.R
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import androidx.compose.material.ExperimentalMaterialApi
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.TimeProperty
import tech.torravel.walkfit.core_android.extensions.property.formatDistance
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

/**
 * The opt-in is needed because the Material 2 Surface overload that takes onClick is marked
 * ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun OutdoorWorkoutItem(
    item: WorkoutItem.Outdoor,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One transition keyed on isSelected feeds every animateColor call below, so the container,
    // content, tick and stats colours cross-fade together whenever the selection flips.
    val selectedTransition = updateTransition(targetState = item.isSelected, label = "selected")

    val containerColor by selectedTransition.animateColor {
        if (it) MaterialTheme.colors.primary else MaterialTheme.colors.surface
    }
    val contentColor by selectedTransition.animateColor {
        if (it) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface
    }

    // enabled is the inverse of isSelected, so a selected card ignores taps and onClick fires only
    // from an unselected one; the shadow follows the theme's large shape.
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.large),
        onClick = onClick,
        enabled = !item.isSelected,
        color = containerColor,
        contentColor = contentColor,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // The safe cast yields null for any other typography type, and the elvis turns
                // that into an IllegalStateException instead of composing with a missing style.
                val nameTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // weight(1f) gives the name all width left over after the optional 24dp tick, and
                // a long name is cut to one line with an ellipsis rather than pushing the tick
                // out.
                Text(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .weight(1f),
                    text = item.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = nameTypography.titleMedium,
                )

                if (item.isCompleted) {
                    // When selected, the container takes the primary colour, so the tick switches to
                    // the content colour to stay visible against it.
                    val completedIconColor by selectedTransition.animateColor {
                        if (it) MaterialTheme.colors.onPrimary else MaterialTheme.colors.primary
                    }
                    Icon(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .size(24.dp),
                        painter = painterResource(id = R.drawable.ic_tick_mark),
                        contentDescription = null,
                        tint = completedIconColor,
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Unselected, the stat titles use onSurface at 80% alpha, so they read dimmer than
                // the name; selected, they switch to full onPrimary against the primary container.
                val statsTextColor by selectedTransition.animateColor {
                    if (it) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface.copy(alpha = 0.8f)
                }

                // Keyed on calories, so the string is rebuilt only when that value changes;
                // roundToInt turns 212.4 into "212" and 212.5 into "213".
                val calories = remember(item.calories) {
                    item.calories.roundToInt().toString()
                }
                DetailStat(
                    stringResource(R.string.generic_calories),
                    statsTextColor,
                    calories,
                    Modifier.weight(1f)
                )

                // Fitness workouts show the "- -" placeholder instead of a distance; other items
                // are formatted with their units and the "#.#" pattern.
                val distance = if (item.isFitness) {
                    "- -"
                } else {
                    // The context is read outside remember because composition locals can only be
                    // read in composable scope, and it is also a key so a configuration change
                    // reformats the text.
                    val context = LocalContext.current
                    remember(item.distance, item.units, context) {
                        DistanceProperty.formatDistance(item.distance, item.units, context, "#.#")
                    }
                }
                DetailStat(
                    stringResource(R.string.generic_distance),
                    statsTextColor,
                    distance,
                    Modifier.weight(1f)
                )

                // The duration is rounded to whole minutes before formatting
                val duration = remember(item.duration) {
                    // The duration is converted to fractional minutes before rounding, so 150
                    // seconds gives 2.5 and rounds to 3, while 89 seconds gives about 1.48 and
                    // rounds to 1.
                    TimeProperty.formatMinutes(
                        (item.duration.toDouble(DurationUnit.SECONDS) / 60.0).roundToInt().toLong()
                    )
                }
                DetailStat(
                    stringResource(R.string.generic_duration),
                    statsTextColor,
                    duration,
                    Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Each line goes through AutoSizeText with maxLines 1. The color argument is applied only to the
 * title, and the modifier has no default so each caller must pass its own, as OutdoorWorkoutItem
 * does with weight(1f).
 */
@Composable
internal fun DetailStat(
    title: String,
    color: Color,
    value: String,
    modifier: Modifier
) = Column(
    modifier = modifier,
) {
    val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    AutoSizeText(
        text = title,
        color = color,
        maxLines = 1,
        style = titleTypography.bodyMedium,
    )
    val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    AutoSizeText(
        text = value,
        maxLines = 1,
        style = valueTypography.titleSmall,
    )
}

@Preview
@Composable
private fun WorkoutListItemPreview() = OutdoorWorkoutItem(item = null!!, {})
