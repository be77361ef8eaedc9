/*
 * Maps one result row of a Room query onto these fields; since it is not an entity, it defines no
 * table, only the columns a query must return.
 */
package tech.torravel.walkfit.data.workout.db.exercise

import androidx.room.ColumnInfo

/**
 * Property names differ from their columns: pace reads default_model_pace and introDurationSeconds
 * reads intro_duration; basePace, pace and introDurationSeconds may be null.
 */
data class WorkoutExerciseFitnessInfoProjection(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "block_id")
    val blockId: Long,
    @ColumnInfo(name = "base_pace")
    val basePace: Float?,
    @ColumnInfo(name = "mets")
    val mets: Double,
    @ColumnInfo(name = "default_model_pace")
    val pace: String?,
    @ColumnInfo(name = "value")
    val value: Int,
    @ColumnInfo(name = "value_type")
    val valueType: String,
    @ColumnInfo(name = "intro_duration")
    val introDurationSeconds: Long?,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "block_type")
    val blockType: String,
    @ColumnInfo(name = "estimated_steps")
    val estimatedSteps: Int,
    @ColumnInfo(name = "estimated_calories")
    val estimatedCalories: Int,
)
