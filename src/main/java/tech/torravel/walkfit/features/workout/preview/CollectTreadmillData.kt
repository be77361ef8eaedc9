/*
 * Forwards treadmill data into the collector only for walking workouts, taken from the updates of
 * the treadmill-enabled interactor. Any other activity type, or a null workout, emits a single
 * null instead.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.models.workout.Workout

suspend fun FlowCollector<WorkoutTreadmillData?>.collectTreadmillData(viewModel: WorkoutPreviewViewModel, workout: Workout?) {
    emitAll(
        if (workout?.type == WorkoutActivityType.WALKING)
            viewModel.isTreadmillEnabledInteractor().updates.treadmillDataFlow()
        else flowOf(null)
    )
}
