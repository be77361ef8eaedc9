/*
 * Room view row that combines a completion timestamp with a workout and its training-plan join.
 * The exercises are not read from the view and are attached to the row later.
 */
package tech.torravel.walkfit.data.workout.db

import androidx.room.DatabaseView
import androidx.room.Embedded
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDatabaseView
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoin
import tech.torravel.walkfit.data.workout.db.workout.WorkoutEntity

@DatabaseView
data class WorkoutExternalDatabaseView(
    val completedAtUTC: String?,

    @Embedded
    val workout: WorkoutEntity,

    @Embedded
    val join: TrainingPlanToWorkoutJoin,

    // Filled from the workout's blocks after the view row is read.
    val exercises: List<WorkoutBlockExerciseDatabaseView> = emptyList(),
)
