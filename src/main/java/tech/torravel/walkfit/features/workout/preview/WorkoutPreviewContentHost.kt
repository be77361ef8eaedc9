/*
 * Builds the main workout preview screen from the view model's flows and wires each user action to
 * a small handler class. Each flow is collected as Compose state, so the screen recomposes when
 * any of them changes. The handlers receive only what they need: the view model, the shared sheet
 * state or the context. Clicks that start work or open the sheet are wrapped with debounceAction,
 * while toggles and section taps are passed through directly.
 */
package tech.torravel.walkfit.features.workout.preview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData

internal class WorkoutPreviewContentHost(
    private val viewModel: WorkoutPreviewViewModel,
    private val treadmillState: State<WorkoutTreadmillData?>,
    private val sheetState: MultiTypeModalBottomSheetState,
    private val activityTypeState: State<WorkoutActivityType>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        val summaryState = viewModel.summary.collectAsState()
        val exercisesState = viewModel.enabledExercises.collectAsState()
        val progressState = viewModel.totalProgress.collectAsState()
        // isTreadmillEnabled() is called on every recomposition to get its flow, and the flow's
        // value is shown as treadmill availability.
        val treadmillAvailableState = viewModel.isTreadmillEnabled().collectAsState()
        // The blocks-enabled flow decides whether the cool-down toggle is shown.
        val coolDownState = viewModel.workoutBlocksEnabledData.collectAsState()

        val isInfoAvailableState = viewModel.workoutInfoAvailable.collectAsState()
        val descriptionState = viewModel.workoutDescription.collectAsState()
        // The title and description states go to WorkoutInfoClick as State objects rather than
        // values, so the handler reads their latest contents when clicked.
        val titleState = viewModel.workoutName.collectAsState()
        val castStateState = viewModel.chromeCastState.collectAsState()

        WorkoutPreviewScreenContent(
            workoutName = titleState.value,
            totalProgress = progressState.value,
            summary = summaryState.value,
            isTreadmillAvailable = treadmillAvailableState.value,
            isWorkoutInfoAvailable = isInfoAvailableState.value,
            optionalExercises = exercisesState.value,
            onStartWorkoutClick = debounceAction(StartWorkoutClick(viewModel)),
            showCoolDownToggle = coolDownState.value,
            treadmillData = treadmillState.value,
            onWarmUpClick = WarmUpToggle(viewModel),
            onCoolDownClick = CoolDownToggle(viewModel),
            onSectionPictureClick = SectionPictureClick(viewModel),
            onSectionNameClick = SectionNameClick(viewModel),
            onWorkoutInfoClick = debounceAction(
                WorkoutInfoClick(
                    viewModel = viewModel,
                    sheetState = sheetState,
                    titleState = titleState,
                    descriptionState = descriptionState
                )
            ),
            // Broadcasting is offered only for fitness workouts
            onBroadcastClick = if (activityTypeState.value == WorkoutActivityType.FITNESS) {
                debounceAction(
                    BroadcastClick(
                        viewModel = viewModel,
                        context = context
                    )
                )
            } else {
                // For non-fitness activities null is passed instead of a handler, which leaves the
                // screen without a broadcast action.
                null
            },
            castState = castStateState.value,
            onTreadmillToggle = TreadmillToggle(viewModel)
        )
    }

}
