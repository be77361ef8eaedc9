/*
 * Shows the summary of a finished indoor workout on a Compose screen and sends the user's actions
 * to a view model. IndoorSummaryScreen collects the view model's state and one-shot effects, turns
 * effects into navigator calls, and passes the state and handleEvent to
 * IndoorSummaryScreenContent. That content draws nothing for the Initial state. For Data it lays
 * out the workout name, the date, three Metric columns and a bottom button whose click sends
 * RestartWorkoutClick. All text styles except the button's come from walkExtraTypography, so the
 * surrounding theme must provide a WalkExtraTypography.
 */
@file:JvmName("IndoorSummaryFragmentKt")

package tech.torravel.walkfit.features.workout.ui.indoor_summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.DebounceAction
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkShapedButton
import tech.torravel.walkfit.components_compose.WhiteScaffold
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.format
import tech.torravel.walkfit.core.property.CaloriesProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.features.workout.di.rememberWorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryEffect
import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryEvent
import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryState

@Composable
fun IndoorSummaryScreen(
    viewModel: IndoorSummaryViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState with no initial value reads the state flow's current value and recomposes on
    // each new one; the by delegate unwraps it so later code sees the state itself.
    val state by viewModel.state.collectAsState()
    val navigator = rememberWorkoutNavigator()

    // Keyed on Unit, this starts one collector that lives as long as the screen stays in
    // composition and is cancelled when the screen leaves, so it never restarts on recomposition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is IndoorSummaryEffect.OpenWorkoutPreview -> {
                    // The workout info carried by the effect is passed on unchanged to the summary
                    // destination.
                    navigator.navigateToSummary(effect.workoutInfo)
                }
                IndoorSummaryEffect.NavigateUp -> {
                    // Going up does not pop the screen directly; it opens the exit dialog, without
                    // going home.
                    navigator.showExitDialog(false)
                }
            }
        }
    }

    // Sent once when the screen is first composed; system back sends NavigateBackClick, so the
    // view model alone decides what leaving this screen does.
    SideKeyEffect(Unit) { viewModel.handleEvent(IndoorSummaryEvent.ScreenLoad) }
    // While the screen is composed, system back is captured and sent as an event instead of
    // running the default back behaviour.
    BackHandler { viewModel.handleEvent(IndoorSummaryEvent.NavigateBackClick) }

    IndoorSummaryScreenContent(
        modifier = modifier,
        state = state,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun IndoorSummaryScreenContent(
    state: IndoorSummaryState,
    onEvent: (IndoorSummaryEvent) -> Unit,
    modifier: Modifier
) = WhiteScaffold(
    modifier = modifier,
    overlay = {}
) {
    // The when has no else branch, so a new state subtype fails to compile until this branch
    // handles it.
    when (state) {
        is IndoorSummaryState.Data -> {
            // navigationBarsPadding keeps the bottom button clear of the system navigation bar.
            // fillMaxSize gives the column the full height, which the Spacer's weight below needs
            // in order to push the button down.
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = state.workoutName,
                    style = walkExtraTypography().headline
                )

                MediumContentAlphaProvider {
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = remember(state.dateTime) {
                            // Keyed on dateTime, so formatting runs again only when the timestamp
                            // changes. The pattern gives a two-digit day, full month name,
                            // four-digit year, then 24-hour time after a dash.
                            state.dateTime.format("dd MMMM yyyy - HH:mm")
                        },
                        style = walkExtraTypography().caption
                    )
                }

                Divider(
                    modifier = Modifier
                        .padding(top = 28.dp)
                        .padding(horizontal = 16.dp)
                )

                Text(
                    modifier = Modifier
                        .padding(top = 28.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.indoor_summary_metrics_title),
                    style = walkExtraTypography().subheadline
                )

                // Each metric takes an equal third of the width through weight(1f). Every column
                // has its own 16dp side padding, so neighbouring columns end up 32dp apart and the
                // outer edges get 16dp.
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Metric(
                        metricTitle = stringResource(id = R.string.indoor_summary_metrics_duration),
                        metricValue = remember(state.duration) {
                            // Remembered on duration, so the string is built again only when the
                            // duration value changes.
                            DurationUtils.formatDuration(
                                duration = state.duration,
                                roundUp = false
                            )
                        },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f)
                    )

                    Metric(
                        metricTitle = stringResource(id = R.string.indoor_summary_metrics_cals),
                        metricValue = CaloriesProperty.formatCalories(
                            calories = state.calories
                        ),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f)
                    )

                    Metric(
                        metricTitle = stringResource(id = R.string.workout_metrics_steps),
                        metricValue = "~" + StepsProperty.formatSteps(state.steps),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f)
                    )
                }

                // The weighted Spacer takes all the leftover height, which puts the button at the
                // bottom of the screen however short the content above it is.
                Spacer(modifier = Modifier.weight(1f))

                WalkShapedButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 28.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.indoor_summary_preview_button),
                    textStyle = MaterialTheme.typography.button,
                    onClick = DebounceAction {
                        // The screen does not navigate here; any resulting navigation comes back
                        // as an effect to the collector in IndoorSummaryScreen.
                        onEvent(IndoorSummaryEvent.RestartWorkoutClick)
                    },
                )
            }
        }
        // Until Data arrives, the scaffold shows with an empty body.
        IndoorSummaryState.Initial -> Unit
    }
}

/**
 * Puts a dimmed caption title above a body-styled value. Both are limited to one ellipsized line,
 * so a long string never wraps and never makes one column taller than the others in the row.
 */
@Composable
fun Metric(
    metricTitle: String,
    metricValue: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MediumContentAlphaProvider {
            Text(
                text = metricTitle,
                style = walkExtraTypography().caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = metricValue,
            style = walkExtraTypography().body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// Reads the app's extra typography from the theme and fails if none was provided.
@Composable
private inline fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast turns both a missing value and one of another type into null, so either case
    // ends in the exception below.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
