/*
 * Moves the stored schema one step forward: it drops six views, creates the daily_goal_steaks
 * table, then recreates those six views and adds daily_goal_steaks_view. The framework calls
 * migrate with the database open at the start version. The statements run strictly in the order
 * written, so every drop must succeed before a CREATE VIEW reuses the same name. The class keeps
 * no state beyond the two versions handed to its base.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Declares no fields of its own; startVersion and endVersion are passed through to the Migration
 * base, which decides which schema step this object serves.
 */
final class PersistenceDatabase_AutoMigration_36_37_Impl extends Migration {
    public PersistenceDatabase_AutoMigration_36_37_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // Plain DROP VIEW has no IF EXISTS, so each of these six views must exist in the start
        // schema or migrate throws; dropping them first frees their names for the CREATE VIEW
        // statements below.
        db.execSQL("DROP VIEW workout_block_with_exercises_view");
        db.execSQL("DROP VIEW workout_block_exercise_full_view");
        db.execSQL("DROP VIEW workout_external_view");
        db.execSQL("DROP VIEW training_plan_to_workout_join_with_completion_view");
        db.execSQL("DROP VIEW history_activity_view");
        db.execSQL("DROP VIEW progress_daily_goal_view");
        // start_date is the primary key, so no two streak rows can share a start; the table is
        // created before daily_goal_steaks_view, which selects from it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_goal_steaks` (`start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, PRIMARY KEY(`start_date`))");
        db.execSQL("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position");
        db.execSQL("CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position");
        // MAX over the LEFT JOIN gives the latest completion time for each plan entry, or NULL
        // when no history row matches all three of plan id, workout id and position.
        db.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id");
        db.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position");
        // calories_sum takes its source from the activity type: workout rows sum
        // history_workout_detail, and free_walk rows sum only the metric history_split rows. Each
        // value is rounded before summing, so 10.4 and 20.6 add as 10 + 21 = 31; when no detail
        // rows match, the sum is NULL.
        db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at,\n            \n            CASE history_activity.type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')");
        // Each daily_goals row is paired with every personal_plan_goals row whose start_date is on
        // or before its date, then grouped so one row per date remains; a date earlier than every
        // plan start has no partner and drops out.
        db.execSQL("CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date");
        // duration counts both ends: a streak ending four days after it starts gives 4 + 1 = 5,
        // and equal start and end dates give 1; CAST truncates the Julian-day difference to an
        // integer.
        db.execSQL("CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            *,\n            CAST(JULIANDAY(end_date) - JULIANDAY(start_date) + 1 AS INTEGER) AS duration\n        FROM daily_goal_steaks");
    }
}
