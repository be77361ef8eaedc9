/*
 * Maps one exercise segment of a history activity to a single row of history_workout_detail.
 */
package tech.torravel.walkfit.data.history.activities.db.detail

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A row is identified by activity_id plus position, so one activity can hold many details, with
 * each position used at most once.
 */
@Entity(tableName = "history_workout_detail", primaryKeys = ["activity_id", "position"])
data class HistoryWorkoutDetailEntity(
    @ColumnInfo("activity_id")
    val activityId: String,
    val position: Int,
    @ColumnInfo("exercise_id")
    val exerciseId: Long,
    @ColumnInfo("exercise_name")
    val exerciseName: String,
    @ColumnInfo("distance")
    val distanceMeters: Double,
    val calories: Double,
    val steps: Int,
    @ColumnInfo("time")
    val timeMillis: Long,
    @ColumnInfo("is_steps_estimated")
    val isStepsEstimated: Boolean,
)
