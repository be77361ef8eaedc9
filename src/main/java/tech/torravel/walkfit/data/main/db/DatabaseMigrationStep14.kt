/*
 * Replaces the workout schema. It drops the old challenge and workout tables, links users to an
 * active training plan, and creates tables for completions, content hashes, exercises, blocks,
 * workouts and training plans. It then creates four views that join them. Tables are created in
 * groups, each parent before the tables that reference it, and the views come last, after every
 * table they read. No data is carried over from the dropped tables.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.addIntegerColumn
import tech.torravel.fitapps_database_helper.extenstion.dropTable

internal class DatabaseMigrationStep14(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // workouts and workout_blocks are dropped here and recreated below with new columns, so
        // their names must be free first; whatever rows they held are lost.
        db.dropTable("challenges")
        db.dropTable("challenge_workout_join")
        db.dropTable("workouts")
        db.dropTable("workout_blocks")
        // Added through the helper, with no default value passed here.
        db.addIntegerColumn("users", "active_training_plan_id")

        // The primary key spans plan, position in plan and workout, so one row records one
        // completion of one plan slot. Completing workout 7 at positions 1 and 2 of plan 3 gives
        // two rows, while a second completion of the same slot conflicts with the first. is_synced
        // is a plain integer flag with no default.
        db.execSQL(
            """
                            CREATE TABLE workout_completes (
                                training_plan_id INTEGER NOT NULL,
                                complete_timestamp INTEGER NOT NULL,
                                workout_id INTEGER NOT NULL,
                                is_synced INTEGER NOT NULL,
                                workout_in_plan_position INTEGER NOT NULL,
                                PRIMARY KEY(
                                        training_plan_id, 
                                        workout_in_plan_position, 
                                        workout_id
                                )
                            )
                        """,
        )

        // Holds one hash per content key; key is quoted with backticks because KEY is an SQL
        // keyword.
        db.execSQL(
            """
                            CREATE TABLE content_hash (
                                `key` TEXT PRIMARY KEY NOT NULL, 
                                hash TEXT NOT NULL
                            )
                        """,
        )

        // Exercises and blocks are created before workout_block_exercises, which references both
        // and places an exercise in a block at a position. Its cascade rules declare that deleting
        // a block or an exercise removes the matching link rows. Because the primary key starts
        // with block_exercise_id, it cannot serve lookups by block_id alone, hence the separate
        // block_id index.
        listOf(
            """
                            CREATE TABLE workout_exercises (
                                id INTEGER PRIMARY KEY NOT NULL, 
                                name TEXT NOT NULL, 
                                description TEXT, 
                                video_url TEXT, 
                                preview TEXT,
                                audio_description TEXT, 
                                audio_name TEXT, 
                                base_pace REAL, 
                                mets REAL NOT NULL,
                                type TEXT NOT NULL
                            )
                        """,
            """
                            CREATE TABLE workout_blocks (
                                id INTEGER PRIMARY KEY NOT NULL, 
                                type TEXT NOT NULL,
                                internal_name TEXT NOT NULL
                            )
                        """,
            """
                            CREATE TABLE workout_block_exercises (
                                block_exercise_id INTEGER NOT NULL, 
                                block_id INTEGER NOT NULL, 
                                position INTEGER NOT NULL, 
                                pace TEXT, 
                                value INTEGER NOT NULL, 
                                value_type TEXT NOT NULL, 
                                min_heart_rate INTEGER, 
                                max_heart_rate INTEGER, 
                                intro_duration INTEGER, 
                                PRIMARY KEY(
                                        block_exercise_id, 
                                        block_id, 
                                        position
                                ),
                                FOREIGN KEY (block_id) 
                                    REFERENCES workout_blocks(id) 
                                    ON DELETE CASCADE,
                                FOREIGN KEY (block_exercise_id) 
                                    REFERENCES workout_exercises(id) 
                                    ON DELETE CASCADE
                                )
                        """,
            """
                            CREATE INDEX block_exercise_block_id_index 
                            ON workout_block_exercises(block_id)
                        """,
        ).forEach(db::execSQL)

        // The join table has its own autoincrement id and no unique constraint on workout, block
        // and position, so the same block may appear in a workout several times, ordered by
        // position. Each foreign key column gets an index, so lookups by workout or block, and
        // cascades from either parent, avoid full scans.
        listOf(
            """
                            CREATE TABLE workouts (
                                id INTEGER PRIMARY KEY NOT NULL, 
                                name TEXT,
                                type TEXT NOT NULL
                            )
                        """,
            """
                            CREATE TABLE workout_to_workout_block_join (
                                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                                workout_id INTEGER NOT NULL,
                                block_id INTEGER NOT NULL,
                                position INTEGER NOT NULL,
                                FOREIGN KEY (block_id) 
                                    REFERENCES workout_blocks(id) 
                                    ON DELETE CASCADE,
                                FOREIGN KEY (workout_id) 
                                    REFERENCES workouts(id) 
                                    ON DELETE CASCADE
                            )
                        """,
            """
                            CREATE INDEX workout_to_block_workout_id_index 
                            ON workout_to_workout_block_join(workout_id)
                        """,
            """
                            CREATE INDEX workout_to_block_block_id_index 
                            ON workout_to_workout_block_join(block_id)
                        """,
        ).forEach(db::execSQL)

        // Same layout as the workout join: a plan lists workouts by position, a workout may sit in
        // several plans or slots, and both foreign key columns are indexed.
        listOf(
            """
                            CREATE TABLE training_plans (
                                id INTEGER PRIMARY KEY NOT NULL,
                                name TEXT NOT NULL,
                                system_name TEXT NOT NULL,
                                description TEXT NOT NULL,
                                activity_types TEXT NOT NULL,
                                preview TEXT,
                                workout_count INTEGER NOT NULL,
                                category TEXT NOT NULL,
                                position INTEGER NOT NULL
                            )
                        """,
            """
                            CREATE TABLE training_plan_to_workout_join (
                                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                                training_plan_id INTEGER NOT NULL,
                                position INTEGER NOT NULL,
                                workout_id INTEGER NOT NULL,
                                FOREIGN KEY (training_plan_id) 
                                    REFERENCES training_plans(id) 
                                    ON DELETE CASCADE,
                                FOREIGN KEY (workout_id) 
                                    REFERENCES workouts(id) 
                                    ON DELETE CASCADE
                            )
                        """,
            """
                            CREATE INDEX training_plan_to_workout_workout_id_index 
                            ON training_plan_to_workout_join(workout_id)
                        """,
            """
                            CREATE INDEX training_plan_to_workout_training_plan_id_index 
                            ON training_plan_to_workout_join(training_plan_id)
                        """,
        ).forEach(db::execSQL)

        // The completion view left joins completions on plan, workout and position, so unfinished
        // slots stay with a null complete_timestamp and is_completed 0. A completion stored for
        // plan 3, workout 7 at position 1 does not mark the slot at position 2. The block view
        // left joins users with no condition, pairing each block with every user row.
        // workout_external_view inner joins users the same way, so it returns no rows while users
        // is empty. Its GROUP BY on the join id folds the copies down to one row per plan slot.
        listOf(
            """
    CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT 
            training_plan_to_workout_join.*,
            workout_completes.complete_timestamp,
            (workout_completes.complete_timestamp IS NOT NULL) as is_completed
        FROM training_plan_to_workout_join 
        LEFT JOIN workout_completes 
            ON workout_completes.training_plan_id = training_plan_to_workout_join.training_plan_id 
                AND workout_completes.workout_id = training_plan_to_workout_join.workout_id 
                AND workout_completes.workout_in_plan_position = training_plan_to_workout_join.position
        ORDER BY training_plan_to_workout_join.position
                        """,
            """
    CREATE VIEW `workout_block_with_exercises_view` AS SELECT 
            workout_blocks.*, 
            users.weight as user_weight,
            workout_to_workout_block_join.position, 
            workout_to_workout_block_join.workout_id 
        FROM workout_to_workout_block_join
        INNER JOIN workout_blocks 
            ON workout_blocks.id=block_id 
        LEFT JOIN users
        ORDER BY position
                        """,
            """
    CREATE VIEW `workout_block_exercise_full_view` AS SELECT 
            workout_block_exercises.*,
            workout_exercises.* 
        FROM workout_block_exercises 
        INNER JOIN workout_exercises 
            ON workout_exercises.id = block_exercise_id 
        ORDER BY position
                        """,
            """
    CREATE VIEW `workout_external_view` AS SELECT 
            workouts.*,
            users.weight as user_weight,
            training_plan_to_workout_join.id as join_id, 
            training_plan_to_workout_join.workout_id as join_workout_id, 
            training_plan_to_workout_join.training_plan_id as join_training_plan_id, 
            training_plan_to_workout_join.position as join_position,
            workout_completes.complete_timestamp,
            (workout_completes.complete_timestamp IS NOT NULL) as is_completed
        FROM training_plan_to_workout_join
        INNER JOIN workouts 
            ON workouts.id = training_plan_to_workout_join.workout_id
        INNER JOIN users
        LEFT JOIN workout_completes 
            ON workout_completes.training_plan_id = training_plan_to_workout_join.training_plan_id 
                AND workout_completes.workout_id = training_plan_to_workout_join.workout_id 
                AND workout_completes.workout_in_plan_position = training_plan_to_workout_join.position
        GROUP BY training_plan_to_workout_join.id
                        """,
        ).forEach(db::execSQL)
    }
}
