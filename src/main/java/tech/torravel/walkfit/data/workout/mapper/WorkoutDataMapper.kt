/*
 * Maps a training-plan-to-workout join row and its completion time into WorkoutData. Ids and
 * position are taken from the join, and an unknown activity type key falls back to the first
 * WorkoutActivityType entry.
 */
package tech.torravel.walkfit.data.workout.mapper

import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoinWithCompletionDatabaseView
import tech.torravel.walkfit.models.workout.WorkoutData

fun TrainingPlanToWorkoutJoinWithCompletionDatabaseView.toWorkoutData(): WorkoutData {
    return WorkoutData(
        id = join.workoutId,
        joinId = join.id,
        position = join.position,
        completedAtUTC = completedAtUTC,
        trainingPlanId = join.trainingPlanId,
        activityType = WorkoutActivityType.entries.find { it.key == workoutActivityType } ?: WorkoutActivityType.entries[0]
    )
}
