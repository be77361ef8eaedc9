/*
 * Read-only view row: the embedded join's columns plus a workoutActivityType string and a
 * completedAtUTC value that may be null.
 */
package tech.torravel.walkfit.data.workout.db.training_plan_to_workout

import androidx.room.DatabaseView
import androidx.room.Embedded

@DatabaseView
data class TrainingPlanToWorkoutJoinWithCompletionDatabaseView(
    val completedAtUTC: String?,
    @Embedded val join: TrainingPlanToWorkoutJoin,
    val workoutActivityType: String,
)
