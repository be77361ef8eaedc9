/*
 * Row keyed by id, holding a required list of string pairs and an optional map, stored in the
 * activity_periods and exercise_periods columns.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TempDeviceHistoryActivitySummaryEntity(
  @PrimaryKey val id: String,
  @ColumnInfo("activity_periods")
  val activityPeriods: List<Pair<String, String>>,
  @ColumnInfo("exercise_periods")
  val exercisePeriods: Map<String, String>?,
)
