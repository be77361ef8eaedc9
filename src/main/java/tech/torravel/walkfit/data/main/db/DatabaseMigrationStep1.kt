/*
 * Adds an integer synced_steps column to daily_goals; SQLite needs the non-null default, so
 * existing rows get -1.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DatabaseMigrationStep1(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE daily_goals ADD COLUMN synced_steps INTEGER DEFAULT -1 NOT NULL")
    }
}
