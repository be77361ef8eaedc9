/*
 * Maps query rows that hold only a block exercise's id, block id and position, using the same
 * column names as WorkoutBlockExerciseEntity.
 */
package tech.torravel.walkfit.data.workout.db.block_exercise

import androidx.room.ColumnInfo

data class WorkoutBlockExerciseEntityPrimaryKeysProjection(
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.BLOCK_EXERCISE_ID)
    val id: Long,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.BLOCK_ID)
    val blockId: Long,
    @ColumnInfo(WorkoutBlockExerciseDatabaseContract.BlockExercise.POSITION)
    val position: Int,
)
