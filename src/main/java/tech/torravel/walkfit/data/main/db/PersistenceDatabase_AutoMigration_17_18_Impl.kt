/*
 * Moves the schema from version 17 to 18. It drops four workout views and two old tables, creates
 * history_activity with three child tables that reference it, and recreates the views so they read
 * completion data from history_activity; it also adds a new history_activity_view. The views are
 * dropped first because they come back under the same names, and a plain CREATE VIEW fails on a
 * name that already exists. Rows of workout_completes and workout_gps_data are not carried over;
 * dropping those tables discards them.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class PersistenceDatabase_AutoMigration_17_18_Impl(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP VIEW workout_block_with_exercises_view")
        database.execSQL("DROP VIEW workout_block_exercise_full_view")
        database.execSQL("DROP VIEW workout_external_view")
        database.execSQL("DROP VIEW training_plan_to_workout_join_with_completion_view")
        database.execSQL("DROP TABLE `workout_completes`")
        database.execSQL("DROP TABLE `workout_gps_data`")
        // The three child tables reference history_activity in a foreign key before that table
        // exists. SQLite resolves foreign keys when rows are written, so the creation order does
        // not matter here. When foreign key enforcement is on, deleting an activity also removes
        // its detail, split and GPS rows through ON DELETE CASCADE.
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_workout_detail` (`activity_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `exercise_id` INTEGER NOT NULL, `exercise_name` TEXT NOT NULL, `distance` REAL NOT NULL, `calories` REAL NOT NULL, `steps` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`activity_id`, `position`), FOREIGN KEY(`activity_id`) REFERENCES `history_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // units is part of the key, so one activity can hold the same distance split once per unit
        // system.
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_split` (`activity_id` TEXT NOT NULL, `distance` REAL NOT NULL, `units` TEXT NOT NULL, `calories` REAL NOT NULL, `steps` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`activity_id`, `distance`, `units`), FOREIGN KEY(`activity_id`) REFERENCES `history_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_gps` (`activity_id` TEXT NOT NULL, `route_position` INTEGER NOT NULL, `gps_point_position` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`activity_id`, `route_position`, `gps_point_position`), FOREIGN KEY(`activity_id`) REFERENCES `history_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_activity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at_utc` TEXT NOT NULL, `name` TEXT NOT NULL, `distance` REAL NOT NULL, `calories` REAL NOT NULL, `steps` INTEGER NOT NULL, `time` INTEGER NOT NULL, `difficulty` TEXT, `like` INTEGER, `goal_type` TEXT, `goal` REAL, `training_plan_id` INTEGER, `workout_position` INTEGER, `workout_id` INTEGER, PRIMARY KEY(`id`))")
        // LEFT JOIN users has no ON clause, so every block row pairs with each users row. When
        // users is empty, each block row still appears, with a NULL user_weight.
        database.execSQL("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            users.weight as user_weight,\n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        LEFT JOIN users\n        ORDER BY position")
        database.execSQL("CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.* \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id \n        ORDER BY position")
        // Unlike the block view, this view joins users with INNER JOIN, so it returns no rows
        // while users is empty. Grouping by join id with MAX picks the latest matching
        // history_activity created_at_utc, or NULL for a plan slot with no matching activity.
        database.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            users.weight as user_weight,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        INNER JOIN users\n        LEFT JOIN history_activity \n            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id")
        database.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        LEFT JOIN history_activity \n            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position")
        // calories_sum adds the rounded calories of a workout's detail rows, or of a free walk's
        // metric splits only, so a walk that also has splits in other units is not counted twice.
        // SUM gives NULL when an activity has no such rows, and the WHERE clause keeps only these
        // two types.
        database.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            *, \n            datetime(created_at_utc, 'localtime') as created_at,\n            \n            CASE type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        WHERE type in ('free_walk', 'workout')")
    }
}
