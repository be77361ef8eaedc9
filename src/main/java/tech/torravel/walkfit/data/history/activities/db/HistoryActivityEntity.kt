/*
 * Maps one stored activity to the HistoryActivity table, keyed by a text id that markSynced may
 * later replace. WorkoutInfo's columns sit unprefixed in the same row, and Room returns a null
 * workout when all of them are null.
 */
package tech.torravel.walkfit.data.history.activities.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HistoryActivity")
data class HistoryActivityEntity(
    @PrimaryKey
    val id: String,
    val type: String,
    val createdAtUTC: String,
    val name: String,
    val distance: Double,
    val calories: Double,
    val steps: Int,
    val timeMillis: Long,
    val difficulty: String?,
    val like: Boolean?,
    val goalType: String?,
    val goal: Double?,
    @Embedded
    val workout: WorkoutInfo?,
    val isSynced: Boolean,
    val isStepsEstimated: Boolean?
) {
    data class WorkoutInfo(
        val workoutPosition: Int,
        val trainingPlanId: Long,
        val workoutId: Long,
        val isTreadmillEnabled: Boolean
    )
}
