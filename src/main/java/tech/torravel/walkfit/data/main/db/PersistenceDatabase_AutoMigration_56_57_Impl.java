/*
 * Moves the Room database from schema 56 to 57 by adding four columns. These are estimated step
 * and calorie counts on workout_block_exercises and an is_steps_estimated flag on both
 * history_workout_detail and history_activity. All seven views are dropped first and recreated
 * once the columns exist. Six keep the text used by the 55→56 migration, while
 * history_activity_view no longer computes calories_sum.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PersistenceDatabase_AutoMigration_56_57_Impl extends Migration {
  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Each DROP lacks IF EXISTS, so the database at version 56 must hold all seven views, as the
    // 55→56 migration leaves it.
    db.execSQL("DROP VIEW workout_block_with_exercises_view");
    db.execSQL("DROP VIEW workout_block_exercise_full_view");
    db.execSQL("DROP VIEW workout_external_view");
    db.execSQL("DROP VIEW training_plan_to_workout_join_with_completion_view");
    db.execSQL("DROP VIEW history_activity_view");
    db.execSQL("DROP VIEW progress_daily_goal_view");
    db.execSQL("DROP VIEW daily_goal_steaks_view");
    // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so DEFAULT 0
    // is required. Existing block exercises read 0 for both new estimates.
    db.execSQL("ALTER TABLE `workout_block_exercises` ADD COLUMN `estimated_steps` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `workout_block_exercises` ADD COLUMN `estimated_calories` INTEGER NOT NULL DEFAULT 0");
    // Existing detail rows get 0 here. The history_activity column below is nullable, so existing
    // activity rows read NULL instead, and readers of the two flags must handle different empty
    // values.
    db.execSQL("ALTER TABLE `history_workout_detail` ADD COLUMN `is_steps_estimated` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `history_activity` ADD COLUMN `is_steps_estimated` INTEGER DEFAULT NULL");
    db.execSQL("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n"
            + "            workout_blocks.*, \n"
            + "            workout_to_workout_block_join.position, \n"
            + "            workout_to_workout_block_join.workout_id \n"
            + "        FROM workout_to_workout_block_join\n"
            + "        INNER JOIN workout_blocks \n"
            + "            ON workout_blocks.id=block_id \n"
            + "        ORDER BY position");
    // This view is created after the ALTER statements, so workout_block_exercises.* includes
    // estimated_steps and estimated_calories.
    db.execSQL("CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n"
            + "            workout_block_exercises.*,\n"
            + "            workout_exercises.*,\n"
            + "            workout_blocks.type as block_type \n"
            + "        FROM workout_block_exercises \n"
            + "        INNER JOIN workout_exercises \n"
            + "            ON workout_exercises.id = block_exercise_id\n"
            + "        INNER JOIN workout_blocks \n"
            + "            ON workout_blocks.id = block_id  \n"
            + "        ORDER BY position");
    db.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n"
            + "            workouts.*,\n"
            + "            training_plan_to_workout_join.id as join_id, \n"
            + "            training_plan_to_workout_join.workout_id as join_workout_id, \n"
            + "            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n"
            + "            training_plan_to_workout_join.position as join_position,\n"
            + "            MAX(history_activity.created_at_utc) as created_at_utc\n"
            + "        FROM training_plan_to_workout_join\n"
            + "        INNER JOIN workouts \n"
            + "            ON workouts.id = training_plan_to_workout_join.workout_id\n"
            + "        LEFT JOIN history_activity \n"
            + "            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n"
            + "                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n"
            + "                AND history_activity.workout_position = training_plan_to_workout_join.position\n"
            + "        GROUP BY training_plan_to_workout_join.id");
    db.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n"
            + "            training_plan_to_workout_join.*,\n"
            + "            MAX(history_activity.created_at_utc) as created_at_utc,\n"
            + "            workouts.activity_type as workout_activity_type\n"
            + "        FROM training_plan_to_workout_join\n"
            + "        LEFT JOIN workouts\n"
            + "            on workouts.id = training_plan_to_workout_join.workout_id\n"
            + "        LEFT JOIN history_activity \n"
            + "            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n"
            + "                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n"
            + "                AND history_activity.workout_position = training_plan_to_workout_join.position\n"
            + "        GROUP BY training_plan_to_workout_join.id\n"
            + "        ORDER BY training_plan_to_workout_join.position");
    // The calories_sum CASE column is gone, so this view now returns history_activity's columns,
    // the workout name and activity type, and the local created_at. history_activity.* now also
    // carries is_steps_estimated.
    db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n"
            + "            history_activity.*, \n"
            + "            workouts.name as workout_name,\n"
            + "            workouts.activity_type as workout_activity_type,\n"
            + "            datetime(history_activity.created_at_utc, 'localtime') as created_at\n"
            + "        FROM history_activity\n"
            + "        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n"
            + "        WHERE history_activity.type in ('free_walk', 'workout')");
    // Recreated unchanged; rows exist only for dates on or after the earliest personal plan goal
    // start_date.
    db.execSQL("CREATE VIEW `progress_daily_goal_view` AS SELECT \n"
            + "            daily_goals.date,\n"
            + "            daily_goals.steps,\n"
            + "            daily_goals.calories,\n"
            + "            daily_goals.distance,\n"
            + "            daily_goals.time,\n"
            + "            personal_plan_goals.calories as calories_goal,\n"
            + "            personal_plan_goals.distance as distance_goal,\n"
            + "            personal_plan_goals.steps as steps_goal,\n"
            + "            personal_plan_goals.time as time_goal\n"
            + "        FROM daily_goals\n"
            + "        INNER JOIN personal_plan_goals \n"
            + "            ON daily_goals.date >= personal_plan_goals.start_date\n"
            + "        GROUP BY daily_goals.date\n"
            + "            HAVING MAX(personal_plan_goals.start_date)\n"
            + "        ORDER BY daily_goals.date");
    // Recreated unchanged: duration is still the inclusive day span minus the rest days inside it,
    // so 10 days with 3 rest days gives 7.
    db.execSQL("CREATE VIEW `daily_goal_steaks_view` AS SELECT \n"
            + "            daily_goal_steaks.start_date AS start_date, \n"
            + "            daily_goal_steaks.end_date AS end_date, \n"
            + "            CAST(JULIANDAY(daily_goal_steaks.end_date) - JULIANDAY(daily_goal_steaks.start_date) + 1 AS INTEGER) - (\n"
            + "                SELECT COUNT(*) \n"
            + "                FROM streak_rest_days \n"
            + "                WHERE daily_goal_steaks.start_date <= streak_rest_days.date\n"
            + "                    AND daily_goal_steaks.end_date >= streak_rest_days.date\n"
            + "            ) AS duration,\n"
            + "            daily_goal_steaks.synced AS synced\n"
            + "        FROM daily_goal_steaks");
  }

  /**
   * Keeps the version pair on Migration; Room uses this migration when its path from the stored
   * version steps from startVersion to endVersion.
   */
  public PersistenceDatabase_AutoMigration_56_57_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }
}
