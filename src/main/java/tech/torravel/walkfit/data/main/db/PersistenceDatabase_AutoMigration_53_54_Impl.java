/*
 * Moves the Room schema from version 53 to 54 by adding a non-null synced flag to both
 * daily_goal_steaks and streak_rest_days. migrate runs every statement in list order: seven views
 * are dropped, both tables are altered, and the views are rebuilt, with daily_goal_steaks_view
 * listing its columns by name and exposing synced. The constructor's version pair is the only
 * state held.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PersistenceDatabase_AutoMigration_53_54_Impl extends Migration {
    /**
     * The start and end versions pass to Migration untouched.
     */
    public PersistenceDatabase_AutoMigration_53_54_Impl(int i, int i2) {
        super(i, i2);
    }

    /**
     * DROP VIEW without IF EXISTS requires all seven views to exist at version 53; otherwise
     * execSQL throws and neither table gets its column.
     */
    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        // Views are dropped before the schema change and recreated afterwards.
        java.util.Arrays.asList("DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view", "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL);
        // DEFAULT 1 meets SQLite's rule that a NOT NULL column added by ALTER needs a non-null
        // default, and it sets synced to 1 on every existing streak row.
        java.util.Arrays.asList("DROP VIEW history_activity_view", "DROP VIEW progress_daily_goal_view", "DROP VIEW daily_goal_steaks_view", "ALTER TABLE `daily_goal_steaks` ADD COLUMN `synced` INTEGER NOT NULL DEFAULT 1").forEach(db::execSQL);
        // The streak_rest_days ALTER comes before every CREATE VIEW, and both ALTERs precede the
        // rebuilt daily_goal_steaks_view, which reads daily_goal_steaks.synced. Existing rest days
        // likewise get synced 1.
        java.util.Arrays.asList("ALTER TABLE `streak_rest_days` ADD COLUMN `synced` INTEGER NOT NULL DEFAULT 1", "CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position", "CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position", "CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id").forEach(db::execSQL);
        // daily_goal_steaks_view exposes only start_date, end_date, duration and synced, each
        // named explicitly, so any other streak column stays out of the view; duration still
        // counts days inclusively minus rest days in range, so a 7-day span with no rest days
        // gives 7. In history_activity_view a free walk's calories_sum is its own calories value
        // rounded.
        java.util.Arrays.asList("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position", "CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at,\n            \n            CASE history_activity.type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN round(history_activity.calories)\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')", "CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            daily_goals.goal_achieved_showed,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date", "CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            daily_goal_steaks.start_date AS start_date, \n            daily_goal_steaks.end_date AS end_date, \n            CAST(JULIANDAY(daily_goal_steaks.end_date) - JULIANDAY(daily_goal_steaks.start_date) + 1 AS INTEGER) - (\n                SELECT COUNT(*) \n                FROM streak_rest_days \n                WHERE daily_goal_steaks.start_date <= streak_rest_days.date\n                    AND daily_goal_steaks.end_date >= streak_rest_days.date\n            ) AS duration,\n            daily_goal_steaks.synced AS synced\n        FROM daily_goal_steaks").forEach(db::execSQL);
    }
}
