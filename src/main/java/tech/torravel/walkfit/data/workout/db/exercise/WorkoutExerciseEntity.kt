/*
 * Defines a workout_exercises row: a Long primary key id, non-null name, mets and type, and six
 * nullable fields that the DAO binds as SQL NULL when absent.
 */
package tech.torravel.walkfit.data.workout.db.exercise

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "workout_exercises",
)
/**
 * basePace round-trips through a double column but keeps only Float precision.
 */
data class WorkoutExerciseEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "video_url") val videoUrl: String?,
    @ColumnInfo(name = "preview") val preview: String?,
    @ColumnInfo(name = "audio_description") val audioDescriptionUrl: String?,
    @ColumnInfo(name = "audio_name") val audioNameUrl: String?,
    @ColumnInfo(name = "base_pace") val basePace: Float?,
    @ColumnInfo(name = "mets") val mets: Double,
    @ColumnInfo(name = "type") val type: String,
)
