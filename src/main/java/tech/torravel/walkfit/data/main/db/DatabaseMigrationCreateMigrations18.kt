/*
 * Rebuilds daily_goals as a table keyed by date that holds only the date, steps, calories,
 * distance and time columns. The steps run in a fixed order: create the new table, copy those five
 * columns across, drop the old table, then rename the new one into its place. Any other column of
 * the old table is not carried over.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigrationCreateMigrations18(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """CREATE TABLE new_daily_goals (
    `date` TEXT NOT NULL, 
    `steps` INTEGER NOT NULL, 
    `calories` INTEGER NOT NULL, 
    `distance` INTEGER NOT NULL, 
    `time` INTEGER NOT NULL,  
    PRIMARY KEY(`date`)
)"""
        )
        // Because date is now the primary key, two old rows with the same date make this plain
        // INSERT fail with a constraint error.
        db.execSQL(
            """INSERT INTO new_daily_goals (date, steps, calories, distance, time) 
SELECT date, steps, calories, distance, time 
FROM daily_goals"""
        )
        // The old table must be gone before the rename, since the new table takes over its name.
        db.execSQL("DROP TABLE daily_goals")
        // Rename with legacy behaviour so references in other schema objects are not rewritten
        db.execSQL("PRAGMA legacy_alter_table = ON")
        db.execSQL("ALTER TABLE new_daily_goals RENAME TO daily_goals")
        db.execSQL("PRAGMA legacy_alter_table = OFF")
    }
}
