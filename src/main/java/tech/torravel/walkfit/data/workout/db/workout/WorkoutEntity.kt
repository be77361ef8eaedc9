/*
 * Room row of the workouts table. The id is supplied by the caller rather than generated, so
 * setWorkouts can match rows by it.
 */
package tech.torravel.walkfit.data.workout.db.workout

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "workouts")
data class WorkoutEntity(
    @PrimaryKey(autoGenerate = false) val id: Long,
    val name: String,
    val imageUrl: String,
    val type: String,
    val activityType: String,
    val description: String?,
    val isAdditionalAudioEnabled: Boolean
)
