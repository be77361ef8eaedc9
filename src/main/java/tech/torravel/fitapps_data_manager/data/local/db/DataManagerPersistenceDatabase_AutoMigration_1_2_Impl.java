/*
 * Room migration whose migrate creates the view activity_localtime: every column of activity plus
 * date_time, computed by SQLite's datetime from date_time_utc with 'localtime'. Being a view, it
 * converts at each read and copies no rows.
 */
package tech.torravel.fitapps_data_manager.data.local.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DataManagerPersistenceDatabase_AutoMigration_1_2_Impl extends Migration {
  public DataManagerPersistenceDatabase_AutoMigration_1_2_Impl(int oldVersion, int newVersion) {
    super(oldVersion, newVersion);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase database) {
    database.execSQL("CREATE VIEW `activity_localtime` AS SELECT \n"
            + "            *,\n"
            + "            datetime(date_time_utc, 'localtime') as date_time\n"
            + "        FROM activity");
  }
}
