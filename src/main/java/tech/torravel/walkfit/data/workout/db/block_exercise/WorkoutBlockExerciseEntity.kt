package tech.torravel.walkfit.data.workout.db.block_exercise

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents an exercise unit in a block.
 *
 * Related arguments:
 * @param[id]                 Unique block exercise ID.
 * @param[blockId]            Workout block ID.
 * @param[position]           Place in the exercise sequence in the block.
 * @param[pace]               Exercise pace. Nullable.
 * @param[value]              Exercise-specified value.
 * @param[valueType]          Value type.
 * @param[introDurationSeconds]    Exercise introduction duration.
 * @param[estimatedSteps]     Estimated number of steps for this exercise.
 * @param[estimatedCalories]  Estimated amount of burned calories for this exercise.
 */
@Entity(
    tableName = "workout_block_exercise"
)
data class WorkoutBlockExerciseEntity(
    @PrimaryKey
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.BLOCK_EXERCISE_ID)
    val id: Long,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.BLOCK_ID)
    val blockId: Long,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.POSITION)
    val position: Int,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.CUSTOM_PACE)
    val pace: String?,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.CUSTOM_VALUE)
    val value: Int,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.CUSTOM_VALUE_TYPE)
    val valueType: String,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.CUSTOM_MIN_HEART_RATE)
    val minHeartRate: Int?,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.CUSTOM_MAX_HEART_RATE)
    val maxHeartRate: Int?,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.INTRO_DURATION_SECONDS)
    val introDurationSeconds: Long?,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.ESTIMATED_STEPS)
    val estimatedSteps: Int,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.ESTIMATED_CALORIES)
    val estimatedCalories: Int
)
