/*
 * Shows the workout-complete screen inside a Hilt fragment: the fragment builds a view model for
 * one finished activity's id, and the screen collects that model's state and one-off effects.
 * Effects become navigator calls, while user actions (system back, feedback choices, the close
 * button) become events sent back to the view model. The content composable holds no state of its
 * own: it draws nothing for the initial state and, for loaded data, a scrolling column of plan
 * image, date, steps, metrics and feedback, with a pinned bottom button and confetti layered above
 * it.
 */
package tech.torravel.walkfit.features.workout.ui.complete

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.sideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.core.extensions.format
import tech.torravel.walkfit.features.workout.di.rememberWorkoutNavigator
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator
import tech.torravel.walkfit.features.workout.ui.complete.components.SecondaryMetricsInfo
import tech.torravel.walkfit.features.workout.ui.complete.components.StepsItem
import tech.torravel.walkfit.features.workout.ui.complete.components.showConfetti
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteEffect
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteEvent
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteState
import tech.torravel.walkfit.features.workout.ui.components.CompleteFeedbackPager

/**
 * Fragment whose whole UI is the Compose screen below; the Hilt entry point lets it obtain the
 * assisted-injected view model.
 */
@AndroidEntryPoint
@Stable
class WorkoutCompleteFragment : Hilt_WorkoutCompleteFragment() {

    @Composable
    override fun Content() {
        // The factory receives the activity id that the navigators put under "id";
        // requireArguments() throws IllegalStateException when the screen was opened without it.
        val viewModel = hiltViewModel<WorkoutCompleteViewModel, WorkoutCompleteViewModel.AssistedFactory>(
            creationCallback = { factory -> factory.create(requireNotNull(requireArguments().getString("id"))) }
        )
        // From here on the UI depends only on the view model, not on the fragment.
        WorkoutCompleteScreen(viewModel)
    }

    companion object

}

/**
 * Wires the view model to the stateless content: it turns state into recompositions, effects into
 * navigation, and back presses into events.
 */
@Composable
fun WorkoutCompleteScreen(viewModel: WorkoutCompleteViewModel, modifier: Modifier = Modifier) {
    // Each new state value from the view model's flow recomposes the screen; the flow's current
    // value is read first, so there is always a state to draw.
    val state by viewModel.state.collectAsState()
    // The navigator is remembered across recompositions, so the effect collector below keeps using
    // one instance.
    val navigator: WorkoutNavigator = rememberWorkoutNavigator()
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves; it does not restart on recomposition, so no effect is handled twice by
    // parallel collectors.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // A NavigateUp effect does not pop the screen directly; it asks the navigator to
                // show the exit dialog.
                WorkoutCompleteEffect.NavigateUp -> navigator.showExitDialog(true)
                WorkoutCompleteEffect.OpenRateUsScreen -> navigator.navigateBack()
            }
        }
    }
    // The screen load is reported once it is first composed; the system back alone leaves the
    // screen, through the view model.
    sideKeyEffect(Unit) {
        viewModel.handleEvent(WorkoutCompleteEvent.ScreenLoad)
    }
    // Intercepts the system back press while this screen is composed, so the default back
    // navigation does not run and the decision goes to the view model as an event.
    BackHandler {
        viewModel.handleEvent(
            event = WorkoutCompleteEvent.NavigateBackClick
        )
    }
    // Passing handleEvent as a function reference keeps the content free of the view model, so it
    // can be composed with any state and any event handler.
    WorkoutCompleteScreenContent(state = state, onEvent = viewModel::handleEvent, modifier = modifier)
}

/**
 * Draws one state: the top bar always, and the body only for Data; every user action leaves
 * through onEvent, and nothing is kept locally.
 */
