/*
 * Defines the view that lists each block placed in a workout, with its workout id and position,
 * and the class Room builds from each row. A block linked to two workouts yields two rows.
 * Exercises are not view columns: they are loaded separately by block id through the relation.
 */
package tech.torravel.walkfit.data.workout.db.block

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Relation
import tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDatabaseView

@DatabaseView(
    viewName = "workout_block_with_exercises_view",
    value = """
        SELECT
            blocks.id AS id,
            blocks.type AS type,
            blocks.internal_name AS internal_name,
            block_to_workout.workout_id AS workout_id,
            block_to_workout.position AS position
        FROM workout_block_to_workout AS block_to_workout
        LEFT JOIN workout_blocks AS blocks
        ON block_to_workout.block_id = blocks.id
    """
)
class WorkoutBlockWithExercisesDatabaseView(
    val position: Int,
    @ColumnInfo(name = "workout_id")
    val workoutId: Long,
    @Embedded
    val block: WorkoutBlockEntity,
    @Relation(
        entity = WorkoutBlockExerciseDatabaseView::class,
        parentColumn = "id",
        entityColumn = "block_id",
    )
    val exercises: ArrayList<WorkoutBlockExerciseDatabaseView>,
)
