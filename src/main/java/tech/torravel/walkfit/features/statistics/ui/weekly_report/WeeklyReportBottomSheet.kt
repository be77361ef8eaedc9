/*
 * Shows a weekly report that compares current and previous values for steps, calories, distance
 * and time. The bottom sheet hosts WeeklyReportScreen. WeeklyReportScreen sends ScreenLoaded and
 * ScreenDisposed to the view model, collects its state, and navigates up when the view model emits
 * NavigateUp. Once the state holds Data, WeeklyReportScreenContent works out an overall status
 * from how many metrics rose or stayed above half, then lays out four GoalMetric cards in two
 * rows. Each card tints itself by the same comparison, and its Next button sends GotItClick back
 * through the view model's event handler.
 */
package tech.torravel.walkfit.features.statistics.ui.weekly_report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.components.DiffIndicator
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportEffect
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportEvent
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportState
import tech.torravel.walkfit.features.statistics.utils.formatGoalValue

@AndroidEntryPoint
class WeeklyReportBottomSheet : Hilt_WeeklyReportBottomSheet() {

    @Composable
    override fun Content() {
        // The navigation controller is read from the sheet's remembered state and passed down so
        // the screen can close itself when NavigateUp arrives.
        val navController = rememberNavControllerState().value
        WeeklyReportScreen(navController)
    }
}

/**
 * Returns the [WalkExtraTypography] provided by the theme, failing when none is provided.
 */
@Composable
private fun extraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast gives null both when nothing is provided and when the theme provides some
    // other typography type, so the elvis branch turns either case into the same exception; every
    // text style in this file is read through here.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
}

/**
 * Renders one metric card: the icon and title, then the current value with its unit, then either a
 * difference indicator or a blank spacer. The caller's modifier is what gives each card its equal
 * share of the row.
 */
@Composable
fun GoalMetric(
    type: GoalType,
    previousValue: Float,
    currentValue: Float,
    units: Units,
    modifier: Modifier,
) {
    // Improved values, values above half of the previous one and the rest each get their own tint
    val backgroundColor = when {
        // Example: previous 1000 and current 600 fail this check, then 500 < 600 picks the
        // secondary tint; current 500 fails both checks and gets the error tint. With both values
        // at 0 the error tint applies too, while any positive value over a previous 0 counts as
        // improved.
        previousValue < currentValue -> colorResource(id = tech.torravel.walkfit.components_compose.R.color.theme_success_20)
        previousValue * .5f < currentValue -> colorResource(id = tech.torravel.walkfit.components_compose.R.color.theme_secondary_target_weekly_report_metric_background).copy(alpha = .1f)
        else -> colorResource(id = tech.torravel.walkfit.components_compose.R.color.theme_error_10).copy(alpha = .1f)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(backgroundColor, MaterialTheme.shapes.medium),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
        ) {
            // These when expressions have no else branch, so a new GoalType entry stops this from
            // compiling until it gets an icon, a title and a unit. Color.Unspecified draws the
            // drawable in its own colors.
            Icon(
                painter = painterResource(
                    id = when (type) {
                        GoalType.Steps -> tech.torravel.walkfit.components_compose.R.drawable.ic_main_screen_steps
                        GoalType.Calories -> tech.torravel.walkfit.components_compose.R.drawable.ic_main_screen_calories
                        GoalType.Distance -> tech.torravel.walkfit.components_compose.R.drawable.ic_main_screen_distance
                        GoalType.Time -> tech.torravel.walkfit.components_compose.R.drawable.ic_main_screen_time
                    },
                ),
                contentDescription = null,
                tint = Color.Unspecified,
            )

            // weight(1f) gives the title the rest of the row after the icon. A long title is cut
            // to one line with an ellipsis instead of widening the card.
            Text(
                text = stringResource(
                    id = when (type) {
                        GoalType.Steps -> R.string.title_steps
                        GoalType.Calories -> R.string.title_calories
                        GoalType.Distance -> R.string.title_distance
                        GoalType.Time -> R.string.title_time
                    },
                ),
                style = extraTypography().subtitleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(top = 18.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = remember(type, currentValue, units) {
                    // The formatted text is remembered per type, value and units, so formatting
                    // reruns only when one of these changes, not on every recomposition.
                    formatGoalValue(currentValue, type, units)
                },
                style = extraTypography().titleMedium,
            )

            MediumContentAlphaProvider {
                Text(
                    text = when (type) {
                        // Steps have no unit, so an empty Text fills the unit slot.
                        GoalType.Steps -> ""
                        GoalType.Calories -> stringResource(id = R.string.units_kcal_lowercase)
                        // The distance unit follows the user's Units setting and the other metrics
                        // ignore it.
                        GoalType.Distance -> when (units) {
                            Units.IMPERIAL -> stringResource(id = R.string.units_miles_lowercase)
                            Units.METRIC -> stringResource(id = R.string.units_kilometers_lowercase)
                        }
                        GoalType.Time -> stringResource(id = R.string.units_minutes_short_lowercase)
                    },
                    style = extraTypography().bodyMedium,
                    modifier = Modifier.padding(start = 2.dp),
                )
            }
        }

        // Both values must be positive for the indicator. For example, previous 0 and current 4000
        // show the spacer instead.
        if (previousValue > 0f && currentValue > 0f) {
            DiffIndicator(
                value = previousValue,
                goal = currentValue,
                goalType = type,
                units = units,
                modifier = Modifier
                    .padding(top = 2.dp, bottom = 12.dp)
                    .padding(horizontal = 12.dp),
            )
        } else {
            // The spacer takes the place below the value where the indicator would otherwise sit.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Ties the view model to navigation and to the composition lifecycle, and chooses what to draw
 * from the current state.
 */
@Composable
fun WeeklyReportScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    model: WeeklyReportViewModel = hiltViewModel(),
) {
    // Keyed on Unit, this collection starts once and runs for as long as the screen stays
    // composed.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                WeeklyReportEffect.NavigateUp -> navController.navigateUp()
            }
        }
    }

    // ScreenLoaded is sent when the screen enters composition and ScreenDisposed when it leaves,
    // so each display of the sheet gives the view model one load event and one close event.
    DisposableEffect(Unit) {
        model.handleEvent(WeeklyReportEvent.ScreenLoaded)
        onDispose {
            model.handleEvent(WeeklyReportEvent.ScreenDisposed)
        }
    }

    // Each new state emission recomposes this function and re-runs the when below.
    val state = model.state.collectAsState().value

    when (state) {
        // Nothing is drawn until the first Data state arrives.
        WeeklyReportState.Initial -> Unit
        is WeeklyReportState.Data -> WeeklyReportScreenContent(
            state = state,
            onNextClick = model::handleEvent,
            modifier = modifier,
        )
    }
}

