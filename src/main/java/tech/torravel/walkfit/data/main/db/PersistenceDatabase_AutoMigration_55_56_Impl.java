/*
 * Moves the Room database from schema 55 to 56. It drops all seven views, rebuilds the reminders
 * table by copying it into a fresh table and swapping names, then recreates the seven views from
 * their full SQL. The statements run in order on one connection, and an exception from any execSQL
 * call stops the ones after it. The view bodies fix what each view returns at version 56,
 * including the per-activity calorie total in history_activity_view.
 */
package tech.torravel.walkfit.data.main.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PersistenceDatabase_AutoMigration_55_56_Impl extends Migration {
  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Plain DROP VIEW without IF EXISTS throws when the view is absent, so the database at version
    // 55 must already hold all seven views.
    db.execSQL("DROP VIEW workout_block_with_exercises_view");
    db.execSQL("DROP VIEW workout_block_exercise_full_view");
    db.execSQL("DROP VIEW workout_external_view");
    db.execSQL("DROP VIEW training_plan_to_workout_join_with_completion_view");
    db.execSQL("DROP VIEW history_activity_view");
    db.execSQL("DROP VIEW progress_daily_goal_view");
    db.execSQL("DROP VIEW daily_goal_steaks_view");
    // SQLite's ALTER TABLE cannot change a column's constraints or default, so reminders is
    // rebuilt. A new table with the target definition, such as synced NOT NULL DEFAULT 0, is
    // filled from the old one and then takes its name.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT NOT NULL, `category_key` TEXT NOT NULL, `time` TEXT, `days` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `schedule_type_key` TEXT NOT NULL, `type` TEXT NOT NULL, `conditions` TEXT, `synced` INTEGER NOT NULL DEFAULT 0)");
    // Both lists name the same eleven columns, so the old table must already have every one of
    // them, synced included. The explicit id copy keeps existing reminder ids, and a NULL in any
    // NOT NULL column makes the insert fail.
    db.execSQL("INSERT INTO `_new_reminders` (`id`,`title`,`message`,`category_key`,`time`,`days`,`is_enabled`,`schedule_type_key`,`type`,`conditions`,`synced`) SELECT `id`,`title`,`message`,`category_key`,`time`,`days`,`is_enabled`,`schedule_type_key`,`type`,`conditions`,`synced` FROM `reminders`");
    // The old table has to be dropped before the rename, because the name reminders stays taken
    // until it is gone.
    db.execSQL("DROP TABLE `reminders`");
    db.execSQL("ALTER TABLE `_new_reminders` RENAME TO `reminders`");
    // Gives one row per workout-to-block join row whose block exists, with the block's columns
    // plus the join's position and workout_id, sorted by position.
    db.execSQL("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n"
            + "            workout_blocks.*, \n"
            + "            workout_to_workout_block_join.position, \n"
            + "            workout_to_workout_block_join.workout_id \n"
            + "        FROM workout_to_workout_block_join\n"
            + "        INNER JOIN workout_blocks \n"
            + "            ON workout_blocks.id=block_id \n"
            + "        ORDER BY position");
    // The inner joins keep only block-exercise rows whose exercise and block both exist. Each row
    // carries the columns of both tables plus the block's type as block_type.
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
    // Gives one row per join row whose workout exists. The LEFT JOIN keeps never-completed entries
    // with created_at_utc NULL, and MAX picks the latest history row that matches plan, workout
    // and position.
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
    // Unlike workout_external_view, join rows stay even when the workout is missing;
    // workout_activity_type is then NULL. Rows are ordered by position.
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
    // created_at shifts the stored UTC time to device local time. For a workout, calories_sum adds
    // the rounded detail calories: 120.4 and 80.6 give 120 + 81 = 201, and the sum is NULL when no
    // detail rows exist. A free walk rounds its own value, so 99.5 gives 100.
    db.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n"
            + "            history_activity.*, \n"
            + "            workouts.name as workout_name,\n"
            + "            workouts.activity_type as workout_activity_type,\n"
            + "            datetime(history_activity.created_at_utc, 'localtime') as created_at,\n"
            + "            \n"
            + "            CASE history_activity.type \n"
            + "                WHEN 'workout' THEN (SELECT SUM(round(calories)) FROM history_workout_detail WHERE history_workout_detail.activity_id = history_activity.id)\n"
            + "                WHEN 'free_walk' THEN round(history_activity.calories)\n"
            + "                ELSE 0\n"
            + "            END calories_sum\n"
            + "        \n"
            + "        FROM history_activity\n"
            + "        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n"
            + "        WHERE history_activity.type in ('free_walk', 'workout')");
    // Pairs each daily_goals row with the plan goals whose start_date is on or before its date and
    // keeps one row per date. Dates earlier than every start_date have no partner and drop out
    // through the INNER JOIN.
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
    // duration counts the streak's calendar days inclusively, then subtracts the rest days inside
    // the range. An end_date nine days after start_date gives 10 days, and two rest days in that
    // range leave 8.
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
   * Stores the from and to versions in Migration, which Room matches against the stored schema
   * version when it chooses migrations to run.
   */
  public PersistenceDatabase_AutoMigration_55_56_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }
}
