/*
 * Emits the daily progress increase for the current workout and restarts whenever the workout
 * changes; for fitness workouts it also restarts whenever the current date changes.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

internal fun WorkoutPreviewViewModel.dailyProgressIncrease(): Flow<Int> = workoutFlowState
    .flatMapLatest { workout ->
        if (workout?.activityType == WorkoutActivityType.FITNESS) {
            currentLocalDateProvider.dateFlow.flatMapLatest { date ->
                flow { WorkoutPreviewViewModelProgressIncreaseFlowLatest(this@dailyProgressIncrease).invoke(this, date) }
            }
        } else {
            // A null or non-fitness workout emits Int.MIN_VALUE once instead of a computed
            // increase.
            flowOf(Int.MIN_VALUE)
        }
    }
