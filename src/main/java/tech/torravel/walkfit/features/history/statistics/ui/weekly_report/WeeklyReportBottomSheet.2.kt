/*
 * Renders a weekly report sheet that compares four activity figures (steps, calories, distance,
 * time) against their previous counterparts. WeeklyReportScreen is the entry point: it gets the
 * view model from Hilt, forwards its NavigateUp effect to the NavController, reports screen load
 * and disposal, and draws content only once the state is Data. The content derives one summary
 * status from the four pairs, lays out a two-by-two grid of GoalMetric tiles, and sends GotItClick
 * back through onEvent. The tiles colour themselves with the same half-of-previous threshold that
 * the summary uses. Text styles come from walkExtraTypography, which throws if the theme lacks the
 * walk typography.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.components.DiffIndicator
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model.WeeklyReportEffect
import tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model.WeeklyReportEvent
import tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model.WeeklyReportState
import tech.torravel.walkfit.features.history.statistics.utils.formatGoalValue

/**
 * Stateless body of the sheet: everything comes from the Data snapshot, and the only output is the
 * events passed to onEvent, so it can be previewed with fixed data.
 */
@Composable
private fun WeeklyReportScreenContent(
    data: WeeklyReportState.Data,
    onEvent: (WeeklyReportEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the top corners keep the medium shape's rounding, because the bottom corners are
    // replaced with zero size.
    ThemedSurface(
        modifier = modifier,
        shapeProvider = {
            MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize,
            )
        },
    ) {
        Column(
            modifier = Modifier
        ) {
            Text(
                text = stringResource(R.string.weekly_report_title),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = walkExtraTypography().headline,
            )

            AppContentAlpha {
                // The two lists must keep the same metric order (steps, calories, distance, time),
                // because the loop pairs them by index.
                val currentValues = listOf(data.steps, data.calories, data.distance, data.time)
                val previousValues = listOf(data.previousSteps, data.previousCalories, data.previousDistance, data.previousTime)
                var improvedCount = 0
                var partialCount = 0
                // Each pair counts as improved if current exceeds previous, or as partial if
                // current exceeds half of previous without beating it; otherwise it counts as
                // neither. Equal values are not improved: 100 vs 100 fails the first test and
                // lands in partial, since 50 < 100.
                for (index in 0 until currentValues.size) {
                    val current = currentValues[index]
                    val previous = previousValues[index]
                    if (previous < current) {
                        improvedCount++
                    } else if (previous * 0.5f < current) {
                        partialCount++
                    }
                }
                // Positive takes priority: two or more improved pairs give Positive even if the
                // others are partial. Neutral needs at least three partial pairs, which leaves at
                // most one improved. Every other mix, including any with two or more pairs at or
                // below half, is Negative.
                val status = when {
                    improvedCount >= 2 -> WeeklyReportState.Data.ReportStatus.Positive
                    partialCount >= 3 -> WeeklyReportState.Data.ReportStatus.Neutral
                    else -> WeeklyReportState.Data.ReportStatus.Negative
                }
                Text(
                    text = stringResource(
                        when (status) {
                            WeeklyReportState.Data.ReportStatus.Positive -> R.string.weekly_report_subtitle_positive
                            WeeklyReportState.Data.ReportStatus.Neutral -> R.string.weekly_report_subtitle_neutral
                            WeeklyReportState.Data.ReportStatus.Negative -> R.string.weekly_report_subtitle_negative
                        }
                    ),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = walkExtraTypography().body,
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each tile gets the previous figure as value and the current one as goal, so the
                // tile colour and the diff compare current against previous, as the summary loop
                // does.
                GoalMetric(
                    modifier = Modifier.weight(1f),
                    type = GoalType.Steps,
                    value = data.previousSteps,
                    goal = data.steps,
                    units = data.units,
                )

                GoalMetric(
                    modifier = Modifier.weight(1f),
                    type = GoalType.Calories,
                    value = data.previousCalories,
                    goal = data.calories,
                    units = data.units,
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 7.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top,
            ) {
                GoalMetric(
                    modifier = Modifier.weight(1f),
                    type = GoalType.Distance,
                    value = data.previousDistance,
                    goal = data.distance,
                    units = data.units,
                )
                GoalMetric(
                    modifier = Modifier.weight(1f),
                    type = GoalType.Time,
                    value = data.previousTime,
                    goal = data.time,
                    units = data.units,
                )
            }

            // The click is wrapped in debounceAction before GotItClick reaches the caller's
            // handler; the screen closes only if the view model later emits NavigateUp.
            WalkButton(
                onClick = debounceAction { onEvent.invoke(WeeklyReportEvent.GotItClick) },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.action_got_it)
            )
        }
    }
}

// Reads the app typography from the extra typography local, failing when the theme does not provide it.
@Composable
@ReadOnlyComposable
private inline fun walkExtraTypography(): WalkExtraTypography {
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}


/**
 * One tile: an icon and title row, a row with the formatted goal number and its unit, and a diff
 * indicator below when both numbers are positive.
 */
@Composable
private fun GoalMetric(
    type: GoalType,
    value: Float,
    goal: Float,
    units: Units,
    modifier: Modifier = Modifier,
) {
    // Green is used at full strength, while orange and red are dimmed to 10% alpha so they read as
    // tints behind the text.
    val positiveColor = colorResource(R.color.green_2)
    val neutralColor = colorResource(R.color.text_orange).copy(alpha = 0.1f)
    val negativeColor = colorResource(R.color.red_1).copy(alpha = 0.1f)
    // This mirrors the summary loop's thresholds with value as previous and goal as current. For
    // example, value 21 and goal 10: 21 < 10 fails and 10.5 < 10 fails, so the tile is red. Value
    // 101 and goal 100 gives orange, since 50.5 < 100.
    val backgroundColor = when {
        value < goal -> positiveColor
        0.5f * value < goal -> neutralColor
        else -> negativeColor
    }

    Column(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = MaterialTheme.shapes.medium,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(
                    id = when (type) {
                        // The when must stay exhaustive over GoalType; adding a type requires a
                        // new icon branch here and new branches in the title and unit selections
                        // below.
                        GoalType.Steps -> R.drawable.ic_steps_24
                        GoalType.Calories -> R.drawable.ic_calories_24
                        GoalType.Distance -> R.drawable.ic_route_24
                        GoalType.Time -> R.drawable.ic_fitness_24
                    }
                ),
                contentDescription = null,
                tint = Color.Unspecified
            )

            Text(
                text = stringResource(
                    id = when (type) {
                        GoalType.Steps -> R.string.property_steps_title
                        GoalType.Calories -> R.string.property_calories_title
                        GoalType.Distance -> R.string.property_distance_title
                        GoalType.Time -> R.string.property_exercise_title
                    }
                ),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = walkExtraTypography().label,
            )
        }

        Row(
            modifier = Modifier
                .padding(top = 18.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Formatting runs again only when goal, type or units change, not on every
            // recomposition of the tile.
            val text = remember(goal, type, units) {
                goal.formatGoalValue(type, units)
            }
            // The large number shown is the goal argument, which is the current figure; the
            // previous figure appears only through the diff indicator.
            Text(
                text = text,
                style = walkExtraTypography().headline
            )

            AppContentAlpha {
                // Steps have no unit, so an empty label is drawn; distance switches between miles
                // and kilometres by the user's Units, and the number's formatting also depends on
                // units.
                val unitsLabel = when (type) {
                    GoalType.Steps -> ""
                    GoalType.Calories -> stringResource(R.string.units_cal)
                    GoalType.Time -> stringResource(R.string.units_min)
                    GoalType.Distance -> when (units) {
                        Units.IMPERIAL -> stringResource(R.string.units_imperial_miles)
                        Units.METRIC -> stringResource(R.string.units_metric_km)
                    }
                }
                Text(
                    text = unitsLabel,
                    modifier = Modifier.padding(start = 2.dp),
                    style = walkExtraTypography().caption
                )
            }
        }

        // The diff is skipped when either figure is zero or negative, so a week without data for a
        // metric (for example previousTime 0 in the preview) shows no comparison.
        if (value > 0f && goal > 0f) {
            DiffIndicator(
                modifier = Modifier
                    .padding(top = 2.dp, bottom = 12.dp)
                    .padding(horizontal = 12.dp),
                value = value,
                goal = goal,
                type = type,
                units = units,
            )
        } else {
            Spacer(Modifier.height(30.dp))
        }
    }
}

