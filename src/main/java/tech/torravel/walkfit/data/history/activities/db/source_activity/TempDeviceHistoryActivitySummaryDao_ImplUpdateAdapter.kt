/*
 * Binds one entity to UPDATE OR ABORT on temp_device_history_activity_summary. Placeholders 1 to 3
 * set the id and the two serialized period columns, and placeholder 4 selects the row by id, so an
 * id with no row changes nothing.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import tech.torravel.walkfit.data.main.db.PersistenceDatabase
import tech.torravel.walkfit.data.main.db.converters.ActivityPeriodsConverter
import tech.torravel.walkfit.data.main.db.converters.ExercisePeriodsConverter

internal class TempDeviceHistoryActivitySummaryDao_ImplUpdateAdapter(
  private val dao: TempDeviceHistoryActivitySummaryDao_Impl,
  db: PersistenceDatabase,
) : EntityDeletionOrUpdateAdapter<TempDeviceHistoryActivitySummaryEntity>(db) {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `temp_device_history_activity_summary` SET `id` = ?,`activity_periods` = ?,`exercise_periods` = ? WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement,
      entity: TempDeviceHistoryActivitySummaryEntity) {
    statement.bindString(1, entity.id)
    val _tmp: String = ActivityPeriodsConverter.serializePeriods(entity.activityPeriods)
    statement.bindString(2, _tmp)
    val _tmp_1: String? = ExercisePeriodsConverter.serializePeriods(entity.exercisePeriods)
    if (_tmp_1 == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp_1)
    }
    // Both the new id and the WHERE key come from entity.id, so this adapter never changes a row's
    // key.
    statement.bindString(4, entity.id)
  }
}
