/*
 * Rebuilds users with the twelve columns it copies from the old table, then drops the old table
 * and renames the new one into its place. Any other column of the old users table is lost.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class UserTableRebuildMigration(start: Int, end: Int) : Migration(start, end) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // distance_goal is NOT NULL here, so the copy aborts the migration if any users row has a
        // NULL distance_goal.
        db.execSQL(
            "CREATE TABLE new_user (`id` INTEGER NOT NULL, `birthday` INTEGER, `steps_goal` INTEGER, " +
                    "`units` TEXT NOT NULL, `weight` REAL, `target_weight` REAL, `height` REAL, " +
                    "`fitness_level` TEXT, `is_paid` INTEGER NOT NULL, `calories_goal` INTEGER NOT NULL, " +
                    "`distance_goal` INTEGER NOT NULL, `time_goal` INTEGER NOT NULL,  PRIMARY KEY(`id`))"
        )
        db.execSQL(
            "INSERT INTO new_user (id, birthday, steps_goal, units, weight, target_weight, height, " +
                    "fitness_level, is_paid, calories_goal, distance_goal, time_goal) SELECT " +
                    "id, birthday, steps_goal, units, weight, target_weight, height, " +
                    "fitness_level, is_paid, calories_goal, distance_goal, time_goal FROM users"
        )
        db.execSQL("DROP TABLE users")
        db.execSQL("ALTER TABLE new_user RENAME TO users")
    }
}
