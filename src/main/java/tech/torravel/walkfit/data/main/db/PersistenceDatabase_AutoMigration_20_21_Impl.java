/*
 * Moves the schema forward one step by dropping five views, adding a reminders table and then
 * recreating the same five views by name. The drops run first and the creates last, so each view
 * is rebuilt against the tables as they stand after the table change. Statements run through
 * db.execSQL in list order, and if one fails, migrate throws before the later statements run.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PersistenceDatabase_AutoMigration_20_21_Impl extends Migration {
    /**
     * Hands the start and end schema versions to Migration, which uses them to match this object
     * to one upgrade.
     */
    public PersistenceDatabase_AutoMigration_20_21_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // These are plain DROP VIEW statements with no IF EXISTS, so each named view must already
        // exist or execSQL throws.
        java.util.Arrays.asList("DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view",
                "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL);
        // IF NOT EXISTS leaves an existing reminders table untouched. In the block view, the LEFT
        // JOIN to users has no ON clause. Each block row therefore repeats once per user row, and
        // it is still kept, with a null user_weight, when users is empty.
        java.util.Arrays.asList("DROP VIEW history_activity_view",
                "CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT NOT NULL, `category_key` TEXT NOT NULL, `time` TEXT NOT NULL, `days` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `schedule_type_key` TEXT NOT NULL, `type` TEXT NOT NULL, `conditions` TEXT)",
                "CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            users.weight as user_weight,\n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        LEFT JOIN users\n        ORDER BY position",
                "CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.* \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id \n        ORDER BY position").forEach(db::execSQL);
        // The INNER JOIN to users has no ON clause, so an empty users table leaves this view
        // empty. The LEFT JOIN keeps plan entries that have no matching activity. MAX gives the
        // latest created_at_utc per join id, or null when no activity matched.
        db.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            users.weight as user_weight,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        INNER JOIN users\n        LEFT JOIN history_activity \n            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id");
        // A plan entry matched on plan, workout and position by activities at times t1 and then t2
        // gets t2 as created_at_utc.
        db.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        LEFT JOIN history_activity \n            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position");
        // created_at is created_at_utc converted to local time. For a workout whose detail rows
        // hold 10.4 and 20.6 calories, round gives 10.0 and 21.0, so calories_sum is 31.0. A free
        // walk sums only its split rows whose units is 'metric', and an activity with no matching
        // rows gets null.
        db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            *, \n            datetime(created_at_utc, 'localtime') as created_at,\n            \n            CASE type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        WHERE type in ('free_walk', 'workout')");
    }
}
