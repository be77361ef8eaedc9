/*
 * Picks the treadmill data flow for a workout. Walking workouts get a flow that maps each
 * treadmill setting update to Treadmill (true) or Outdoor (false). Every other case, including a
 * null workout, gets a single null.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.models.workout.Workout

internal class WorkoutPreviewViewModelTreadmillFlowLatest(
    val viewModel: WorkoutPreviewViewModel,
) {
    suspend fun invoke(collector: FlowCollector<WorkoutTreadmillData?>, workout: Workout?) {
        // Treadmill data only exists for walking workouts
        collector.emitAll(
            if (workout?.activityType == WorkoutActivityType.WALKING) {
                val isTreadmillEnabledInteractor = viewModel.isTreadmillEnabledInteractor
                // The interactor is called and its updates are taken once per invoke, before any
                // collection. Every collector of the flow below then collects that same updates
                // object.
                val updates = isTreadmillEnabledInteractor().updates()
                val treadmillDataFlow = object : Flow<WorkoutTreadmillData> {
                    override suspend fun collect(collector: FlowCollector<WorkoutTreadmillData>) {
                        updates.collect { isTreadmill ->
                            val type = if (isTreadmill) WorkoutTreadmillData.Type.Treadmill else WorkoutTreadmillData.Type.Outdoor
                            collector.emit(WorkoutTreadmillData(type))
                        }
                    }
                }
                treadmillDataFlow
            } else {
                // Typed as nullable so both branches share the WorkoutTreadmillData? type that
                // emitAll needs.
                flowOf<WorkoutTreadmillData?>(null)
            },
        )
    }
}
