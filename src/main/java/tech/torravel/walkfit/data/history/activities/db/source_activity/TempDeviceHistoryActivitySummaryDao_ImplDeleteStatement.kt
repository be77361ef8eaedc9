/*
 * Supplies the single-parameter DELETE by id that the DAO keeps as one shared, reusable statement.
 */
package tech.torravel.walkfit.data.history.activities.db.source_activity

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class TempDeviceHistoryActivitySummaryDao_ImplDeleteStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String =
      "DELETE FROM temp_device_history_activity_summary WHERE id = ?"
}
