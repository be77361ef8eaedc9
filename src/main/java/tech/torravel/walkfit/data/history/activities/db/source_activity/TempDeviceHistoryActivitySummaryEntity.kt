/*
 * Row keyed by id, holding a required list of periods and an optional map of exercise number to
 * periods, stored as JSON text by the period converters in the
 * activity_periods and exercise_periods columns.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity
data class TempDeviceHistoryActivitySummaryEntity(
  @PrimaryKey val id: String,
  @ColumnInfo("activity_periods")
  val activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>,
  @ColumnInfo("exercise_periods")
  val exercisePeriods: Map<Int, List<Pair<LocalDateTime, LocalDateTime>>>?,
)
