/*
 * Replaces daily_goals with a new schema keyed by date by dropping the table and creating it
 * empty. Every existing row is discarded, and the drop fails if the table does not exist.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DailyGoalsMigration constructor(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE daily_goals")
        db.execSQL("CREATE TABLE `daily_goals` (`date` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `steps` INTEGER NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `time` INTEGER NOT NULL, `synced_steps` INTEGER NOT NULL, PRIMARY KEY(`date`))")
    }
}