@Composable
fun WorkoutCompleteScreenContent(
    state: WorkoutCompleteState,
    onEvent: (WorkoutCompleteEvent) -> Unit,
    modifier: Modifier
) {
    whiteScaffold(
        modifier = modifier,
        topBar = {
            workoutCompleteTopAppBar()
        }
    ) {
        // The when covers both state kinds; for Initial the scaffold shows only the top bar and an
        // empty body.
        when (state) {
            WorkoutCompleteState.Initial -> {} // Not visible
            is WorkoutCompleteState.Data -> {
                // A Box is used so the button and confetti can be stacked on top of the scrolling
                // column rather than placed after it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The bottom padding reserves room for the overlaid button: the button's
                    // height plus its own 16dp bottom padding, together with the navigation bar
                    // insets, so the last feedback item can scroll clear of the button instead of
                    // ending under it.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(bottom = Dimens.Button.height + 16.dp)
                            .navigationBarsPadding()
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // In previews and layout inspection no image request is made; a white
                        // square with the same shape, border and aspect ratio stands in, so the
                        // layout below keeps its position.
                        if (LocalInspectionMode.current) {
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .clip(walkExtraShapes().semiLarge)
                                    .border(
                                        width = 1.dp,
                                        color = Color.Black.copy(alpha = 0.1f),
                                        shape = walkExtraShapes().semiLarge
                                    )
                                    .aspectRatio(1f)
                                    .fillMaxWidth()
                                    .background(Color.White)
                            )
                        } else {
                            // The square aspect ratio fixes the height to the padded width, and
                            // Crop fills that square whatever the image's proportions;
                            // contentDescription is null, so accessibility services skip the
                            // image.
                            AsyncImage(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .clip(walkExtraShapes().semiLarge)
                                    .border(
                                        width = 1.dp,
                                        color = Color.Black.copy(alpha = 0.1f),
                                        shape = walkExtraShapes().semiLarge
                                    )
                                    .aspectRatio(1f)
                                    .fillMaxWidth(),
                                model = rememberImageRequest(url = state.planPreviewUrl),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                            )
                        }

                        // Keyed on dateTime, the formatting runs again only when the date changes,
                        // not on every recomposition of the column.
                        val date = remember(state.dateTime) {
                            state.dateTime.format("MMM dd - HH:mm")
                        }

                        Text(
                            text = date,
                            modifier = Modifier
                                .padding(top = 28.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            style = walkExtraTypography().bodyMedium
                        )

                        // Shows the step count together with the progress increase earned by the
                        // workout.
                        StepsItem(
                            propertyIndex = state.steps,
                            bonusPercent = state.progressIncrease,
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        )

                        // Calories and duration are passed as they come in the state.
                        SecondaryMetricsInfo(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            calories = state.calories,
                            duration = state.duration
                        )

                        // The pager keeps no selection of its own: a change is sent as an event,
                        // and the shown option only changes when the view model publishes a new
                        // state with it.
                        CompleteFeedbackPager(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            difficultyOption = state.difficultyOption,
                            onDifficultyOptionChange = { onEvent(WorkoutCompleteEvent.DifficultyOptionChangeClick(it)) },
                            likeOption = state.likeOption,
                            onLikeOptionChange = { onEvent(WorkoutCompleteEvent.LikeOptionChangeClick(it)) }
                        )
                    }

                    // Aligned to the bottom of the Box, the button stays fixed while the column
                    // scrolls beneath it; because padding comes before background in the modifier
                    // chain, the gradient covers only the area inside the 16dp margin and the
                    // navigation bar insets.
                    WalkButton(
                        modifier = Modifier
                            .padding(16.dp)
                            .navigationBarsPadding()
                            .background(brush = WalkGradients.primaryGradient())
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        // string resource id of the button label
                        text = stringResource(2132017230),
                        onClick = debounceAction { onEvent(WorkoutCompleteEvent.CloseClick) }
                    )

                    // As the last child of the Box, the confetti is drawn above both the column
                    // and the button.
                    showConfetti(state.confettiAnimationUri)
                }
            }
        }
    }
}

// Reads the extra shapes of the theme, which must be the walk app's own set.
@Composable
@ReadOnlyComposable
private fun walkExtraShapes(): WalkExtraShapes =
    LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraShapes::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )

// Reads the extra typography of the theme, which must be the walk app's own set.
@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
