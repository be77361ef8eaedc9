/*
 * Shows one training plan and drives it through a view model. Taps and back presses go in through
 * handleEvent, state comes back as Initial or Data, and one-shot effects become navigation or an
 * info dialog. The view model is built by an assisted factory from an application-level entry
 * point plus the plan. Apart from the list's scroll position, which also sets how far the header
 * collapses, TrainingPlanContent holds no state. The dialog's type is local state: the
 * ShowBottomSheet effect sets it, and dismissal or the CloseInfoBottomSheet effect clears it.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail

import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_core_android.extention.toEntryPointContext
import tech.torravel.walkfit.R
import tech.torravel.walkfit.features.workout_plan.di.ToolsEntryPoint
import tech.torravel.walkfit.features.workout_plan.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.Header
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.IndoorWorkoutItem
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.OutdoorWorkoutItem
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.PlanInfoBottomSheet
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanBottomSheetType
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiEffect
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiState
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem
import tech.torravel.walkfit.models.workout.TrainingPlan

/**
 * Full header height. The header shrinks to half of this as the list scrolls.
 */
private val HeaderHeight = 240.dp

/**
 * A training plan's days: the cover, the progress, one card per workout and the start button.
 * Builds its view model for [plan] through the feature's entry point and carries out its effects.
 */
@Composable
internal fun TrainingPlanScreen(plan: TrainingPlan, modifier: Modifier = Modifier) {
    // This context is used for the tools entry point, and its application context is used for the
    // factory entry point.
    val activity = LocalContext.current.toEntryPointContext()
    // viewModel returns the instance already stored for this owner, so the factory and plan are
    // used only on first creation. A different plan passed later keeps the existing model.
    val model: TrainingPlanViewModel = viewModel(
        factory = AssistedPlanViewModelFactory(
            EntryPoints.get(activity.applicationContext, ViewModelFactoryEntryPoint::class.java),
            plan,
        ),
    )
    // Remembered, so the navigator is looked up once while the screen stays in composition.
    val navigator = remember { EntryPoints.get(activity, ToolsEntryPoint::class.java).getPlanDetailsNavigator() }
    val navController = currentNavController()
    // Null means no dialog. Plain remember keeps it across recompositions but not across
    // recreation of the screen.
    var bottomSheet by remember { mutableStateOf<TrainingPlanBottomSheetType?>(null) }

    // Keyed on Unit, so ScreenLoaded is sent once per entry into composition, and collection then
    // runs until the screen leaves.
    LaunchedEffect(Unit) {
        model.handleEvent(TrainingPlanUiEvent.ScreenLoaded)
        model.effects.collect { effect ->
            when (effect) {
                // This effect pops the back stack directly instead of going through the plan
                // navigator.
                TrainingPlanUiEffect.CloseScreen -> navController.navigateUp()
                is TrainingPlanUiEffect.OpenWorkoutPreviewScreen ->
                    navigator.openWorkout(effect.workoutId, effect.planId, effect.position)
                is TrainingPlanUiEffect.ShowBottomSheet -> bottomSheet = effect.type
                TrainingPlanUiEffect.CloseInfoBottomSheet -> bottomSheet = null
            }
        }
    }
    // System back is always intercepted and sent to the model, so leaving the screen this way
    // depends on the model emitting CloseScreen.
    BackHandler { model.handleEvent(TrainingPlanUiEvent.BackClick) }

    val state by model.state.collectAsState()
    WhiteTheme { Surface(modifier = modifier.fillMaxSize()) {
        when (val data = state) {
            // Initial shows only a centered spinner over the whole surface.
            TrainingPlanUiState.Initial -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            is TrainingPlanUiState.Data -> TrainingPlanContent(data, model::handleEvent)
        }
    } }

    // The dialog is composed outside the WhiteTheme block, so it does not get that theme.
    bottomSheet?.let { type ->
        Dialog(onDismissRequest = { bottomSheet = null }) {
            // The button only notifies the model. The dialog stays open until CloseInfoBottomSheet
            // arrives or the user dismisses it.
            val onClick = { model.handleEvent(TrainingPlanUiEvent.GotItClick) }
            when (type) {
                TrainingPlanBottomSheetType.Indoor -> PlanInfoBottomSheet(
                    title = stringResource(R.string.workout_program_indoor_walks),
                    description = stringResource(R.string.body_exercise_description_indoor),
                    onClick = onClick,
                )
                is TrainingPlanBottomSheetType.PlanInfo -> PlanInfoBottomSheet(
                    title = type.name,
                    description = type.description,
                    onClick = onClick,
                )
            }
        }
    }
}

@Composable
private fun TrainingPlanContent(data: TrainingPlanUiState.Data, onEvent: (TrainingPlanUiEvent) -> Unit) {
    val listState = rememberLazyListState()
    Column(modifier = Modifier.fillMaxSize()) {
        // The header collapses while the list scrolls past its first item.
        val offset = if (listState.firstVisibleItemIndex > 0) 1f else
            (listState.firstVisibleItemScrollOffset / 600f).coerceIn(0f, 1f)
        // The height follows offset. An offset of 0 gives 240 dp, and 0.5 (300 px scrolled within
        // the first item) gives 180 dp. An offset of 1 gives 120 dp. The divisor of 600 applies to
        // a pixel offset, so the collapse rate changes with screen density. The header's info
        // button sends isIndoor false, and indoor cards send true.
        Header(
            coverUrl = data.planPreview,
            isOutdoor = data.showPlanInfoButton,
            offset = offset,
            onInfoClick = { onEvent(TrainingPlanUiEvent.PlanInfoClick(isIndoor = false)) },
            imageHeight = HeaderHeight,
            initialImageHeight = HeaderHeight,
            modifier = Modifier.fillMaxWidth().height(HeaderHeight * (1f - offset / 2)),
        )
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The title and progress block is the list's first item, so its scroll offset drives
            // the header collapse. The progress text reads like "3/12".
            item {
                Column {
                    Text(text = data.planName, style = MaterialTheme.typography.h5)
                    Text(
                        text = "${data.completedWorkoutsAmount}/${data.totalWorkoutsAmount}",
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Keyed by position, so positions must be unique in the list or LazyColumn throws. The
            // key also keeps each card's state tied to its workout when items move.
            items(data.items, key = WorkoutItem::position) { item ->
                val onClick = { onEvent(TrainingPlanUiEvent.WorkoutItemClick(item)) }
                when (item) {
                    is WorkoutItem.Indoor -> IndoorWorkoutItem(
                        item = item,
                        onClick = onClick,
                        onInfoClick = { onEvent(TrainingPlanUiEvent.PlanInfoClick(isIndoor = true)) },
                    )
                    is WorkoutItem.Outdoor -> OutdoorWorkoutItem(item = item, onClick = onClick)
                }
            }
        }
        // The button sits below the list, outside it, so it stays visible at any scroll position.
        // It sends no workout, so the model chooses what starts.
        Button(
            onClick = { onEvent(TrainingPlanUiEvent.StartWorkoutClick) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(text = stringResource(R.string.personal_plan_start_workout))
        }
    }
}
