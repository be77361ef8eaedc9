/*
 * The row shape for queries that select only plan_id and position.
 */
package tech.torravel.walkfit.data.workout.db.training_plan

import androidx.room.ColumnInfo

data class TrainingPlanIdWithPositionProjection(
    @ColumnInfo(name = "plan_id")
    val id: Long,
    @ColumnInfo(name = "position")
    val position: Int
)
