package tech.torravel.walkfit.data.workout.db.block

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "workout_blocks")
data class WorkoutBlockEntity(
    @PrimaryKey
    val id: Long,
    val type: String,
    @ColumnInfo("internal_name")
    val internalName: String,
)
