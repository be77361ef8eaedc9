/*
 * Rebuilds users with a new nullable user_goals column and copies the other thirteen columns from
 * the old table, so existing users get NULL user_goals.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class UserGenderMigration(start: Int, end: Int) : Migration(start, end) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // distance_goal is nullable here, so rows with no distance goal copy over.
        db.execSQL(
            "CREATE TABLE new_user (`id` INTEGER NOT NULL, `birthday` INTEGER, `steps_goal` INTEGER, " +
                    "`units` TEXT NOT NULL, `weight` REAL, `target_weight` REAL, `height` REAL, " +
                    "`fitness_level` TEXT, `is_paid` INTEGER NOT NULL, `calories_goal` INTEGER NOT NULL, " +
                    "`distance_goal` INTEGER, `time_goal` INTEGER NOT NULL, `gender` TEXT,"
                    + "`user_goals` TEXT,  PRIMARY KEY(`id`))"
        )
        db.execSQL(
            "INSERT INTO new_user (id, birthday, steps_goal, units, weight, target_weight, height, " +
                    "fitness_level, is_paid, calories_goal, distance_goal, time_goal, gender) SELECT " +
                    "id, birthday, steps_goal, units, weight, target_weight, height, " +
                    "fitness_level, is_paid, calories_goal, distance_goal, time_goal, gender FROM users"
        )
        // The old table is dropped before the rename because new_user can take the name users only
        // once that name is free.
        db.execSQL("DROP TABLE users")
        db.execSQL("ALTER TABLE new_user RENAME TO users")
    }
}
