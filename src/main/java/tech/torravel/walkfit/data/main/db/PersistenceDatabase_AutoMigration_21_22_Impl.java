/*
 * Upgrades the schema by one step that adds a temp_device_history_activity_summary table. The five
 * views around that table change are dropped at the start and recreated at the end. Every
 * statement goes to db.execSQL in list order, and the first one that fails aborts the rest by
 * throwing out of migrate.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PersistenceDatabase_AutoMigration_21_22_Impl extends Migration {
    /**
     * Stores the upgrade's start and end versions in Migration through super.
     */
    public PersistenceDatabase_AutoMigration_21_22_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Each DROP VIEW lacks IF EXISTS, so a missing view makes execSQL throw before the table
        // is created.
        java.util.Arrays.asList("DROP VIEW workout_block_with_exercises_view", "DROP VIEW workout_block_exercise_full_view",
                "DROP VIEW workout_external_view", "DROP VIEW training_plan_to_workout_join_with_completion_view").forEach(db::execSQL);
        // The new table is keyed by a text id, and only exercise_periods may be null. IF NOT
        // EXISTS skips creation if a table of that name is already there. The block view joins
        // users without an ON clause, so one row is produced per user, or a single row with null
        // user_weight when users is empty.
        java.util.Arrays.asList("DROP VIEW history_activity_view",
                "CREATE TABLE IF NOT EXISTS `temp_device_history_activity_summary` (`id` TEXT NOT NULL, `activity_periods` TEXT NOT NULL, `exercise_periods` TEXT, PRIMARY KEY(`id`))",
                "CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            users.weight as user_weight,\n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        LEFT JOIN users\n        ORDER BY position",
                "CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.* \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id \n        ORDER BY position").forEach(db::execSQL);
        // Pairing with users through an INNER JOIN without ON means that no users rows gives no
        // view rows. Plan entries whose plan, workout and position match no activity still appear,
        // with a null created_at_utc, because history_activity is LEFT JOINed and MAX is taken per
        // join id.
        db.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            users.weight as user_weight,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        INNER JOIN users\n        LEFT JOIN history_activity \n            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id");
        // Ordering by the join's position lists a plan's entries in their set order, each carrying
        // its latest matching activity time.
        db.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        LEFT JOIN history_activity \n            ON history_activity.training_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position");
        // Only free_walk and workout activities appear. A free walk with metric splits of 3.2 and
        // 4.6 calories sums round values 3.0 and 5.0 to a calories_sum of 8.0.
        db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            *, \n            datetime(created_at_utc, 'localtime') as created_at,\n            \n            CASE type \n                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n                WHEN 'free_walk' THEN (SELECT SUM(round(calories)) FROM history_split WHERE history_split.activity_id = history_activity.id AND history_split.units == 'metric')\n                ELSE 0\n            END calories_sum\n        \n        FROM history_activity\n        WHERE type in ('free_walk', 'workout')");
    }
}
