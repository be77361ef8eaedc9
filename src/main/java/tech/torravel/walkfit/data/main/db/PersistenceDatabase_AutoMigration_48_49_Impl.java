/*
 * Moves the Room schema from version 48 to 49 by adding a non-null additional_audio_enabled flag
 * to workouts. migrate runs every statement in list order on the connection it is given: seven
 * views are dropped, the table is altered, then each view is created again from its full SQL. No
 * state is held beyond the version pair passed to the constructor.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PersistenceDatabase_AutoMigration_48_49_Impl extends Migration {
    /**
     * Forwards the start and end versions to Migration unchanged, start first; nothing here checks
     * them against the 48 to 49 change the SQL performs.
     */
    public PersistenceDatabase_AutoMigration_48_49_Impl(int i, int i2) {
        super(i, i2);
    }

    /**
     * No DROP VIEW uses IF EXISTS, so all seven views must exist at version 48; a missing one
     * makes execSQL throw and stops the method partway.
     */
    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        // Views are dropped before the schema change and recreated afterwards.
        java.util.Arrays.asList("DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view", "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL);
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given; DEFAULT 1
        // fills every existing workouts row with 1.
        java.util.Arrays.asList("DROP VIEW history_activity_view", "DROP VIEW progress_daily_goal_view", "DROP VIEW daily_goal_steaks_view", "ALTER TABLE `workouts` ADD COLUMN `additional_audio_enabled` INTEGER NOT NULL DEFAULT 1").forEach(db::execSQL);
        // The two plan views attach to each plan-to-workout join row the newest history
        // created_at_utc matched on plan id, workout id and position; GROUP BY join id folds many
        // history rows into one, and when there are none the LEFT JOIN leaves it NULL. The
        // completion view also left-joins workouts, so it keeps join rows whose workout is
        // missing.
        java.util.Arrays.asList("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position", "CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position", "CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id", "CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position").forEach(db::execSQL);
        // Only workout and free_walk rows are kept. A workout's calories_sum adds its detail rows'
        // rounded calories; a free walk adds only split rows in 'metric' units, so splits of 10.4
        // and 20.6 give 10 + 21 = 31. With no matching rows SUM yields NULL, not 0.
        db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at,\n            \n            CASE history_activity.type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')");
        // The inner join pairs each daily goal date with every plan goal started on or before it,
        // so dates before the earliest start_date drop out; GROUP BY leaves one row per date.
        db.execSQL("CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            daily_goals.goal_achieved_showed,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date");
        // duration counts days inclusively and subtracts rest days in range: end minus start of 9
        // gives 10 days, and 2 rest days inside leave 8.
        db.execSQL("CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            daily_goal_steaks.*,\n            CAST(JULIANDAY(daily_goal_steaks.end_date) - JULIANDAY(daily_goal_steaks.start_date) + 1 AS INTEGER) - (\n                SELECT COUNT(*) \n                FROM streak_rest_days \n                 WHERE daily_goal_steaks.start_date <= streak_rest_days.date\n                    AND daily_goal_steaks.end_date >= streak_rest_days.date\n            ) AS duration\n        FROM daily_goal_steaks");
    }
}