/**
 * Draws the report for a Data state. onNextClick receives the events the content raises, and here
 * that is only GotItClick.
 */
@Composable
fun WeeklyReportScreenContent(
    state: WeeklyReportState.Data,
    onNextClick: (WeeklyReportEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the top corners keep the medium rounding; the bottom corners are square.
    WhiteThemeSurface(
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize,
            )
        },
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.screen_analytics_title),
                style = extraTypography().titleMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
            MediumContentAlphaProvider {
                // Both lists must keep the same metric order, because the loop below pairs them by
                // index.
                val metrics = listOf(state.steps, state.calories, state.distance, state.time)
                val previousMetrics = listOf(
                    state.previousSteps,
                    state.previousCalories,
                    state.previousDistance,
                    state.previousTime,
                )

                // A metric counts as increased when it beat the previous value,
                // otherwise as decreased while it stays above half of the previous value
                var decreasedMetricsCount = 0
                var increasedMetricsCount = 0
                // The two lists are matched by index, so a metric that fell to half of its
                // previous value or below counts in neither bucket. For example, steps 8000→9000
                // (increased), calories 300→200 (decreased), distance 5→2 (neither) and time 60→60
                // (decreased) give 1 increased and 2 decreased, so the status is Negative.
                for (i in metrics.indices) {
                    val metric = metrics[i]
                    val prevMetric = previousMetrics[i]
                    // The comparison is strict, so an unchanged positive value is not an increase;
                    // it falls through to the half check and passes it.
                    if (prevMetric < metric) {
                        increasedMetricsCount++
                    } else if (prevMetric * .5f < metric) {
                        decreasedMetricsCount++
                    }
                }

                // With four metrics, both conditions can never hold at once. A week where every
                // metric dropped to half or below has zero in both counts, so it shows Negative.
                val reportStatus = when {
                    // Positive is checked first, so two increases give a positive report even if
                    // the other metrics fell.
                    increasedMetricsCount >= 2 -> WeeklyReportState.Data.ReportStatus.Positive
                    decreasedMetricsCount >= 3 -> WeeklyReportState.Data.ReportStatus.Neutral
                    else -> WeeklyReportState.Data.ReportStatus.Negative
                }

                Text(
                    text = stringResource(
                        id = when (reportStatus) {
                            WeeklyReportState.Data.ReportStatus.Positive -> R.string.screen_analytics_status_positive
                            WeeklyReportState.Data.ReportStatus.Neutral -> R.string.screen_analytics_status_neutral
                            WeeklyReportState.Data.ReportStatus.Negative -> R.string.screen_analytics_status_negative
                        },
                    ),
                    style = extraTypography().bodyLarge,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                )
            }
            // Each row holds two cards weighted 1f for equal width. The 7 dp gap matches the 7 dp
            // top padding of the second row, so horizontal and vertical spacing in the grid are
            // the same.
            Row(
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp),
            ) {
                GoalMetric(
                    modifier = Modifier.weight(1f),
                    type = GoalType.Steps,
                    previousValue = state.previousSteps,
                    currentValue = state.steps,
                    units = state.units,
                )
                GoalMetric(
                    modifier = Modifier.weight(1f),
                    type = GoalType.Calories,
                    previousValue = state.previousCalories,
                    currentValue = state.calories,
                    units = state.units,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(top = 7.dp)
                    .padding(horizontal = 16.dp),
            ) {
                GoalMetric(
                    modifier = Modifier.weight(1f),
                    type = GoalType.Distance,
                    previousValue = state.previousDistance,
                    currentValue = state.distance,
                    units = state.units,
                )
                GoalMetric(
                    modifier = Modifier.weight(1f),
                    type = GoalType.Time,
                    previousValue = state.previousTime,
                    currentValue = state.time,
                    units = state.units,
                )
            }
            // The click lambda is remembered per onNextClick, so rememberDebouncedAction gets the
            // same action across recompositions. It sends GotItClick, and the view model answers
            // that with NavigateUp.
            InnerWalkButton(
                text = stringResource(id = R.string.general_next),
                onClick = rememberDebouncedAction(remember(onNextClick) { { onNextClick(WeeklyReportEvent.GotItClick) } }),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(),
            )
        }
    }
}
