/*
 * Converts workout network models into workout data, singly or as a list, turning a missing tempId
 * into an empty string and lengthening duration for workouts that need MXM tags.
 */
package tech.torravel.walkfit.data.workout.mapper.dto

import tech.torravel.walkfit.data.workout.network.models.WorkoutApiModel

fun WorkoutApiModel.toData(): WorkoutData {
    return WorkoutData(
        workoutId = id,
        tempId = tempId.orEmpty(),
        name = name,
        systemName = systemName,
        description = description,
        duration = duration.let {
            // With requireMXMTags true, a duration of 600 becomes 600 plus
            // MXM_EXTRA_DURATION_SECONDS; otherwise the value passes through unchanged.
            when {
                requireMXMTags -> it + MXM_EXTRA_DURATION_SECONDS
                else -> it
            }
        },
        accessType = accessType,
        energy = energy,
        multiplier = multiplier,
        activityType = activityType,
    )
}

@JvmName("toWorkoutDataList")
fun List<WorkoutApiModel>.toData(): List<WorkoutData> {
    return map { it.toData() }
}
