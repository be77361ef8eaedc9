/*
 * Function object with two jobs, chosen by kind: fill a lazy list with a header and one row per
 * workout item, or turn a DataUpdated event into TrainingPlanUiState.Data. Every input is cast
 * without checks, so each kind must get the receiver and captured types it expects, or a
 * ClassCastException is thrown.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.utils.toDoubleValue
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.widgets.ui.components.WidgetComponentsMapper
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiState
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem
import tech.torravel.walkfit.models.workout.isCompleted

// kind 0: LazyColumn content (receiver: TrainingPlanUiState.Data, captured: event callback)
// other kinds: builds the data state for a DataUpdated event (receiver: TrainingPlanViewModel, captured: the event)
class TrainingPlanLambda(
    private val receiver: Any?,
    private val kind: Int,
    private val captured: Any?
) : (Any?) -> Any? {
    /**
     * p1 is used only by kind 0, where it must be the LazyListScope.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val data = receiver as TrainingPlanUiState.Data
                val onEvent = captured as (TrainingPlanUiEvent) -> Unit

                // The header item is added before the rows, so it always appears first in the
                // list.
                scope.item(content = TrainingPlanDataLambda(data))

                val workoutItems = data.items
                val keySelector = WidgetComponentsMapper(28)
                // Rows are addressed by index into workoutItems; key, content type and content all
                // read the same list, so they stay consistent.
                scope.items(
                    count = workoutItems.size,
                    key = TrainingPlanItemKey(keySelector, workoutItems),
                    contentType = TrainingPlanItemContentType(workoutItems),
                    itemContent = TrainingPlanItemContent(workoutItems, onEvent)
                )
                return Unit
            }

            else -> {
                val viewModel = receiver as TrainingPlanViewModel
                val event = captured as TrainingPlanUiEvent
                // Only DataUpdated is accepted here; any other event type fails this cast.
                val updated = event as TrainingPlanUiEvent.DataUpdated
                val remoteConfigs = updated.remoteConfigs

                val builder = persistentListOf<WorkoutItem>().builder()
                for (workout in updated.workouts) {
                    val selectedPosition = updated.selectedWorkoutPosition
                    // A workout becomes Indoor only when the remote flag is on and its type is
                    // FITNESS. With the flag off, a FITNESS workout becomes Outdoor with outdoor
                    // set to true; every other type gets false.
                    val item = if (remoteConfigs.isIndoorStepsEnabled && workout.activityType == WorkoutActivityType.FITNESS) {
                        WorkoutItem.Indoor(
                            position = workout.position,
                            workoutName = workout.name,
                            complete = workout.isCompleted,
                            selected = workout.position == selectedPosition,
                            predictedTime = workout.predictedTime,
                            predictedCalories = workout.estimatedCalories,
                            predictedSteps = workout.estimatedSteps,
                        )
                    } else {
                        // The predicted distance is converted to a double and wrapped as meters,
                        // so Outdoor items carry a typed distance.
                        val predictedDistance = Meter(toDoubleValue(workout.predictedDistance, "value"))
                        WorkoutItem.Outdoor(
                            position = workout.position,
                            workoutName = workout.name,
                            complete = workout.isCompleted,
                            selected = workout.position == selectedPosition,
                            predictedDistance = predictedDistance,
                            predictedCalories = workout.predictedCalories,
                            predictedTime = workout.predictedTime,
                            units = updated.units,
                            outdoor = workout.activityType == WorkoutActivityType.FITNESS
                        )
                    }
                    builder.add(item)
                }
                val list = builder.build()

                // Example: flag on and one FITNESS workout gives an Indoor item, so hasIndoor is
                // true and the description stays hidden whatever its text is.
                val hasIndoor = updated.remoteConfigs.isIndoorStepsEnabled && list.any { it is WorkoutItem.Indoor }
                val plan = viewModel.plan
                // A description that is empty or only whitespace is also hidden.
                val showDescription = !hasIndoor && !plan.description.isBlank()
                val completedCount = list.count { it.isCompleted() }

                // The total is the full item count. Example: 5 items with 2 completed give total 5
                // and completed 2. No workouts give an empty list with 0 and 0.
                return TrainingPlanUiState.Data(list, plan.title, plan.image, showDescription, list.size, completedCount)
            }
        }
    }
}
