/*
 * Moves the Room schema from version 52 to 53 by adding a non-null synced flag to reminders.
 * migrate runs its statements one after another in list order: all seven views are dropped,
 * reminders is altered, and the views are created again from full SQL. The only state is the
 * version pair given to the constructor.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PersistenceDatabase_AutoMigration_52_53_Impl extends Migration {
    /**
     * The start and end versions go to Migration unchanged.
     */
    public PersistenceDatabase_AutoMigration_52_53_Impl(int i, int i2) {
        super(i, i2);
    }

    /**
     * The drops have no IF EXISTS, so all seven views must exist at version 52; a missing one
     * makes execSQL throw before the ALTER runs.
     */
    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        // Views are dropped before the schema change and recreated afterwards.
        java.util.Arrays.asList("DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view", "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL);
        // NOT NULL needs a non-null default for SQLite to add the column; DEFAULT 0 marks every
        // existing reminder with synced 0.
        java.util.Arrays.asList("DROP VIEW history_activity_view", "DROP VIEW progress_daily_goal_view", "DROP VIEW daily_goal_steaks_view", "ALTER TABLE `reminders` ADD COLUMN `synced` INTEGER NOT NULL DEFAULT 0").forEach(db::execSQL);
        // workout_block_exercise_full_view selects both workout_block_exercises.* and
        // workout_exercises.*, then adds block_type from the block's type column; all its joins
        // are inner and rows are ordered by position.
        java.util.Arrays.asList("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position", "CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position", "CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id", "CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position").forEach(db::execSQL);
        // A free walk's calories_sum is its own calories column rounded, so 152.6 gives 153 and no
        // split rows are read; a workout still sums the rounded calories of its
        // history_workout_detail rows, yielding NULL when it has none.
        db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at,\n            \n            CASE history_activity.type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN round(history_activity.calories)\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')");
        // Rows come out ordered by date; a daily goal recorded before every plan goal's start_date
        // has no match in the inner join and is absent from the view.
        db.execSQL("CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            daily_goals.goal_achieved_showed,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date");
        // JULIANDAY turns each date into a day number so their difference is whole days; a streak
        // ending 4 days after its start with one rest day inside gives 4 + 1 - 1 = 4.
        db.execSQL("CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            daily_goal_steaks.*,\n            CAST(JULIANDAY(daily_goal_steaks.end_date) - JULIANDAY(daily_goal_steaks.start_date) + 1 AS INTEGER) - (\n                SELECT COUNT(*) \n                FROM streak_rest_days \n                 WHERE daily_goal_steaks.start_date <= streak_rest_days.date\n                    AND daily_goal_steaks.end_date >= streak_rest_days.date\n            ) AS duration\n        FROM daily_goal_steaks");
    }
}