/**
 * Public screen entry for navigation; the view model defaults to a Hilt-provided instance scoped
 * to the current navigation destination.
 */
@Composable
fun WeeklyReportScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    model: WeeklyReportViewModel = hiltViewModel(),
) {
    // Keyed on Unit, the collector starts once and runs for as long as the screen stays in
    // composition; other effect types are ignored.
    LaunchedEffect(Unit) {
        model.effects.collect {
            if (it == WeeklyReportEffect.NavigateUp) {
                navController.navigateUp()
            }
        }
    }

    // ScreenLoaded is sent once when the screen first enters composition, and ScreenDisposed when
    // it leaves, so the view model sees a matched pair per visit.
    DisposableEffect(Unit) {
        model.handleEvent(WeeklyReportEvent.ScreenLoaded)

        onDispose {
            model.handleEvent(WeeklyReportEvent.ScreenDisposed)
        }
    }

    val state by model.state.collectAsState()
    // The state is copied to a local because a delegated property cannot be smart-cast; the local
    // allows the Data branch to pass it as WeeklyReportState.Data.
    val currentState = state
    when (currentState) {
        // Nothing is drawn until the view model publishes Data.
        WeeklyReportState.Initial -> Unit
        is WeeklyReportState.Data -> WeeklyReportScreenContent(
            data = currentState,
            onEvent = model::handleEvent,
            modifier = modifier,
        )
    }
}

@Preview
@Composable
private fun WeeklyReportScreenContentPreview() {
    // Traced through the summary loop: steps 50→100 improved, calories 101→100 partial, distance
    // 21→10 neither (10 is not above 10.5), time 0→30 improved. Two improved pairs make the
    // subtitle Positive. The time tile is green but shows no diff, because its previous value is
    // 0.
    WeeklyReportScreenContent(
        data = WeeklyReportState.Data(
            units = Units.METRIC,
            steps = 100f,
            previousSteps = 50f,
            calories = 100f,
            previousCalories = 101f,
            distance = 10f,
            previousDistance = 21f,
            time = 30f,
            previousTime = 0f,
        ),
        onEvent = { },
    )
}
