/*
 * Rebuilds users through a new table so is_freemium can be added with a NOT NULL default, copying
 * existing rows across.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DatabaseMigrationStep11(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE new_user (`id` INTEGER NOT NULL, `birthday` INTEGER, `steps_goal` INTEGER, `units` TEXT NOT NULL, `weight` REAL, `target_weight` REAL, `height` REAL, `fitness_level` TEXT, `is_paid` INTEGER NOT NULL, `calories_goal` INTEGER NOT NULL, `distance_goal` INTEGER, `time_goal` INTEGER NOT NULL, `gender` TEXT,`user_goals` TEXT, `guides_purchased` TEXT, validation_status TEXT NOT NULL DEFAULT 'new', is_freemium INTEGER NOT NULL DEFAULT '0', PRIMARY KEY(`id`))")
        // Columns left out of both lists take their table default, so every copied row gets
        // is_freemium 0, while validation_status is carried over.
        db.execSQL("INSERT INTO new_user (id, birthday, steps_goal, units, weight, target_weight, height, fitness_level, is_paid, calories_goal, distance_goal, time_goal, gender, guides_purchased, validation_status) SELECT id, birthday, steps_goal, units, weight, target_weight, height, fitness_level, is_paid, calories_goal, distance_goal, time_goal, gender, guides_purchased, validation_status FROM users")
        // The old table must be dropped before the rename, since new_user cannot take a name that
        // is still in use.
        db.execSQL("DROP TABLE users")
        db.execSQL("ALTER TABLE new_user RENAME TO users")
    }
}
