/*
 * Empties challenges, workouts and challenge_workout_join and recreates workout_blocks empty with
 * a key of id and workout_id. No rows survive, so nothing is copied.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkoutBlocksResetMigration(start: Int, end: Int) : Migration(start, end) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM challenges")
        db.execSQL("DELETE FROM workouts")
        db.execSQL("DELETE FROM challenge_workout_join")
        // Dropping and recreating, rather than only deleting rows, also replaces the table's
        // schema.
        db.execSQL("DROP TABLE workout_blocks")
        db.execSQL(
            "CREATE TABLE workout_blocks (`id` INTEGER NOT NULL, `block_type` TEXT NOT NULL, " +
                    "`created_at` TEXT NOT NULL, `distance` INTEGER NOT NULL, " +
                    "`pace` TEXT NOT NULL, `position` INTEGER NOT NULL, `time` INTEGER NOT NULL, " +
                    "`updated_at` TEXT, `workout_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `workout_id`))"
        )
    }
}
