/*
 * Upgrades the Room database from schema version 58 to 59 by rebuilding the users table and
 * recreating the views around it. Room calls migrate once with an open database: it drops seven
 * views, copies users into a new table, swaps the table names, and then recreates the seven views.
 * The order matters: the views come down before the table swap and go back up afterwards.
 * daily_goal_steaks_view is created last because its subquery reads progress_daily_goal_view.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The constructor takes the version pair rather than fixing it, and passes it straight to
 * Migration, which Room matches against the upgrade being performed.
 */
internal class PersistenceDatabase_AutoMigration_58_59_Impl(
  startVersion: Int,
  endVersion: Int
) : Migration(startVersion, endVersion) {
  /**
   * The statements run strictly in sequence; if any one throws, the exception leaves migrate and
   * the remaining statements do not run.
   */
  override fun migrate(database: SupportSQLiteDatabase) {
    // The views are dropped first and recreated at the end, so no view definition exists while
    // tables are dropped and renamed. DROP VIEW has no IF EXISTS here, so each of these views must
    // already exist at version 58.
    database.execSQL("DROP VIEW workout_block_with_exercises_view")
    database.execSQL("DROP VIEW workout_block_exercise_full_view")
    database.execSQL("DROP VIEW workout_external_view")
    database.execSQL("DROP VIEW training_plan_to_workout_join_with_completion_view")
    database.execSQL("DROP VIEW history_activity_view")
    database.execSQL("DROP VIEW progress_daily_goal_view")
    database.execSQL("DROP VIEW daily_goal_steaks_view")
    // The new table holds the version-59 column set with id as primary key; canceled_subscription
    // and has_password default to 0. Because of IF NOT EXISTS, a _new_users table left from an
    // earlier attempt would be reused.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_users` (`id` INTEGER NOT NULL, `name` TEXT, `birthday` INTEGER, `steps_goal` INTEGER, `units` TEXT NOT NULL, `weight` REAL, `target_weight` REAL, `height` REAL, `fitness_level` TEXT, `calories_goal` INTEGER NOT NULL, `distance_goal` INTEGER, `time_goal` INTEGER NOT NULL, `gender` TEXT, `user_goals` TEXT, `goal` TEXT, `guides_purchased` TEXT, `email` TEXT, `consent_marketing` INTEGER, `active_training_plan_id` INTEGER, `intensity_level` TEXT, `start_plan_date` TEXT, `canceled_subscription` INTEGER NOT NULL DEFAULT 0, `problem_zones` TEXT, `has_password` INTEGER NOT NULL DEFAULT 0, `payment_platform` TEXT, `platform` TEXT, `created_at` TEXT NOT NULL, `internal_purchase_project` TEXT, PRIMARY KEY(`id`))")
    // Every row is copied column by column by name. A NULL in units, calories_goal, time_goal,
    // created_at, canceled_subscription or has_password breaks the NOT NULL constraint and fails
    // the insert.
    database.execSQL("INSERT INTO `_new_users` (`id`,`name`,`birthday`,`steps_goal`,`units`,`weight`,`target_weight`,`height`,`fitness_level`,`calories_goal`,`distance_goal`,`time_goal`,`gender`,`user_goals`,`goal`,`guides_purchased`,`email`,`consent_marketing`,`active_training_plan_id`,`intensity_level`,`start_plan_date`,`canceled_subscription`,`problem_zones`,`has_password`,`payment_platform`,`platform`,`created_at`,`internal_purchase_project`) SELECT `id`,`name`,`birthday`,`steps_goal`,`units`,`weight`,`target_weight`,`height`,`fitness_level`,`calories_goal`,`distance_goal`,`time_goal`,`gender`,`user_goals`,`goal`,`guides_purchased`,`email`,`consent_marketing`,`active_training_plan_id`,`intensity_level`,`start_plan_date`,`canceled_subscription`,`problem_zones`,`has_password`,`payment_platform`,`platform`,`created_at`,`internal_purchase_project` FROM `users`")
    // The old table is dropped only after the copy, and the new one then takes over its name.
    database.execSQL("DROP TABLE `users`")
    database.execSQL("ALTER TABLE `_new_users` RENAME TO `users`")
    database.execSQL("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position")
    database.execSQL("CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position")
    // Returns one row per training plan join id. created_at_utc is the latest matching
    // history_activity time, or NULL when no history matches, because of the LEFT JOIN. For
    // example, matches at 10:00 and 12:00 give 12:00.
    database.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id")
    // Here workouts is LEFT JOINed, so a join row with no matching workout is kept, with a NULL
    // workout_activity_type.
    database.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position")
    // The UTC timestamp is converted to device local time as created_at. Only rows whose type is
    // free_walk or workout are shown.
    database.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at\n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')")
    // Each daily_goals date is joined to every personal_plan_goals row whose start_date is on or
    // before that date. GROUP BY then collapses these to one row per date, ordered by date.
    database.execSQL("CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date")
    // duration counts the days in a streak's range whose steps reached steps_goal, not the
    // calendar length. For example, a five-day range that includes one rest day below the goal
    // gives 4.
    database.execSQL("CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            daily_goal_steaks.start_date AS start_date, \n            daily_goal_steaks.end_date AS end_date, \n            (SELECT COUNT(*) \n                FROM progress_daily_goal_view \n                -- We add rest days, if necessary, at the very beginning of the following day.\n                -- However, our users can receive additional steps for the previous day after the rest day has been added. \n                -- This is why we need to count completed goals instead of count rest days amount\n                WHERE progress_daily_goal_view.date \n                    BETWEEN daily_goal_steaks.start_date AND daily_goal_steaks.end_date\n                    AND progress_daily_goal_view.steps >= progress_daily_goal_view.steps_goal\n            ) AS duration,\n            daily_goal_steaks.synced AS synced\n        FROM daily_goal_steaks")
  }
}
