package tech.torravel.walkfit.data.workout.db.workout_to_block

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 means not yet stored. The insert maps it to NULL so SQLite generates the key.
 */
@Entity(tableName = "workout_to_workout_block_join")
public data class WorkoutToWorkoutBlockJoin(
  @PrimaryKey(autoGenerate = true)
  public val id: Long = 0,
  @ColumnInfo(name = "workout_id")
  public val workoutId: Long,
  @ColumnInfo(name = "block_id")
  public val blockId: Long,
  public val position: Int,
)
