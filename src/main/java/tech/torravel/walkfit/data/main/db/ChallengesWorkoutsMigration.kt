/*
 * Rebuilds the challenges, workouts and workout block tables by copying their rows into new
 * tables, and rewrites each row's created_at and updated_at as UTC strings. It then adds a
 * nullable gender column to users and creates a workout_gps_data table. Each rebuild follows the
 * same order: create the new table, bulk copy the rows, rewrite the timestamps from the old table,
 * then move the new table to the final name. The timestamp pass reads the old table row by row, so
 * it must run while that table still exists under its old name.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.time.Duration.Companion.seconds
import tech.torravel.fitapps_database_helper.extenstion.queryRows
import tech.torravel.fitapps_database_helper.extenstion.renameTable
import tech.torravel.fitapps_database_helper.extenstion.renameTableWithIndexes

class ChallengesWorkoutsMigration(start: Int, end: Int) : Migration(start, end) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE new_challenges (`id` INTEGER NOT NULL, `activity_types` TEXT NOT NULL, " +
                    "`category` TEXT NOT NULL, `category_id` INTEGER NOT NULL, " +
                    "`created_at` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, `preview` TEXT NOT NULL, " +
                    "`updated_at` TEXT, `workout_count` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // The bulk copy moves created_at and updated_at unchanged. copyTimestamps then overwrites
        // both in every row, so the new table holds only converted values once that call returns.
        db.execSQL(
            "INSERT INTO new_challenges (id, activity_types, " +
                    "category, category_id, created_at, name, " +
                    "position, preview, updated_at, workout_count) " +
                    "SELECT id, activity_types, " +
                    "category, category_id, created_at, name, " +
                    "position, preview, updated_at, workout_count " +
                    "FROM challenges"
        )
        copyTimestamps(db, "challenges", "new_challenges")
        db.renameTable("new_challenges", "challenges")


        db.execSQL(
            "CREATE TABLE new_workouts (`id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, " +
                    "`predicted_calories` INTEGER NOT NULL, `predicted_distance` INTEGER NOT NULL, " +
                    "`tag` TEXT, `time` INTEGER NOT NULL, `type` TEXT NOT NULL, " +
                    "`updated_at` TEXT, PRIMARY KEY(`id`))"
        )
        db.execSQL(
            "INSERT INTO new_workouts (id, created_at, " +
                    "predicted_calories, predicted_distance, tag, time, type, " +
                    "updated_at) " +
                    "SELECT id, created_at, " +
                    "predicted_calories, predicted_distance, tag, time, type, " +
                    "updated_at " +
                    "FROM workouts"
        )
        copyTimestamps(db, "workouts", "new_workouts")
        db.renameTable("new_workouts", "workouts")


        db.execSQL(
            "CREATE TABLE new_workout_blocks (`id` INTEGER NOT NULL, `block_type` TEXT " +
                    "NOT NULL, `created_at` TEXT NOT NULL, `distance` INTEGER NOT NULL, " +
                    "`pace` TEXT NOT NULL, `position` INTEGER NOT NULL, `time` INTEGER NOT NULL, " +
                    "`updated_at` TEXT, `workout_id` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        db.execSQL(
            "INSERT INTO new_workout_blocks (id, block_type, " +
                    "created_at, distance, pace, position, time, " +
                    "updated_at, workout_id) SELECT id, block_type, " +
                    "created_at, distance, pace, position, time, " +
                    "updated_at, workout_id FROM workouts_blocks"
        )
        copyTimestamps(db, "workouts_blocks", "new_workout_blocks")
        // The source table is named workouts_blocks but the target is workout_blocks, so the
        // rename does not replace the old table and it has to be dropped here.
        db.execSQL("DROP TABLE workouts_blocks")
        db.renameTableWithIndexes("new_workout_blocks", "workout_blocks")


        // Existing users rows get NULL gender, since the column is added with no default.
        db.execSQL("ALTER TABLE users ADD COLUMN gender TEXT")

        // timestamp alone is the primary key, so the table can hold at most one GPS point per
        // timestamp.
        db.execSQL(
            "CREATE TABLE workout_gps_data (`timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, " +
                    "`longitude` REAL NOT NULL, `speed` REAL NOT NULL, `route_id` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`timestamp`))"
        )
    }

    /**
     * Reads id, created_at and updated_at from oldTable as whole seconds and issues one UPDATE
     * into newTable per row, matched by id. For example, a row with id 7, created_at 60 and a NULL
     * updated_at becomes UPDATE newTable SET created_at = '<60 seconds as a UTC string>',
     * updated_at = NULL WHERE id = 7.
     */
    private fun copyTimestamps(
        database: SupportSQLiteDatabase,
        oldTable: String,
        newTable: String,
    ) {
        database.queryRows("SELECT id, created_at, updated_at FROM $oldTable") {
            database.execSQL(
                "UPDATE $newTable SET created_at = '${it.getInt(1).seconds.getUtcString()}', " +
                        "updated_at = ${if (it.isNull(2)) "NULL" else "'${it.getInt(2).seconds.getUtcString()}'"} " +
                        "WHERE id = ${it.getInt(0)}"
            )
        }
    }
}
