/*
 * Shows the summary of a finished free walk. The fragment builds its view model through an
 * assisted factory, passing the activity id from its arguments. The screen composable collects the
 * view model's state, reports ScreenLoaded through SideKeyEffect, and passes the state and an
 * event callback to a stateless content composable. The content draws an empty body while the
 * state is Initial. Once the state is Data, it shows a scrollable column with the map, the
 * formatted date, the main goal and the secondary metrics.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.SecondaryTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import java.time.format.DateTimeFormatter
import tech.torravel.walkfit.features.free_walk.ui.components.MainGoalInfo
import tech.torravel.walkfit.features.free_walk.ui.components.ResultMap
import tech.torravel.walkfit.features.free_walk.ui.components.SecondaryGoalInfo
import tech.torravel.walkfit.features.free_walk.ui.summary.model.FreeWalkSummaryEvent
import tech.torravel.walkfit.features.free_walk.ui.summary.model.FreeWalkSummaryState

@AndroidEntryPoint
@Stable
class FreeWalkSummaryFragment: Hilt_FreeWalkSummaryFragment() {

    @Composable
    override fun Content() {
        // The id is read from the "key_activity_id" string argument. This line throws if the
        // fragment has no arguments (requireArguments) or if that key is absent (the !! on a
        // null), so the fragment must always be created with the argument.
        val viewModel = hiltViewModel<FreeWalkSummaryViewModel, FreeWalkSummaryViewModel.AssistedFactory>(
            creationCallback = { factory -> factory.create(requireArguments().getString("key_activity_id")!!) }
        )

        FreeWalkSummaryScreen(viewModel)
    }

    companion object
}

@Composable
internal fun FreeWalkSummaryScreen(
    viewModel: FreeWalkSummaryViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState turns the view model's state flow into Compose state, so each new state value
    // recomposes the screen.
    val state = viewModel.state.collectAsState()

    // Keyed on Unit so the screen load is reported once, not on every recomposition.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(FreeWalkSummaryEvent.ScreenLoaded)
    }

    // Only the current value and a method reference are handed down, so the content composable
    // never touches the view model and can be driven by any state and callback.
    FreeWalkSummaryScreenContent(
        state = state.value,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

@Composable
internal fun FreeWalkSummaryScreenContent(
    state: FreeWalkSummaryState,
    onEvent: (FreeWalkSummaryEvent) -> Unit,
    modifier: Modifier
) {
    whiteScaffold(
        modifier = modifier,
        topBar = {
            SecondaryTopAppBar(text = stringResource(R.string.workout_summary_title))
        },
        content = {
            when (state) {
                is FreeWalkSummaryState.Data -> {
                    // The vertical scroll keeps every metric reachable when the column is taller
                    // than the screen. Navigation bar padding keeps the last item clear of the
                    // system bar.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .navigationBarsPadding()
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ResultMap(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            mapState = state.mapState
                        )
                        // The date string is rebuilt only when dateTime changes. The pattern "MMM
                        // dd - HH:mm" turns a walk at 14:05 on 3 March into "Mar 03 - 14:05", with
                        // the month name taken from the default locale. The style lookup throws
                        // unless the theme provides a WalkExtraTypography.
                        Text(
                            modifier = Modifier
                                .padding(top = 28.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            text = remember(state.dateTime) { state.dateTime.format(DateTimeFormatter.ofPattern("MMM dd - HH:mm")) },
                            style = (LocalExtraTypography.current as? WalkExtraTypography
                                ?: error(
                                    "No instance of ${WalkExtraTypography::class.simpleName}" +
                                        " provided. Check your ExtendedMaterialTheme declaration"
                                )).bodyMedium
                        )

                        // The main goal and the secondary metrics get the same state.units, so
                        // both blocks format their values with one set of units.
                        MainGoalInfo(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .padding(horizontal = 16.dp),
                            goalType = state.goalType,
                            goalValue = state.goalValue,
                            currentValue = state.currentValue,
                            units = state.units
                        )
                        // The bottom padding adds 16 dp of space after the last block, ahead of
                        // the navigation bar inset.
                        SecondaryGoalInfo(
                            modifier = Modifier
                                .padding(top = 8.dp, bottom = 16.dp)
                                .padding(horizontal = 16.dp),
                            metrics = state.secondaryMetrics,
                            units = state.units
                        )
                    }
                }

                // Initial adds nothing, leaving only the top bar until the view model publishes
                // Data.
                FreeWalkSummaryState.Initial -> Unit
            }
        }
    )
}
