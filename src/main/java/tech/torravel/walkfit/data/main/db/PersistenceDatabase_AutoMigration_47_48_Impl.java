/*
 * Adds the nullable exercise_intro_periods column to temp_device_history_activity_summary and
 * surrounds that change with a drop and recreate of seven views. migrate runs once per upgrade
 * across this version pair and executes its statements strictly in order. Every DROP needs its
 * view to exist, since none uses IF EXISTS. The seven views are rebuilt after the column is added,
 * using the same definitions for streaks and daily progress as before.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Keeps no state; the start and end versions go straight to the Migration base class.
 */
final class PersistenceDatabase_AutoMigration_47_48_Impl extends Migration {
    public PersistenceDatabase_AutoMigration_47_48_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // Views are dropped first so that the table change below runs with no view attached and
        // each CREATE VIEW finds its name free.
        db.execSQL("DROP VIEW workout_block_with_exercises_view");
        db.execSQL("DROP VIEW workout_block_exercise_full_view");
        db.execSQL("DROP VIEW workout_external_view");
        db.execSQL("DROP VIEW training_plan_to_workout_join_with_completion_view");
        db.execSQL("DROP VIEW history_activity_view");
        db.execSQL("DROP VIEW progress_daily_goal_view");
        db.execSQL("DROP VIEW daily_goal_steaks_view");
        // ADD COLUMN keeps all existing rows and gives each of them NULL in the new column; none
        // of the views below reads it.
        db.execSQL("ALTER TABLE `temp_device_history_activity_summary` ADD COLUMN `exercise_intro_periods` TEXT DEFAULT NULL");
        // Joins blocks to workouts through the join table, carries position and workout_id with
        // each block, and orders the rows by position.
        db.execSQL("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position");
        // Each block exercise is paired with its exercise row and its block's type; the inner
        // joins drop rows whose exercise or block is missing.
        db.execSQL("CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position");
        db.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id");
        // Grouping by join id gives one row per plan entry even when several history rows match,
        // with MAX picking the latest completion time.
        db.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position");
        // For a workout activity, calories_sum adds the rounded calories from
        // history_workout_detail; for free_walk, it adds only the metric history_split rows, so
        // 3.5 and 4.4 sum as 4 + 4 = 8.
        db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at,\n            \n            CASE history_activity.type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')");
        // A date earlier than every personal_plan_goals start_date finds no join partner and is
        // left out, so progress rows begin at the first plan start.
        db.execSQL("CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            daily_goals.goal_achieved_showed,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date");
        // A streak spanning ten days that holds one rest day gives 10 - 1 = 9; rest days before
        // start_date or after end_date do not reduce it.
        db.execSQL("CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            daily_goal_steaks.*,\n            CAST(JULIANDAY(daily_goal_steaks.end_date) - JULIANDAY(daily_goal_steaks.start_date) + 1 AS INTEGER) - (\n                SELECT COUNT(*) \n                FROM streak_rest_days \n                 WHERE daily_goal_steaks.start_date <= streak_rest_days.date\n                    AND daily_goal_steaks.end_date >= streak_rest_days.date\n            ) AS duration\n        FROM daily_goal_steaks");
    }
}
