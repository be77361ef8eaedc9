/*
 * Maps a training plan network model into plan data, converting each workout reference through the
 * private helper below.
 */
package tech.torravel.walkfit.data.workout.mapper.dto

import tech.torravel.walkfit.data.workout.network.models.TrainingPlanApiModel

/**
 * A null categoryId becomes 0, and workout references keep the response's list order while their
 * position value is copied separately.
 */
fun TrainingPlanApiModel.toData() = TrainingPlanData(
    planId = id,
    name = name,
    systemName = systemName,
    description = description,
    preview = preview,
    category = category,
    categoryId = categoryId ?: 0,
    workoutCount = workoutCount,
    activityTypes = activityTypes,
    workouts = workouts.map {
        it.toData()
    }
)

private fun TrainingPlanApiModel.WorkoutIdApiModel.toData() = TrainingPlanData.WorkoutId(
    workoutId = workoutId,
    position = position,
)
