/*
 * Rebuilds workout_blocks with a composite key of id, workout_id and position and a cascading
 * foreign key to workouts, copies every row across, and moves the new table to the old name.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.renameTable

class WorkoutBlocksForeignKeyMigration(start: Int, end: Int) : Migration(start, end) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // With foreign key enforcement on, deleting a workout deletes its blocks, and inserting a
        // block whose workout_id is not in workouts fails.
        db.execSQL(
            "CREATE TABLE new_workout_blocks (`id` INTEGER NOT NULL, `block_type` TEXT NOT NULL, " +
                    "`created_at` TEXT NOT NULL, `distance` INTEGER NOT NULL, " +
                    "`pace` TEXT NOT NULL, `position` INTEGER NOT NULL, `time` INTEGER NOT NULL, " +
                    "`updated_at` TEXT, `workout_id` INTEGER NOT NULL, PRIMARY KEY('id', 'workout_id', 'position'), " +
                    "FOREIGN KEY (workout_id) REFERENCES workouts(id) ON DELETE CASCADE)"
        )
        // The index already carries the final table's name, so it needs no rename after the table
        // moves.
        db.execSQL("CREATE INDEX index_workout_blocks_workout_id ON new_workout_blocks(workout_id)")
        db.execSQL(
            "INSERT INTO new_workout_blocks (id, block_type, " +
                    "created_at, distance, pace, position, time, " +
                    "updated_at, workout_id) SELECT id, block_type, " +
                    "created_at, distance, pace, position, time, " +
                    "updated_at, workout_id FROM workout_blocks"
        )
        db.renameTable("new_workout_blocks", "workout_blocks")
    }
}
