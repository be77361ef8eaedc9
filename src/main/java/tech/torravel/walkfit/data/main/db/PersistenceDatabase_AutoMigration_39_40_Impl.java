/*
 * Advances the schema by dropping eight views, adding the daily_goal_splits table and recreating
 * all eight views, including awards_view over the awards table. migrate runs its statements in
 * sequence and holds no state of its own. None of the drops uses IF EXISTS, so all eight views
 * must exist at the start version. The views are rebuilt only after the new table exists, over
 * both it and the existing tables.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Has no fields; the version pair given to the constructor is kept by the Migration base and picks
 * the schema step this class handles.
 */
final class PersistenceDatabase_AutoMigration_39_40_Impl extends Migration {
    public PersistenceDatabase_AutoMigration_39_40_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // Every view is dropped before any is recreated, so no CREATE VIEW meets a name that is
        // still taken; a view missing from the start schema makes its DROP throw and stops the
        // migration.
        db.execSQL("DROP VIEW workout_block_with_exercises_view");
        db.execSQL("DROP VIEW workout_block_exercise_full_view");
        db.execSQL("DROP VIEW workout_external_view");
        db.execSQL("DROP VIEW training_plan_to_workout_join_with_completion_view");
        db.execSQL("DROP VIEW history_activity_view");
        db.execSQL("DROP VIEW progress_daily_goal_view");
        db.execSQL("DROP VIEW daily_goal_steaks_view");
        db.execSQL("DROP VIEW awards_view");
        // date_time is the primary key, so the table holds at most one row per timestamp; steps,
        // calories and distance are REAL, while active_time is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_goal_splits` (`date_time` TEXT NOT NULL, `steps` REAL NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `active_time` INTEGER NOT NULL, PRIMARY KEY(`date_time`))");
        db.execSQL("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position");
        db.execSQL("CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position");
        // The INNER JOIN to workouts drops plan entries whose workout row is gone, unlike the LEFT
        // JOIN in the completion view below; grouping by the join id yields one row per plan
        // entry.
        db.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id");
        // Rows come out in plan order by position; workout_activity_type is NULL when the
        // referenced workout row is missing, and created_at_utc is NULL when the entry has no
        // matching history.
        db.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position");
        // datetime with 'localtime' turns the stored UTC time into the device's local time for
        // created_at; the WHERE clause keeps only free_walk and workout activities.
        db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at,\n            \n            CASE history_activity.type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')");
        db.execSQL("CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date");
        // Inclusive day count per streak: end and start on the same day give 0 + 1 = 1, and a gap
        // of six days gives 7.
        db.execSQL("CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            *,\n            CAST(JULIANDAY(end_date) - JULIANDAY(start_date) + 1 AS INTEGER) AS duration\n        FROM daily_goal_steaks");
        // One row per category and type pair: three award rows for the same pair give
        // times_achieved 3, last_achieved_at is the latest achieved_at among them, and
        // acknowledged is the lowest of their acknowledged values.
        db.execSQL("CREATE VIEW `awards_view` AS SELECT \n            awards.type,\n            awards.category,\n            MIN(awards.acknowledged) as acknowledged,\n            MAX(awards.achieved_at) as last_achieved_at,\n            COUNT(*) AS times_achieved\n        FROM awards\n        GROUP BY category, type");
    }
}
