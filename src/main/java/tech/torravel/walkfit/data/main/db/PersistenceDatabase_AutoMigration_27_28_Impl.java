/*
 * Rebuilds the workouts table to add an image_url column that is NOT NULL with a default of empty
 * text. It creates _new_workouts, copies the rows, drops the old table and renames the new one
 * into place. Six views are dropped before that rebuild and recreated after it, so they are
 * defined against the renamed table. All statements run through db.execSQL in list order, and the
 * first failing one throws out of migrate before the later ones run.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PersistenceDatabase_AutoMigration_27_28_Impl extends Migration {
    /**
     * Forwards the start and end schema versions to Migration.
     */
    public PersistenceDatabase_AutoMigration_27_28_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // These DROP VIEW statements have no IF EXISTS, so each view must exist beforehand or
        // execSQL throws.
        java.util.Arrays.asList("DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view",
                "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL);
        // The copy names only id, name and type, so every copied row takes the default '' for
        // image_url. Columns not in that list are not carried over. An old row with a null name or
        // type, or an id shared with another row, breaks a NOT NULL or PRIMARY KEY rule and makes
        // the INSERT throw.
        java.util.Arrays.asList("DROP VIEW history_activity_view", "DROP VIEW progress_daily_goal_view",
                "CREATE TABLE IF NOT EXISTS `_new_workouts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "INSERT INTO `_new_workouts` (`id`,`name`,`type`) SELECT `id`,`name`,`type` FROM `workouts`").forEach(db::execSQL);
        // The old table is dropped only after its rows are copied, and the rename gives the new
        // table the name that the views and later queries refer to. Creating views after the
        // rename makes them resolve workouts to the rebuilt table.
        java.util.Arrays.asList("DROP TABLE `workouts`", "ALTER TABLE `_new_workouts` RENAME TO `workouts`",
                "CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position",
                "CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.* \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id \n        ORDER BY position").forEach(db::execSQL);
        // workout_external_view selects workouts.*, so its rows now carry image_url along with id,
        // name and type. progress_daily_goal_view keeps one row per daily_goals date that has a
        // plan goal starting on or before it.
        java.util.Arrays.asList("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id",
                "CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        LEFT JOIN history_activity \n            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position",
                "CREATE VIEW `history_activity_view` AS SELECT \n            *, \n            datetime(created_at_utc, 'localtime') as created_at,\n            \n            CASE type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        WHERE type in ('free_walk', 'workout')",
                "CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date").forEach(db::execSQL);
    }
}
