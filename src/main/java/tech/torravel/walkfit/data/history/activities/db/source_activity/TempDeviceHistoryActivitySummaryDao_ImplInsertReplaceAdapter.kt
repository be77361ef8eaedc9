/*
 * Binds one entity to an INSERT OR REPLACE on temp_device_history_activity_summary, with the id,
 * serialized activity periods and serialized exercise periods in column order. A row with the same
 * id is overwritten by the new values.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import tech.torravel.walkfit.data.main.db.PersistenceDatabase
import tech.torravel.walkfit.data.main.db.converters.ActivityPeriodsConverter
import tech.torravel.walkfit.data.main.db.converters.ExercisePeriodsConverter

internal class TempDeviceHistoryActivitySummaryDao_ImplInsertReplaceAdapter(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  db: PersistenceDatabase,
) : EntityInsertionAdapter<TempDeviceHistoryActivitySummaryEntity>(db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `temp_device_history_activity_summary` (`id`,`activity_periods`,`exercise_periods`) VALUES (?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement,
      entity: TempDeviceHistoryActivitySummaryEntity) {
    statement.bindString(1, entity.id)
    val _tmp: String = ActivityPeriodsConverter.serializePeriods(entity.activityPeriods)
    statement.bindString(2, _tmp)
    val _tmp_1: String? = ExercisePeriodsConverter.serializePeriods(entity.exercisePeriods)
    // A null exercise serialization is stored as SQL NULL rather than as text.
    if (_tmp_1 == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp_1)
    }
  }
}
