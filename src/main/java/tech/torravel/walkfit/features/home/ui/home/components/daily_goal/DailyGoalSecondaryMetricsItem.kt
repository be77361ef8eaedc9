/*
 * Shows a selected day's calories, distance and time side by side, each as a title, a progress bar
 * and a "value / goal unit" line. One transition follows the day data. Each metric gets a child
 * transition that reduces the data to an integer pair of current value and goal. Metric animates
 * the progress fraction, value and goal from that pair. It formats them through a
 * DailyGoalMetricTextBuild whose value, goal and unit lambdas are supplied per metric.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.createChildTransition
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core_android.extensions.property.getDistanceUnitStringRes
import tech.torravel.walkfit.features.home.R
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@OptIn(ExperimentalTransitionApi::class)
@Composable
fun DailyGoalSecondaryMetricsItem(
    data: HomeScreenItem.DailyGoalProgressPager.SelectedDayInfo,
    modifier: Modifier
) {
    // When data changes, for example on selecting another day, all three child transitions animate
    // from the old pairs to the new ones together.
    val transition = updateTransition(targetState = data, label = "")

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Metric(
            title = stringResource(R.string.home_activity_item_calories),
            transition = transition.createChildTransition(label = "calories") {
                // Calories need no conversion, so the pair is the raw count and its goal.
                it.calories to it.caloriesGoal
            },
            textBuilder = remember {
                DailyGoalMetricTextBuild(
                    value = { it.toString() },
                    goal = { it.toString() },
                    unit = { context, _, _ -> context.getString(R.string.home_daily_goal_unit_calories) },
                )
            },
            modifier = Modifier.weight(1f),
        )
        Metric(
            title = stringResource(R.string.home_activity_item_distance),
            transition = transition.createChildTransition(label = "distance") {
                // Distances become whole meters by truncation, so 1234.9 m animates as 1234. The
                // formatters below rebuild a Meter from that Int.
                it.distance.value.toInt() to it.distanceGoal.value.toInt()
            },
            textBuilder = remember(data.units) {
                DailyGoalMetricTextBuild(
                    value = { meters -> DistanceProperty.formatDistance(Meter(meters), data.units, "#", true) },
                    goal = { meters -> DistanceProperty.formatDistance(Meter(meters), data.units, "#", true) },
                    unit = { context, meters, isShort ->
                        context.getString(DistanceProperty.getDistanceUnitStringRes(Meter(meters), data.units, isShort))
                    },
                )
            },
            modifier = Modifier.weight(1f),
        )
        Metric(
            title = stringResource(R.string.home_activity_item_time),
            transition = transition.createChildTransition(label = "time") {
                // Durations are truncated to whole minutes before animating, so 90 seconds shows
                // as 1.
                it.time.toLong(DurationUnit.MINUTES).toInt() to it.timeGoal.toLong(DurationUnit.MINUTES).toInt()
            },
            textBuilder = remember {
                DailyGoalMetricTextBuild(
                    value = { it.toString() },
                    goal = { it.toString() },
                    unit = { context, _, _ -> context.getString(R.string.measurement_minute) },
                )
            },
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
internal fun Metric(
    title: String,
    transition: Transition<Pair<Int, Int>>,
    textBuilder: DailyGoalMetricTextBuild<Int>,
    modifier: Modifier
) {
    // The fraction is current over goal. A goal of zero or less yields 0 instead of dividing by
    // zero. A value over the goal gives more than 1, for example 12000 / 10000 = 1.2, which is
    // clamped only at the indicator.
    val progress by transition.animateFloat { (current, goal) ->
        if (goal > 0) (current.toFloat() / goal.toFloat()) else 0f
    }
    // Value and goal animate as separate ints, so the text counts up or down step by step during
    // the transition.
    val value by transition.animateInt { (current) -> current }
    val goal by transition.animateInt { (_, goal) -> goal }

    Column(modifier = modifier) {
        // The cast fails and error throws during composition when the theme provides typography
        // other than WalkExtraTypography.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of " + WalkExtraTypography::class.qualifiedName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = titleTypography.subtitleMedium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        LinearProgressIndicator(
            progress = progress.coerceIn(0f, 1f),
            modifier = Modifier
                .padding(top = 2.dp)
                .height(6.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.1f),
            strokeCap = StrokeCap.Round,
        )

        // Computed from the animated goal, so during a transition the unit can switch as the goal
        // crosses a magnitude the formatter treats differently.
        val unit = textBuilder.unit(LocalContext.current, goal, true)
        // The key is value, goal, the builder and the unit. The unit is resolved above because
        // stringResource is composable and cannot run inside remember. A unit change alone
        // rebuilds this text.
        val text = remember(value, goal, textBuilder, unit) {
            // With value 350 and goal 500, this yields "350 / 500 " followed by the unit string.
            textBuilder.value(value) + " / " + textBuilder.goal(goal) + " " + unit
        }
        // Repeats the title's typography lookup with the same failure when the theme does not
        // match.
        val textTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error(
                "No instance of " + WalkExtraTypography::class.qualifiedName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = textTypography.captionLarge,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
