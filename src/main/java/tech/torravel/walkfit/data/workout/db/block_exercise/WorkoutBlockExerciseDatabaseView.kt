/*
 * Defines a read-only Room view that pairs each block exercise row with its exercise's id and
 * type, and with the block type of the workout that owns its block. Room fills the three
 * constructor properties from the view's columns, and each embedded entity takes the columns whose
 * names start with its prefix.
 */
package tech.torravel.walkfit.data.workout.db.block_exercise

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseEntity

/**
 * The workout type is reached in two hops, from block exercise to block to workout. Each alias
 * must equal an embedded prefix followed by that entity's column name, or Room cannot map it.
 */
@DatabaseView("""
    SELECT 
        wt.block_type AS block_type,
        
        wbe.block_exercise_id   AS blockExercise_block_exercise_id, 
        wbe.block_id            AS blockExercise_block_id, 
        wbe.block_position             AS blockExercise_position, 
        wbe.custom_pace            AS blockExercise_pace,
        wbe.custom_value           AS blockExercise_value,
        wbe.custom_value_type      AS blockExercise_value_type,
        wbe.custom_min_heart_rate  AS blockExercise_min_heart_rate,
        wbe.custom_max_heart_rate  AS blockExercise_max_heart_rate,
        wbe.intro_duration_seconds AS blockExercise_intro_duration,
        wbe.estimated_steps        AS blockExercise_estimated_steps,
        wbe.estimated_calories     AS blockExercise_estimated_calories,
        we.id                   AS commonExercise_id,
        we.exercise_type        AS commonExercise_type
    FROM workout_block_exercise AS wbe
    LEFT JOIN workout_exercise AS we
        ON we.id = wbe.exercise_id
    LEFT JOIN workout_block AS wb
        ON wb.id = wbe.block_id
    LEFT JOIN workout_table AS wt
        ON wt.id = wb.workout_id
""")
data class WorkoutBlockExerciseDatabaseView(
    @ColumnInfo("block_type") val blockType: String,
    @Embedded(prefix = "blockExercise_") val blockExercise: WorkoutBlockExerciseEntity,
    @Embedded(prefix = "commonExercise_") val commonExercise: WorkoutExerciseEntity,
)
