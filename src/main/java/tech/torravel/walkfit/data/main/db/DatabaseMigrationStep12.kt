/*
 * Creates the app_sessions table, one row per session with a text date and start and end
 * timestamps.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DatabaseMigrationStep12(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // end_timestamp is nullable so a session can be stored while still open; AUTOINCREMENT
        // stops ids of deleted rows being reused.
        db.execSQL(
            """
                            CREATE TABLE app_sessions (
                                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                                date TEXT NOT NULL,
                                start_timestamp INTEGER NOT NULL,
                                end_timestamp INTEGER
                            )
                        """,
        )
    }
}
