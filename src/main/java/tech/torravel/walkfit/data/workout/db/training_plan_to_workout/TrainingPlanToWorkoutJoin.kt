/*
 * One training plan's workout at a given position. An id of 0 gets a generated rowid on insert.
 */
package tech.torravel.walkfit.data.workout.db.training_plan_to_workout

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TrainingPlanToWorkoutJoin(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val trainingPlanId: Long,
    val position: Int,
    val workoutId: Long,
)
