/*
 * Maps the workout info video value from remote config into a flow that says whether workout info
 * is available.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Поток доступности информации о тренировке
 */
internal val WorkoutPreviewViewModel.isWorkoutInfoAvailable: Flow<Boolean>
    get() = getRemoteConfigValue { workoutInfoVideo }.isWorkoutInfoAvailable()

/**
 * An empty or whitespace-only value maps to false.
 */
private fun Flow<String>.isWorkoutInfoAvailable(): Flow<Boolean> {
    return map { infoVideo ->
        return@map infoVideo.isNotBlank()
    }
}
