/*
 * Keeps the SQLite schema of the owning database in step with version 59. createAllTables writes
 * every table, index and view for a new file, dropAllTables removes them, and onValidateSchema
 * reads the live file back and compares it, object by object, with the shape declared here. The
 * table DDL in createAllTables and the column, key and index lists in onValidateSchema describe
 * the same schema twice, and each view's SQL text appears in both places word for word. A change
 * to one side must therefore be mirrored on the other, or validation fails. The lifecycle hooks
 * turn on foreign-key enforcement, hand the connection to owner, and pass each event to
 * owner.callbacks, which may be null.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.sqlite.db.SupportSQLiteDatabase

// Creates, drops and validates the schema (tables and views) of PersistenceDatabase.
internal class PersistenceDatabaseDelegate(
    private val owner: PersistenceDatabase_Impl
) : RoomOpenHelper.Delegate(59) {

    /**
     * Expects a file that holds no schema yet. Tables and indexes use IF NOT EXISTS, but the views
     * use a plain CREATE VIEW, so calling this on a file that already has those views throws.
     * history_workout_detail and history_gps reference history_activity before it is created.
     * SQLite accepts this because it resolves a foreign-key parent when rows are written, not when
     * the child table is declared.
     */
    override fun createAllTables(database: SupportSQLiteDatabase) {
        // users keys on a supplied id. canceled_subscription and has_password are the only NOT
        // NULL columns here with a default, so an insert that omits them stores 0. units,
        // calories_goal, time_goal and created_at are NOT NULL with no default, so every insert
        // must give them. All other columns accept NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `birthday` INTEGER, `steps_goal` INTEGER, `units` TEXT NOT NULL, `weight` REAL, `target_weight` REAL, `height` REAL, `fitness_level` TEXT, `calories_goal` INTEGER NOT NULL, `distance_goal` INTEGER, `time_goal` INTEGER NOT NULL, `gender` TEXT, `user_goals` TEXT, `goal` TEXT, `guides_purchased` TEXT, `email` TEXT, `consent_marketing` INTEGER, `active_training_plan_id` INTEGER, `intensity_level` TEXT, `start_plan_date` TEXT, `canceled_subscription` INTEGER NOT NULL DEFAULT 0, `problem_zones` TEXT, `has_password` INTEGER NOT NULL DEFAULT 0, `payment_platform` TEXT, `platform` TEXT, `created_at` TEXT NOT NULL, `internal_purchase_project` TEXT, PRIMARY KEY(`id`))")
        // Holds one row per date, because date is the whole primary key, so a second write for the
        // same date needs a replace or an update rather than a plain insert. date is TEXT, and the
        // progress and streak views below compare it with other TEXT dates as strings.
        database.execSQL("CREATE TABLE IF NOT EXISTS `daily_goals` (`date` TEXT NOT NULL, `steps` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`date`))")
        // The key spans source_id, source, type and end. Readings that share the first three
        // columns are told apart only by end, so two readings that also share end collide. start
        // may be NULL but end may not, and synced starts at 0 when omitted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `daily_goal_intradays` (`source_id` TEXT NOT NULL, `source` TEXT NOT NULL, `type` TEXT NOT NULL, `value` REAL NOT NULL, `start` INTEGER, `end` INTEGER NOT NULL, `synced` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`source_id`, `source`, `type`, `end`))")
        // Each row is a date range keyed by start_date alone, so two ranges cannot start on the
        // same date. synced defaults to 1 here, unlike the 0 default in daily_goal_intradays and
        // reminders. The range's length is not stored; daily_goal_steaks_view computes it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `daily_goal_steaks` (`start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `synced` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`start_date`))")
        // Maps each key to one hash: key is the primary key and both columns are NOT NULL, so
        // storing a new hash for an existing key needs a replace or an update.
        database.execSQL("CREATE TABLE IF NOT EXISTS `content_hash` (`key` TEXT NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // Exercises are keyed by a supplied id. workout_block_exercises points at them through
        // block_exercise_id with ON DELETE CASCADE, so deleting an exercise also deletes every
        // block entry that uses it. This table's `type` column has the same name as
        // workout_blocks.type, which is why workout_block_exercise_full_view renames the block's
        // column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `workout_exercises` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `video_url` TEXT, `preview` TEXT, `audio_description` TEXT, `audio_name` TEXT, `base_pace` REAL, `mets` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Blocks can be shared. workout_to_workout_block_join links them to workouts, and
        // workout_block_exercises lists their exercises. Both child tables cascade when a block
        // row is deleted, as long as foreign_keys is ON.
        database.execSQL("CREATE TABLE IF NOT EXISTS `workout_blocks` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `internal_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // image_url and additional_audio_enabled are NOT NULL with defaults, so inserts may omit
        // them. onValidateSchema expects both defaults in exactly the literal form written here,
        // so changing a default means changing both places.
        database.execSQL("CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL, `activity_type` TEXT NOT NULL, `description` TEXT, `additional_audio_enabled` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))")
        // Orders blocks inside a workout. The AUTOINCREMENT id is the only key, so the same block
        // may be linked to one workout more than once, for example at positions 1 and 3; position
        // carries the order. Deleting a workout or a block removes its link rows, but only on a
        // connection where onOpen has set foreign_keys ON.
        database.execSQL("CREATE TABLE IF NOT EXISTS `workout_to_workout_block_join` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`block_id`) REFERENCES `workout_blocks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each foreign-key column of the join table gets its own index. Cascading deletes and
        // lookups by workout_id or by block_id can then find child rows without a full scan.
        // onValidateSchema checks both indexes by name.
        database.execSQL("CREATE INDEX IF NOT EXISTS `workout_to_block_workout_id_index` ON `workout_to_workout_block_join` (`workout_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `workout_to_block_block_id_index` ON `workout_to_workout_block_join` (`block_id`)")
        // The key is (block_exercise_id, block_id, position), so one exercise may appear several
        // times in one block as long as each entry has its own position; for example, exercise 7
        // can sit at positions 1 and 4 of block 2. estimated_steps and estimated_calories fall
        // back to 0 when omitted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `workout_block_exercises` (`block_exercise_id` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `pace` TEXT, `value` INTEGER NOT NULL, `value_type` TEXT NOT NULL, `min_heart_rate` INTEGER, `max_heart_rate` INTEGER, `intro_duration` INTEGER, `estimated_steps` INTEGER NOT NULL DEFAULT 0, `estimated_calories` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`block_exercise_id`, `block_id`, `position`), FOREIGN KEY(`block_id`) REFERENCES `workout_blocks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`block_exercise_id`) REFERENCES `workout_exercises`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Only block_id gets a separate index. block_exercise_id leads the composite primary key,
        // so SQLite's index for that key already serves lookups by it.
        database.execSQL("CREATE INDEX IF NOT EXISTS `block_exercise_block_id_index` ON `workout_block_exercises` (`block_id`)")
        // Plans are keyed by a supplied id. workout_count is a stored number, not derived from
        // training_plan_to_workout_join, so it matches the join rows only if writers update both
        // together. category_id may be NULL while category may not.
        database.execSQL("CREATE TABLE IF NOT EXISTS `training_plans` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `system_name` TEXT NOT NULL, `description` TEXT NOT NULL, `activity_types` TEXT NOT NULL, `preview` TEXT, `workout_count` INTEGER NOT NULL, `category` TEXT NOT NULL, `category_id` INTEGER, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Lists a plan's workouts in order. The two completion views match history rows on the
        // triple of training_plan_id, workout_id and position, so that triple is what marks a plan
        // slot as done. Deleting a plan or a workout cascades to these rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `training_plan_to_workout_join` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training_plan_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `workout_id` INTEGER NOT NULL, FOREIGN KEY(`training_plan_id`) REFERENCES `training_plans`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`workout_id`) REFERENCES `workouts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // These indexes mirror the ones on the workout-to-block join: one per foreign-key column,
        // each checked by name during validation.
        database.execSQL("CREATE INDEX IF NOT EXISTS `training_plan_to_workout_workout_id_index` ON `training_plan_to_workout_join` (`workout_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `training_plan_to_workout_training_plan_id_index` ON `training_plan_to_workout_join` (`training_plan_id`)")
        // Per-exercise breakdown of one history_activity row, keyed by (activity_id, position).
        // Deleting the activity deletes these rows. is_steps_estimated is NOT NULL with default 0
        // here, while the column of the same name in history_activity is nullable.
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_workout_detail` (`activity_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `exercise_id` INTEGER NOT NULL, `exercise_name` TEXT NOT NULL, `distance` REAL NOT NULL, `calories` REAL NOT NULL, `steps` INTEGER NOT NULL, `time` INTEGER NOT NULL, `is_steps_estimated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`activity_id`, `position`), FOREIGN KEY(`activity_id`) REFERENCES `history_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Track points of one activity, keyed by activity_id, then route_position, then
        // gps_point_position. One activity can hold several routes, each with its own point
        // sequence. These rows cascade from history_activity, as history_workout_detail does.
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_gps` (`activity_id` TEXT NOT NULL, `route_position` INTEGER NOT NULL, `gps_point_position` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`activity_id`, `route_position`, `gps_point_position`), FOREIGN KEY(`activity_id`) REFERENCES `history_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // id is TEXT, unlike the integer keys of the workout tables. workout_plan_id, workout_id
        // and workout_position are plain columns with no foreign key, so deleting a plan or a
        // workout leaves its history rows in place. The views then find no match and return NULL
        // workout fields. created_at_utc is TEXT, and MAX over it in the views picks the latest
        // only while every value uses a format that sorts as text.
        database.execSQL("CREATE TABLE IF NOT EXISTS `history_activity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at_utc` TEXT NOT NULL, `name` TEXT NOT NULL, `distance` REAL NOT NULL, `calories` REAL NOT NULL, `steps` INTEGER NOT NULL, `time` INTEGER NOT NULL, `difficulty` TEXT, `like` INTEGER, `goal_type` TEXT, `goal` REAL, `synced` INTEGER NOT NULL, `is_steps_estimated` INTEGER, `workout_plan_id` INTEGER, `workout_position` INTEGER, `workout_id` INTEGER, `workout_is_treadmill_enabled` INTEGER DEFAULT 0, PRIMARY KEY(`id`))")
        // Together with the two join tables, this is one of only three tables whose id uses
        // AUTOINCREMENT. SQLite assigns the id on insert and never reuses the id of a deleted row.
        // synced defaults to 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT NOT NULL, `category_key` TEXT NOT NULL, `time` TEXT, `days` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `schedule_type_key` TEXT NOT NULL, `type` TEXT NOT NULL, `conditions` TEXT, `synced` INTEGER NOT NULL DEFAULT 0)")
        // Each row sets goals that apply from start_date onward. progress_daily_goal_view matches
        // a day to the plan rows whose start_date is on or before that day, so a day earlier than
        // every start_date has no goals and does not appear in that view.
        database.execSQL("CREATE TABLE IF NOT EXISTS `personal_plan_goals` (`start_date` TEXT NOT NULL, `calories` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `time` INTEGER NOT NULL, `goal_type` TEXT NOT NULL, PRIMARY KEY(`start_date`))")
        // The composite key (category, key) lets the same key repeat across categories but not
        // within one category.
        database.execSQL("CREATE TABLE IF NOT EXISTS `audio_tracks` (`category` TEXT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`category`, `key`))")
        // Keyed by (type, category). The key allows only one row per pair, so a repeat achievement
        // must update times_achieved and last_achieved_at on that row rather than add a new one.
        // All seven columns are NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `awards` (`type` TEXT NOT NULL, `category` TEXT NOT NULL, `first_achieved_at` TEXT NOT NULL, `last_achieved_at` TEXT NOT NULL, `times_achieved` INTEGER NOT NULL, `acknowledged` INTEGER NOT NULL, `was_shown` INTEGER NOT NULL, PRIMARY KEY(`type`, `category`))")
        // Holds one row per challenge type: the completion count plus the state and start date of
        // the latest attempt only, since the key admits no second row per type.
        database.execSQL("CREATE TABLE IF NOT EXISTS `challenges` (`type` TEXT NOT NULL, `completed_times` INTEGER NOT NULL, `last_attempt_completed` INTEGER NOT NULL, `last_attempt_start_date` TEXT NOT NULL, PRIMARY KEY(`type`))")
        // Holds one row per date with synced defaulting to 1, the same default as
        // daily_goal_steaks.
        database.execSQL("CREATE TABLE IF NOT EXISTS `streak_rest_days` (`date` TEXT NOT NULL, `synced` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`date`))")
        // Holds one row per source. Its two flags are NOT NULL with no default, so every insert
        // must set both connected and selected.
        database.execSQL("CREATE TABLE IF NOT EXISTS `integrations` (`source` TEXT NOT NULL, `connected` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`source`))")
        // Adds each link's position and workout_id to the block columns, giving one row per block
        // per workout link. The unqualified block_id and position resolve to the join table
        // because workout_blocks has neither column. ORDER BY position sorts across all workouts
        // at once, so a reader wanting one workout still filters by workout_id.
        database.execSQL("CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position")
        // Joins each block entry to its exercise and its block. Both starred tables supply their
        // columns, and workout_blocks.type becomes block_type so it does not clash with
        // workout_exercises.type. The inner joins drop any entry whose exercise or block row is
        // missing.
        database.execSQL("CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position")
        // Gives one row per plan slot. GROUP BY the join id folds the left-joined history rows
        // together, and MAX keeps the latest matching created_at_utc, or NULL when the slot has no
        // matching activity. Example: slot 5 (plan 1, workout 9, position 2) with two matching
        // activities yields one row carrying the later time. The inner join to workouts drops
        // slots whose workout row is missing.
        database.execSQL("CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id")
        // Applies the same completion rule as workout_external_view, but returns the join row's
        // own columns plus the workout's activity_type. It uses a left join to workouts, so a slot
        // with no workout row stays, with workout_activity_type NULL. Rows are sorted by position
        // across all plans.
        database.execSQL("CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position")
        // Shows only activities whose type is free_walk or workout; other types stay in
        // history_activity but never reach this view. created_at is the UTC text converted to
        // device local time by SQLite's datetime, which gives NULL for a value it cannot parse.
        // The left join keeps activities with a NULL or unknown workout_id, with both workout
        // fields NULL.
        database.execSQL("CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at\n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')")
        // Pairs each daily_goals row with every plan row whose start_date is not later than its
        // date, then groups by date so each date appears once. Because the join is inner, a date
        // with no such plan row is absent. date and start_date are compared as text, which matches
        // calendar order only while both use one format that sorts that way.
        database.execSQL("CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date")
        // duration counts the days from start_date to end_date, both ends included, whose steps
        // reached steps_goal in progress_daily_goal_view. Example: a five-day range in which four
        // days meet steps_goal gives duration 4. Days missing from that view, such as days before
        // any plan start, never count.
        database.execSQL("CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            daily_goal_steaks.start_date AS start_date, \n            daily_goal_steaks.end_date AS end_date, \n            (SELECT COUNT(*) \n                FROM progress_daily_goal_view \n                -- We add rest days, if necessary, at the very beginning of the following day.\n                -- However, our users can receive additional steps for the previous day after the rest day has been added. \n                -- This is why we need to count completed goals instead of count rest days amount\n                WHERE progress_daily_goal_view.date \n                    BETWEEN daily_goal_steaks.start_date AND daily_goal_steaks.end_date\n                    AND progress_daily_goal_view.steps >= progress_daily_goal_view.steps_goal\n            ) AS duration,\n            daily_goal_steaks.synced AS synced\n        FROM daily_goal_steaks")
        // Room keeps the identity hash in room_master_table and compares it on later opens, to
        // detect a file whose schema does not match this delegate.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id overwrites the single row rather than adding another, so
        // running this twice still leaves one hash.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51eea1bef3fb7387edb05312373d43cc')")
    }

    /**
     * Deletes every table and view named in createAllTables, with all their data, then tells each
     * callback that a destructive migration happened. IF EXISTS on each statement lets a partly
     * built file be cleared without error. Tables go first and views last; SQLite allows a view to
     * outlive the tables it reads, so this order does not fail.
     */
    override fun dropAllTables(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `users`")
        database.execSQL("DROP TABLE IF EXISTS `daily_goals`")
        database.execSQL("DROP TABLE IF EXISTS `daily_goal_intradays`")
        database.execSQL("DROP TABLE IF EXISTS `daily_goal_steaks`")
        database.execSQL("DROP TABLE IF EXISTS `content_hash`")
        database.execSQL("DROP TABLE IF EXISTS `workout_exercises`")
        database.execSQL("DROP TABLE IF EXISTS `workout_blocks`")
        database.execSQL("DROP TABLE IF EXISTS `workouts`")
        database.execSQL("DROP TABLE IF EXISTS `workout_to_workout_block_join`")
        database.execSQL("DROP TABLE IF EXISTS `workout_block_exercises`")
        database.execSQL("DROP TABLE IF EXISTS `training_plans`")
        database.execSQL("DROP TABLE IF EXISTS `training_plan_to_workout_join`")
        database.execSQL("DROP TABLE IF EXISTS `history_workout_detail`")
        database.execSQL("DROP TABLE IF EXISTS `history_gps`")
        database.execSQL("DROP TABLE IF EXISTS `history_activity`")
        database.execSQL("DROP TABLE IF EXISTS `reminders`")
        database.execSQL("DROP TABLE IF EXISTS `personal_plan_goals`")
        database.execSQL("DROP TABLE IF EXISTS `audio_tracks`")
        database.execSQL("DROP TABLE IF EXISTS `awards`")
        database.execSQL("DROP TABLE IF EXISTS `challenges`")
        database.execSQL("DROP TABLE IF EXISTS `streak_rest_days`")
        database.execSQL("DROP TABLE IF EXISTS `integrations`")
        database.execSQL("DROP VIEW IF EXISTS `workout_block_with_exercises_view`")
        database.execSQL("DROP VIEW IF EXISTS `workout_block_exercise_full_view`")
        database.execSQL("DROP VIEW IF EXISTS `workout_external_view`")
        database.execSQL("DROP VIEW IF EXISTS `training_plan_to_workout_join_with_completion_view`")
        database.execSQL("DROP VIEW IF EXISTS `history_activity_view`")
        database.execSQL("DROP VIEW IF EXISTS `progress_daily_goal_view`")
        database.execSQL("DROP VIEW IF EXISTS `daily_goal_steaks_view`")
        // owner.callbacks may be null, so this loop and the two loops in onCreate and onOpen each
        // check for null before iterating.
        val _callbacks: List<RoomDatabase.Callback>? = owner.callbacks
        if (_callbacks != null) {
            for (_callback: RoomDatabase.Callback in _callbacks) {
                // Callbacks run after all drops, so each one sees a file with none of this schema
                // left in it.
                _callback.onDestructiveMigration(database)
            }
        }
    }

    /**
     * Only notifies callbacks; the schema itself is built by createAllTables, which RoomOpenHelper
     * calls first on a new file. With callbacks null or empty this does nothing.
     */
    override fun onCreate(database: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = owner.callbacks
        if (_callbacks != null) {
            for (_callback: RoomDatabase.Callback in _callbacks) {
                _callback.onCreate(database)
            }
        }
    }

    /**
     * The order is: turn on foreign keys, store the connection on owner and start invalidation
     * tracking, and only then run callbacks. Callbacks therefore get a fully configured
     * connection.
     */
    override fun onOpen(database: SupportSQLiteDatabase) {
        database.execSQL("PRAGMA foreign_keys = ON")
        owner.attachDatabase(database)
        val _callbacks: List<RoomDatabase.Callback>? = owner.callbacks
        if (_callbacks != null) {
            for (_callback: RoomDatabase.Callback in _callbacks) {
                _callback.onOpen(database)
            }
        }
    }

    /**
     * Takes no action before migrations run.
     */
    override fun onPreMigrate(database: SupportSQLiteDatabase): Unit {
    }

    /**
     * After migrations, dropFtsSyncTriggers removes the triggers that keep full-text-search tables
     * in sync. None of the tables created in this delegate is a full-text table.
     */
    override fun onPostMigrate(database: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(database)
    }

    /**
     * Builds the expected description of each object, reads the live one and compares them: all 22
     * tables first, then all 7 views. It returns a failure at the first mismatch, so a file with
     * several differences reports only the first one. The message names the table and its entity
     * class and prints the expected and found descriptions. Success requires every object to
     * match.
     */
    override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 28 equals the number of users columns and only sets the map's size. In each
        // Column, the boolean marks NOT NULL; the integer is the column's place in the primary
        // key, 0 when it is not part of the key and 1 for the first key column; the string is the
        // default as SQL text, or null when there is none.
        val _columnsUsers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(28)
        _columnsUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("birthday", TableInfo.Column("birthday", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("steps_goal", TableInfo.Column("steps_goal", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("units", TableInfo.Column("units", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("weight", TableInfo.Column("weight", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("target_weight", TableInfo.Column("target_weight", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("height", TableInfo.Column("height", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("fitness_level", TableInfo.Column("fitness_level", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("calories_goal", TableInfo.Column("calories_goal", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("distance_goal", TableInfo.Column("distance_goal", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("time_goal", TableInfo.Column("time_goal", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("user_goals", TableInfo.Column("user_goals", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("goal", TableInfo.Column("goal", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("guides_purchased", TableInfo.Column("guides_purchased", "TEXT", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("consent_marketing", TableInfo.Column("consent_marketing", "INTEGER", false,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("active_training_plan_id", TableInfo.Column("active_training_plan_id",
                "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("intensity_level", TableInfo.Column("intensity_level", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("start_plan_date", TableInfo.Column("start_plan_date", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        // The default is the text "0", matching DEFAULT 0 in the users DDL. Any edit to that
        // default must be made in both places.
        _columnsUsers.put("canceled_subscription", TableInfo.Column("canceled_subscription", "INTEGER",
                true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("problem_zones", TableInfo.Column("problem_zones", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("has_password", TableInfo.Column("has_password", "INTEGER", true, 0, "0",
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("payment_platform", TableInfo.Column("payment_platform", "TEXT", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("platform", TableInfo.Column("platform", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("internal_purchase_project", TableInfo.Column("internal_purchase_project",
                "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // users declares no foreign keys or indices, so both expected sets are empty. An index
        // added to the live table by other means would make the comparison fail.
        val _foreignKeysUsers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUsers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers,
                _indicesUsers)
        // TableInfo.read inspects the live table. A table that does not exist comes back with no
        // columns, which never equals the expected description, so a missing table also fails
        // here.
        val _existingUsers: TableInfo = TableInfo.read(database, "users")
        // equals compares the name, the columns with their types, nullability, key positions and
        // defaults, the foreign keys and the indices.
        if (!_infoUsers.equals(_existingUsers)) {
            return RoomOpenHelper.ValidationResult(false,
                    "users(tech.torravel.walkfit.data.user.db.UserEntity).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers)
        }
        // daily_goals has date as its only key column (position 1), and all five columns are NOT
        // NULL.
        val _columnsDailyGoals: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsDailyGoals.put("date", TableInfo.Column("date", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoals.put("steps", TableInfo.Column("steps", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoals.put("calories", TableInfo.Column("calories", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoals.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoals.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDailyGoals: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDailyGoals: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDailyGoals: TableInfo = TableInfo("daily_goals", _columnsDailyGoals,
                _foreignKeysDailyGoals, _indicesDailyGoals)
        val _existingDailyGoals: TableInfo = TableInfo.read(database, "daily_goals")
        if (!_infoDailyGoals.equals(_existingDailyGoals)) {
            return RoomOpenHelper.ValidationResult(false,
                    "daily_goals(tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalEntity).\n"
                            + " Expected:\n" + _infoDailyGoals + "\n"
                            + " Found:\n" + _existingDailyGoals)
        }
        // Key positions 1 to 4 go to source_id, source, type and end, in the order of the DDL's
        // PRIMARY KEY clause. Listing the same columns in a different order there would change the
        // positions and fail this check.
        val _columnsDailyGoalIntradays: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsDailyGoalIntradays.put("source_id", TableInfo.Column("source_id", "TEXT", true, 1,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoalIntradays.put("source", TableInfo.Column("source", "TEXT", true, 2, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoalIntradays.put("type", TableInfo.Column("type", "TEXT", true, 3, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoalIntradays.put("value", TableInfo.Column("value", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoalIntradays.put("start", TableInfo.Column("start", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoalIntradays.put("end", TableInfo.Column("end", "INTEGER", true, 4, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoalIntradays.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, "0",
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDailyGoalIntradays: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDailyGoalIntradays: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDailyGoalIntradays: TableInfo = TableInfo("daily_goal_intradays",
                _columnsDailyGoalIntradays, _foreignKeysDailyGoalIntradays, _indicesDailyGoalIntradays)
        val _existingDailyGoalIntradays: TableInfo = TableInfo.read(database, "daily_goal_intradays")
        if (!_infoDailyGoalIntradays.equals(_existingDailyGoalIntradays)) {
            return RoomOpenHelper.ValidationResult(false,
                    "daily_goal_intradays(tech.torravel.walkfit.data.history.daily_goals.db.intraday.HistoryDailyGoalIntradayEntity).\n"
                            + " Expected:\n" + _infoDailyGoalIntradays + "\n"
                            + " Found:\n" + _existingDailyGoalIntradays)
        }
        // synced is expected with default "1", matching the DDL. The streak view reads this column
        // straight through.
        val _columnsDailyGoalSteaks: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsDailyGoalSteaks.put("start_date", TableInfo.Column("start_date", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoalSteaks.put("end_date", TableInfo.Column("end_date", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyGoalSteaks.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, "1",
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDailyGoalSteaks: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDailyGoalSteaks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDailyGoalSteaks: TableInfo = TableInfo("daily_goal_steaks", _columnsDailyGoalSteaks,
                _foreignKeysDailyGoalSteaks, _indicesDailyGoalSteaks)
        val _existingDailyGoalSteaks: TableInfo = TableInfo.read(database, "daily_goal_steaks")
        if (!_infoDailyGoalSteaks.equals(_existingDailyGoalSteaks)) {
            return RoomOpenHelper.ValidationResult(false,
                    "daily_goal_steaks(tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakEntity).\n"
                            + " Expected:\n" + _infoDailyGoalSteaks + "\n"
                            + " Found:\n" + _existingDailyGoalSteaks)
        }
        // content_hash has two NOT NULL TEXT columns with key as its only key column.
        val _columnsContentHash: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsContentHash.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsContentHash.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContentHash: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesContentHash: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoContentHash: TableInfo = TableInfo("content_hash", _columnsContentHash,
                _foreignKeysContentHash, _indicesContentHash)
        val _existingContentHash: TableInfo = TableInfo.read(database, "content_hash")
        if (!_infoContentHash.equals(_existingContentHash)) {
            return RoomOpenHelper.ValidationResult(false,
                    "content_hash(tech.torravel.walkfit.data.workout.db.content_hash.ContentHashEntity).\n"
                            + " Expected:\n" + _infoContentHash + "\n"
                            + " Found:\n" + _existingContentHash)
        }
        // Ten columns are expected. Only id, name, mets and type are NOT NULL, and none of them
        // has a default.
        val _columnsWorkoutExercises: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsWorkoutExercises.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("description", TableInfo.Column("description", "TEXT", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("video_url", TableInfo.Column("video_url", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("preview", TableInfo.Column("preview", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("audio_description", TableInfo.Column("audio_description", "TEXT",
                false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("audio_name", TableInfo.Column("audio_name", "TEXT", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("base_pace", TableInfo.Column("base_pace", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("mets", TableInfo.Column("mets", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutExercises.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWorkoutExercises: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWorkoutExercises: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWorkoutExercises: TableInfo = TableInfo("workout_exercises", _columnsWorkoutExercises,
                _foreignKeysWorkoutExercises, _indicesWorkoutExercises)
        val _existingWorkoutExercises: TableInfo = TableInfo.read(database, "workout_exercises")
        if (!_infoWorkoutExercises.equals(_existingWorkoutExercises)) {
            return RoomOpenHelper.ValidationResult(false,
                    "workout_exercises(tech.torravel.walkfit.data.workout.db.exercise.WorkoutExerciseEntity).\n"
                            + " Expected:\n" + _infoWorkoutExercises + "\n"
                            + " Found:\n" + _existingWorkoutExercises)
        }
        // All three workout_blocks columns are NOT NULL, with id as the only key column.
        val _columnsWorkoutBlocks: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsWorkoutBlocks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlocks.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlocks.put("internal_name", TableInfo.Column("internal_name", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWorkoutBlocks: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWorkoutBlocks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWorkoutBlocks: TableInfo = TableInfo("workout_blocks", _columnsWorkoutBlocks,
                _foreignKeysWorkoutBlocks, _indicesWorkoutBlocks)
        val _existingWorkoutBlocks: TableInfo = TableInfo.read(database, "workout_blocks")
        if (!_infoWorkoutBlocks.equals(_existingWorkoutBlocks)) {
            return RoomOpenHelper.ValidationResult(false,
                    "workout_blocks(tech.torravel.walkfit.data.workout.db.block.WorkoutBlockEntity).\n"
                            + " Expected:\n" + _infoWorkoutBlocks + "\n"
                            + " Found:\n" + _existingWorkoutBlocks)
        }
        // Two of the seven workouts columns carry defaults: image_url as an SQL literal and
        // additional_audio_enabled as "1".
        val _columnsWorkouts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsWorkouts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkouts.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkouts.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, "''",
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkouts.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkouts.put("activity_type", TableInfo.Column("activity_type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkouts.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkouts.put("additional_audio_enabled", TableInfo.Column("additional_audio_enabled",
                "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWorkouts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWorkouts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWorkouts: TableInfo = TableInfo("workouts", _columnsWorkouts, _foreignKeysWorkouts,
                _indicesWorkouts)
        val _existingWorkouts: TableInfo = TableInfo.read(database, "workouts")
        if (!_infoWorkouts.equals(_existingWorkouts)) {
            return RoomOpenHelper.ValidationResult(false,
                    "workouts(tech.torravel.walkfit.data.workout.db.workout.WorkoutEntity).\n"
                            + " Expected:\n" + _infoWorkouts + "\n"
                            + " Found:\n" + _existingWorkouts)
        }
        // The join's id is key position 1 even though the DDL declares it inline with
        // AUTOINCREMENT; AUTOINCREMENT itself is not part of this comparison.
        val _columnsWorkoutToWorkoutBlockJoin: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsWorkoutToWorkoutBlockJoin.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutToWorkoutBlockJoin.put("workout_id", TableInfo.Column("workout_id", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutToWorkoutBlockJoin.put("block_id", TableInfo.Column("block_id", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutToWorkoutBlockJoin.put("position", TableInfo.Column("position", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        // Each ForeignKey lists, in order, the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. Both keys expect CASCADE on delete and
        // NO ACTION on update, as in the DDL.
        val _foreignKeysWorkoutToWorkoutBlockJoin: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
        _foreignKeysWorkoutToWorkoutBlockJoin.add(TableInfo.ForeignKey("workout_blocks", "CASCADE",
                "NO ACTION", listOf("block_id"), listOf("id")))
        _foreignKeysWorkoutToWorkoutBlockJoin.add(TableInfo.ForeignKey("workouts", "CASCADE",
                "NO ACTION", listOf("workout_id"), listOf("id")))
        // Indices are matched by name, uniqueness, columns and sort order. Renaming an index in
        // the DDL therefore needs the same change here, and both indices expect ascending,
        // non-unique single columns.
        val _indicesWorkoutToWorkoutBlockJoin: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesWorkoutToWorkoutBlockJoin.add(TableInfo.Index("workout_to_block_workout_id_index",
                false, listOf("workout_id"), listOf("ASC")))
        _indicesWorkoutToWorkoutBlockJoin.add(TableInfo.Index("workout_to_block_block_id_index", false,
                listOf("block_id"), listOf("ASC")))
        val _infoWorkoutToWorkoutBlockJoin: TableInfo = TableInfo("workout_to_workout_block_join",
                _columnsWorkoutToWorkoutBlockJoin, _foreignKeysWorkoutToWorkoutBlockJoin,
                _indicesWorkoutToWorkoutBlockJoin)
        val _existingWorkoutToWorkoutBlockJoin: TableInfo = TableInfo.read(database,
                "workout_to_workout_block_join")
        if (!_infoWorkoutToWorkoutBlockJoin.equals(_existingWorkoutToWorkoutBlockJoin)) {
            return RoomOpenHelper.ValidationResult(false,
                    "workout_to_workout_block_join(tech.torravel.walkfit.data.workout.db.workout_to_block.WorkoutToWorkoutBlockJoin).\n"
                            + " Expected:\n" + _infoWorkoutToWorkoutBlockJoin + "\n"
                            + " Found:\n" + _existingWorkoutToWorkoutBlockJoin)
        }
        // The three key columns take positions 1, 2 and 3 in the order of the DDL's PRIMARY KEY
        // clause. estimated_steps and estimated_calories expect default "0".
        val _columnsWorkoutBlockExercises: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsWorkoutBlockExercises.put("block_exercise_id", TableInfo.Column("block_exercise_id",
                "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("block_id", TableInfo.Column("block_id", "INTEGER", true, 2,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("position", TableInfo.Column("position", "INTEGER", true, 3,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("pace", TableInfo.Column("pace", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("value", TableInfo.Column("value", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("value_type", TableInfo.Column("value_type", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("min_heart_rate", TableInfo.Column("min_heart_rate",
                "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("max_heart_rate", TableInfo.Column("max_heart_rate",
                "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("intro_duration", TableInfo.Column("intro_duration", "INTEGER",
                false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("estimated_steps", TableInfo.Column("estimated_steps",
                "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsWorkoutBlockExercises.put("estimated_calories", TableInfo.Column("estimated_calories",
                "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // Two cascading foreign keys are expected: block_id to workout_blocks and
        // block_exercise_id to workout_exercises.
        val _foreignKeysWorkoutBlockExercises: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
        _foreignKeysWorkoutBlockExercises.add(TableInfo.ForeignKey("workout_blocks", "CASCADE",
                "NO ACTION", listOf("block_id"), listOf("id")))
        _foreignKeysWorkoutBlockExercises.add(TableInfo.ForeignKey("workout_exercises", "CASCADE",
                "NO ACTION", listOf("block_exercise_id"), listOf("id")))
        // Only the block_id index is expected by name; the composite primary key's own index is
        // not listed here.
        val _indicesWorkoutBlockExercises: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesWorkoutBlockExercises.add(TableInfo.Index("block_exercise_block_id_index", false,
                listOf("block_id"), listOf("ASC")))
        val _infoWorkoutBlockExercises: TableInfo = TableInfo("workout_block_exercises",
                _columnsWorkoutBlockExercises, _foreignKeysWorkoutBlockExercises,
                _indicesWorkoutBlockExercises)
        val _existingWorkoutBlockExercises: TableInfo = TableInfo.read(database,
                "workout_block_exercises")
        if (!_infoWorkoutBlockExercises.equals(_existingWorkoutBlockExercises)) {
            return RoomOpenHelper.ValidationResult(false,
                    "workout_block_exercises(tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseEntity).\n"
                            + " Expected:\n" + _infoWorkoutBlockExercises + "\n"
                            + " Found:\n" + _existingWorkoutBlockExercises)
        }
        // training_plans expects ten columns. preview and category_id are the only nullable ones,
        // and none has a default.
        val _columnsTrainingPlans: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsTrainingPlans.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("system_name", TableInfo.Column("system_name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("activity_types", TableInfo.Column("activity_types", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("preview", TableInfo.Column("preview", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("workout_count", TableInfo.Column("workout_count", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("category_id", TableInfo.Column("category_id", "INTEGER", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlans.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrainingPlans: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTrainingPlans: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTrainingPlans: TableInfo = TableInfo("training_plans", _columnsTrainingPlans,
                _foreignKeysTrainingPlans, _indicesTrainingPlans)
        val _existingTrainingPlans: TableInfo = TableInfo.read(database, "training_plans")
        if (!_infoTrainingPlans.equals(_existingTrainingPlans)) {
            return RoomOpenHelper.ValidationResult(false,
                    "training_plans(tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanEntity).\n"
                            + " Expected:\n" + _infoTrainingPlans + "\n"
                            + " Found:\n" + _existingTrainingPlans)
        }
        // This has the same shape as the workout-to-block join: an id key, two foreign-key columns
        // and position, all NOT NULL.
        val _columnsTrainingPlanToWorkoutJoin: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsTrainingPlanToWorkoutJoin.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlanToWorkoutJoin.put("training_plan_id", TableInfo.Column("training_plan_id",
                "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlanToWorkoutJoin.put("position", TableInfo.Column("position", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainingPlanToWorkoutJoin.put("workout_id", TableInfo.Column("workout_id", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both keys cascade on delete, so removing a plan or a workout clears its slots.
        val _foreignKeysTrainingPlanToWorkoutJoin: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(2)
        _foreignKeysTrainingPlanToWorkoutJoin.add(TableInfo.ForeignKey("training_plans", "CASCADE",
                "NO ACTION", listOf("training_plan_id"), listOf("id")))
        _foreignKeysTrainingPlanToWorkoutJoin.add(TableInfo.ForeignKey("workouts", "CASCADE",
                "NO ACTION", listOf("workout_id"), listOf("id")))
        val _indicesTrainingPlanToWorkoutJoin: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesTrainingPlanToWorkoutJoin.add(TableInfo.Index("training_plan_to_workout_workout_id_index",
                false, listOf("workout_id"), listOf("ASC")))
        _indicesTrainingPlanToWorkoutJoin.add(TableInfo.Index("training_plan_to_workout_training_plan_id_index",
                false, listOf("training_plan_id"), listOf("ASC")))
        val _infoTrainingPlanToWorkoutJoin: TableInfo = TableInfo("training_plan_to_workout_join",
                _columnsTrainingPlanToWorkoutJoin, _foreignKeysTrainingPlanToWorkoutJoin,
                _indicesTrainingPlanToWorkoutJoin)
        val _existingTrainingPlanToWorkoutJoin: TableInfo = TableInfo.read(database,
                "training_plan_to_workout_join")
        if (!_infoTrainingPlanToWorkoutJoin.equals(_existingTrainingPlanToWorkoutJoin)) {
            return RoomOpenHelper.ValidationResult(false,
                    "training_plan_to_workout_join(tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoin).\n"
                            + " Expected:\n" + _infoTrainingPlanToWorkoutJoin + "\n"
                            + " Found:\n" + _existingTrainingPlanToWorkoutJoin)
        }
        // is_steps_estimated is expected NOT NULL with default "0" here, while history_activity
        // expects its column of the same name to be nullable with no default. Each check expects
        // its own table's form.
        val _columnsHistoryWorkoutDetail: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsHistoryWorkoutDetail.put("activity_id", TableInfo.Column("activity_id", "TEXT", true, 1,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryWorkoutDetail.put("position", TableInfo.Column("position", "INTEGER", true, 2,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryWorkoutDetail.put("exercise_id", TableInfo.Column("exercise_id", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryWorkoutDetail.put("exercise_name", TableInfo.Column("exercise_name", "TEXT",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryWorkoutDetail.put("distance", TableInfo.Column("distance", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryWorkoutDetail.put("calories", TableInfo.Column("calories", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryWorkoutDetail.put("steps", TableInfo.Column("steps", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryWorkoutDetail.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryWorkoutDetail.put("is_steps_estimated", TableInfo.Column("is_steps_estimated",
                "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryWorkoutDetail: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysHistoryWorkoutDetail.add(TableInfo.ForeignKey("history_activity", "CASCADE",
                "NO ACTION", listOf("activity_id"), listOf("id")))
        val _indicesHistoryWorkoutDetail: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoHistoryWorkoutDetail: TableInfo = TableInfo("history_workout_detail",
                _columnsHistoryWorkoutDetail, _foreignKeysHistoryWorkoutDetail,
                _indicesHistoryWorkoutDetail)
        val _existingHistoryWorkoutDetail: TableInfo = TableInfo.read(database, "history_workout_detail")
        if (!_infoHistoryWorkoutDetail.equals(_existingHistoryWorkoutDetail)) {
            return RoomOpenHelper.ValidationResult(false,
                    "history_workout_detail(tech.torravel.walkfit.data.history.activities.db.detail.HistoryWorkoutDetailEntity).\n"
                            + " Expected:\n" + _infoHistoryWorkoutDetail + "\n"
                            + " Found:\n" + _existingHistoryWorkoutDetail)
        }
        // The three key columns take positions 1, 2 and 3; latitude, longitude and speed are NOT
        // NULL REAL.
        val _columnsHistoryGps: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsHistoryGps.put("activity_id", TableInfo.Column("activity_id", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryGps.put("route_position", TableInfo.Column("route_position", "INTEGER", true, 2,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryGps.put("gps_point_position", TableInfo.Column("gps_point_position", "INTEGER",
                true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryGps.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryGps.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryGps.put("speed", TableInfo.Column("speed", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        // history_gps has a single cascading foreign key to history_activity, the same as
        // history_workout_detail.
        val _foreignKeysHistoryGps: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysHistoryGps.add(TableInfo.ForeignKey("history_activity", "CASCADE", "NO ACTION",
                listOf("activity_id"), listOf("id")))
        val _indicesHistoryGps: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoHistoryGps: TableInfo = TableInfo("history_gps", _columnsHistoryGps,
                _foreignKeysHistoryGps, _indicesHistoryGps)
        val _existingHistoryGps: TableInfo = TableInfo.read(database, "history_gps")
        if (!_infoHistoryGps.equals(_existingHistoryGps)) {
            return RoomOpenHelper.ValidationResult(false,
                    "history_gps(tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsEntity).\n"
                            + " Expected:\n" + _infoHistoryGps + "\n"
                            + " Found:\n" + _existingHistoryGps)
        }
        // Eighteen columns are expected. workout_is_treadmill_enabled is the only nullable column
        // with a default ("0"), while synced is NOT NULL with none.
        val _columnsHistoryActivity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsHistoryActivity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("created_at_utc", TableInfo.Column("created_at_utc", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("distance", TableInfo.Column("distance", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("calories", TableInfo.Column("calories", "REAL", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("steps", TableInfo.Column("steps", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("difficulty", TableInfo.Column("difficulty", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("like", TableInfo.Column("like", "INTEGER", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("goal_type", TableInfo.Column("goal_type", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("goal", TableInfo.Column("goal", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("is_steps_estimated", TableInfo.Column("is_steps_estimated",
                "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("workout_plan_id", TableInfo.Column("workout_plan_id", "INTEGER",
                false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("workout_position", TableInfo.Column("workout_position", "INTEGER",
                false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("workout_id", TableInfo.Column("workout_id", "INTEGER", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryActivity.put("workout_is_treadmill_enabled",
                TableInfo.Column("workout_is_treadmill_enabled", "INTEGER", false, 0, "0",
                TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected on history_activity, so its workout and plan ids stay
        // ordinary columns that the views join on.
        val _foreignKeysHistoryActivity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHistoryActivity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoHistoryActivity: TableInfo = TableInfo("history_activity", _columnsHistoryActivity,
                _foreignKeysHistoryActivity, _indicesHistoryActivity)
        val _existingHistoryActivity: TableInfo = TableInfo.read(database, "history_activity")
        if (!_infoHistoryActivity.equals(_existingHistoryActivity)) {
            return RoomOpenHelper.ValidationResult(false,
                    "history_activity(tech.torravel.walkfit.data.history.activities.db.HistoryActivityEntity).\n"
                            + " Expected:\n" + _infoHistoryActivity + "\n"
                            + " Found:\n" + _existingHistoryActivity)
        }
        // reminders expects eleven columns, with the autoincrement id at key position 1.
        val _columnsReminders: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsReminders.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("category_key", TableInfo.Column("category_key", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("time", TableInfo.Column("time", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("days", TableInfo.Column("days", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("is_enabled", TableInfo.Column("is_enabled", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("schedule_type_key", TableInfo.Column("schedule_type_key", "TEXT", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsReminders.put("conditions", TableInfo.Column("conditions", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        // synced is the only reminders column with a default, "0".
        _columnsReminders.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, "0",
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReminders: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReminders: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReminders: TableInfo = TableInfo("reminders", _columnsReminders, _foreignKeysReminders,
                _indicesReminders)
        val _existingReminders: TableInfo = TableInfo.read(database, "reminders")
        if (!_infoReminders.equals(_existingReminders)) {
            return RoomOpenHelper.ValidationResult(false,
                    "reminders(tech.torravel.walkfit.data.reminder.db.ReminderEntity).\n"
                            + " Expected:\n" + _infoReminders + "\n"
                            + " Found:\n" + _existingReminders)
        }
        // The start_date key is TEXT, like the daily_goals date it is compared with in
        // progress_daily_goal_view.
        val _columnsPersonalPlanGoals: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsPersonalPlanGoals.put("start_date", TableInfo.Column("start_date", "TEXT", true, 1,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalPlanGoals.put("calories", TableInfo.Column("calories", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalPlanGoals.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalPlanGoals.put("steps", TableInfo.Column("steps", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalPlanGoals.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPersonalPlanGoals.put("goal_type", TableInfo.Column("goal_type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPersonalPlanGoals: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPersonalPlanGoals: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPersonalPlanGoals: TableInfo = TableInfo("personal_plan_goals",
                _columnsPersonalPlanGoals, _foreignKeysPersonalPlanGoals, _indicesPersonalPlanGoals)
        val _existingPersonalPlanGoals: TableInfo = TableInfo.read(database, "personal_plan_goals")
        if (!_infoPersonalPlanGoals.equals(_existingPersonalPlanGoals)) {
            return RoomOpenHelper.ValidationResult(false,
                    "personal_plan_goals(tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsEntity).\n"
                            + " Expected:\n" + _infoPersonalPlanGoals + "\n"
                            + " Found:\n" + _existingPersonalPlanGoals)
        }
        // category and key take key positions 1 and 2, matching the composite key in the DDL.
        val _columnsAudioTracks: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsAudioTracks.put("category", TableInfo.Column("category", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioTracks.put("key", TableInfo.Column("key", "TEXT", true, 2, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioTracks.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioTracks.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioTracks: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAudioTracks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAudioTracks: TableInfo = TableInfo("audio_tracks", _columnsAudioTracks,
                _foreignKeysAudioTracks, _indicesAudioTracks)
        val _existingAudioTracks: TableInfo = TableInfo.read(database, "audio_tracks")
        if (!_infoAudioTracks.equals(_existingAudioTracks)) {
            return RoomOpenHelper.ValidationResult(false,
                    "audio_tracks(tech.torravel.walkfit.data.workout.db.audio_track.AudioTrackEntity).\n"
                            + " Expected:\n" + _infoAudioTracks + "\n"
                            + " Found:\n" + _existingAudioTracks)
        }
        // type and category take key positions 1 and 2; the remaining five columns are NOT NULL
        // with no defaults.
        val _columnsAwards: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsAwards.put("type", TableInfo.Column("type", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAwards.put("category", TableInfo.Column("category", "TEXT", true, 2, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAwards.put("first_achieved_at", TableInfo.Column("first_achieved_at", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAwards.put("last_achieved_at", TableInfo.Column("last_achieved_at", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAwards.put("times_achieved", TableInfo.Column("times_achieved", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAwards.put("acknowledged", TableInfo.Column("acknowledged", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAwards.put("was_shown", TableInfo.Column("was_shown", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAwards: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAwards: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAwards: TableInfo = TableInfo("awards", _columnsAwards, _foreignKeysAwards,
                _indicesAwards)
        val _existingAwards: TableInfo = TableInfo.read(database, "awards")
        if (!_infoAwards.equals(_existingAwards)) {
            return RoomOpenHelper.ValidationResult(false,
                    "awards(tech.torravel.walkfit.data.awards.db.AwardEntity).\n"
                            + " Expected:\n" + _infoAwards + "\n"
                            + " Found:\n" + _existingAwards)
        }
        // challenges has type as its single key column and three NOT NULL columns with no
        // defaults.
        val _columnsChallenges: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsChallenges.put("type", TableInfo.Column("type", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsChallenges.put("completed_times", TableInfo.Column("completed_times", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChallenges.put("last_attempt_completed", TableInfo.Column("last_attempt_completed",
                "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChallenges.put("last_attempt_start_date", TableInfo.Column("last_attempt_start_date",
                "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChallenges: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChallenges: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoChallenges: TableInfo = TableInfo("challenges", _columnsChallenges, _foreignKeysChallenges,
                _indicesChallenges)
        val _existingChallenges: TableInfo = TableInfo.read(database, "challenges")
        if (!_infoChallenges.equals(_existingChallenges)) {
            return RoomOpenHelper.ValidationResult(false,
                    "challenges(tech.torravel.walkfit.data.challenges.db.ChallengeEntity).\n"
                            + " Expected:\n" + _infoChallenges + "\n"
                            + " Found:\n" + _existingChallenges)
        }
        // streak_rest_days has date as its only key column and synced with default "1".
        val _columnsStreakRestDays: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsStreakRestDays.put("date", TableInfo.Column("date", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsStreakRestDays.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, "1",
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreakRestDays: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStreakRestDays: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStreakRestDays: TableInfo = TableInfo("streak_rest_days", _columnsStreakRestDays,
                _foreignKeysStreakRestDays, _indicesStreakRestDays)
        val _existingStreakRestDays: TableInfo = TableInfo.read(database, "streak_rest_days")
        if (!_infoStreakRestDays.equals(_existingStreakRestDays)) {
            return RoomOpenHelper.ValidationResult(false,
                    "streak_rest_days(tech.torravel.walkfit.data.streaks.db.rest_day.StreakRestDayEntity).\n"
                            + " Expected:\n" + _infoStreakRestDays + "\n"
                            + " Found:\n" + _existingStreakRestDays)
        }
        // integrations has source as its key, plus two NOT NULL flags with no defaults.
        val _columnsIntegrations: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsIntegrations.put("source", TableInfo.Column("source", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsIntegrations.put("connected", TableInfo.Column("connected", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsIntegrations.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIntegrations: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIntegrations: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoIntegrations: TableInfo = TableInfo("integrations", _columnsIntegrations,
                _foreignKeysIntegrations, _indicesIntegrations)
        val _existingIntegrations: TableInfo = TableInfo.read(database, "integrations")
        if (!_infoIntegrations.equals(_existingIntegrations)) {
            return RoomOpenHelper.ValidationResult(false,
                    "integrations(tech.torravel.walkfit.data.integrations.db.IntegrationEntity).\n"
                            + " Expected:\n" + _infoIntegrations + "\n"
                            + " Found:\n" + _existingIntegrations)
        }
        // Views are compared by their stored CREATE VIEW text, not by their columns. This string
        // must therefore equal the one in createAllTables character for character, spacing and
        // line breaks included.
        val _infoWorkoutBlockWithExercisesView: ViewInfo = ViewInfo("workout_block_with_exercises_view",
                "CREATE VIEW `workout_block_with_exercises_view` AS SELECT \n            workout_blocks.*, \n            workout_to_workout_block_join.position, \n            workout_to_workout_block_join.workout_id \n        FROM workout_to_workout_block_join\n        INNER JOIN workout_blocks \n            ON workout_blocks.id=block_id \n        ORDER BY position")
        val _existingWorkoutBlockWithExercisesView: ViewInfo = ViewInfo.read(database,
                "workout_block_with_exercises_view")
        if (!_infoWorkoutBlockWithExercisesView.equals(_existingWorkoutBlockWithExercisesView)) {
            return RoomOpenHelper.ValidationResult(false,
                    "workout_block_with_exercises_view(tech.torravel.walkfit.data.workout.db.block.WorkoutBlockWithExercisesDatabaseView).\n"
                            + " Expected:\n" + _infoWorkoutBlockWithExercisesView + "\n"
                            + " Found:\n" + _existingWorkoutBlockWithExercisesView)
        }
        // Any change to this view's SQL must be made to the string here and to the one in
        // createAllTables together, or validation fails.
        val _infoWorkoutBlockExerciseFullView: ViewInfo = ViewInfo("workout_block_exercise_full_view",
                "CREATE VIEW `workout_block_exercise_full_view` AS SELECT \n            workout_block_exercises.*,\n            workout_exercises.*,\n            workout_blocks.type as block_type \n        FROM workout_block_exercises \n        INNER JOIN workout_exercises \n            ON workout_exercises.id = block_exercise_id\n        INNER JOIN workout_blocks \n            ON workout_blocks.id = block_id  \n        ORDER BY position")
        val _existingWorkoutBlockExerciseFullView: ViewInfo = ViewInfo.read(database,
                "workout_block_exercise_full_view")
        if (!_infoWorkoutBlockExerciseFullView.equals(_existingWorkoutBlockExerciseFullView)) {
            return RoomOpenHelper.ValidationResult(false,
                    "workout_block_exercise_full_view(tech.torravel.walkfit.data.workout.db.block_exercise.WorkoutBlockExerciseDatabaseView).\n"
                            + " Expected:\n" + _infoWorkoutBlockExerciseFullView + "\n"
                            + " Found:\n" + _existingWorkoutBlockExerciseFullView)
        }
        // The expected text includes the GROUP BY clause exactly as written in createAllTables.
        val _infoWorkoutExternalView: ViewInfo = ViewInfo("workout_external_view",
                "CREATE VIEW `workout_external_view` AS SELECT \n            workouts.*,\n            training_plan_to_workout_join.id as join_id, \n            training_plan_to_workout_join.workout_id as join_workout_id, \n            training_plan_to_workout_join.training_plan_id as join_training_plan_id, \n            training_plan_to_workout_join.position as join_position,\n            MAX(history_activity.created_at_utc) as created_at_utc\n        FROM training_plan_to_workout_join\n        INNER JOIN workouts \n            ON workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id")
        val _existingWorkoutExternalView: ViewInfo = ViewInfo.read(database, "workout_external_view")
        if (!_infoWorkoutExternalView.equals(_existingWorkoutExternalView)) {
            return RoomOpenHelper.ValidationResult(false,
                    "workout_external_view(tech.torravel.walkfit.data.workout.db.WorkoutExternalDatabaseView).\n"
                            + " Expected:\n" + _infoWorkoutExternalView + "\n"
                            + " Found:\n" + _existingWorkoutExternalView)
        }
        // This string repeats the completion view's SQL in full, including the lowercase "on" of
        // its first join.
        val _infoTrainingPlanToWorkoutJoinWithCompletionView: ViewInfo = ViewInfo("training_plan_to_workout_join_with_completion_view",
                "CREATE VIEW `training_plan_to_workout_join_with_completion_view` AS SELECT \n            training_plan_to_workout_join.*,\n            MAX(history_activity.created_at_utc) as created_at_utc,\n            workouts.activity_type as workout_activity_type\n        FROM training_plan_to_workout_join\n        LEFT JOIN workouts\n            on workouts.id = training_plan_to_workout_join.workout_id\n        LEFT JOIN history_activity \n            ON history_activity.workout_plan_id = training_plan_to_workout_join.training_plan_id \n                AND history_activity.workout_id = training_plan_to_workout_join.workout_id \n                AND history_activity.workout_position = training_plan_to_workout_join.position\n        GROUP BY training_plan_to_workout_join.id\n        ORDER BY training_plan_to_workout_join.position")
        val _existingTrainingPlanToWorkoutJoinWithCompletionView: ViewInfo = ViewInfo.read(database,
                "training_plan_to_workout_join_with_completion_view")
        if (!_infoTrainingPlanToWorkoutJoinWithCompletionView.equals(_existingTrainingPlanToWorkoutJoinWithCompletionView)) {
            return RoomOpenHelper.ValidationResult(false,
                    "training_plan_to_workout_join_with_completion_view(tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoinWithCompletionDatabaseView).\n"
                            + " Expected:\n" + _infoTrainingPlanToWorkoutJoinWithCompletionView + "\n"
                            + " Found:\n" + _existingTrainingPlanToWorkoutJoinWithCompletionView)
        }
        // The expected text includes the literal type list free_walk and workout, so adding a type
        // to the filter means editing both copies.
        val _infoHistoryActivityView: ViewInfo = ViewInfo("history_activity_view",
                "CREATE VIEW `history_activity_view` AS SELECT \n            history_activity.*, \n            workouts.name as workout_name,\n            workouts.activity_type as workout_activity_type,\n            datetime(history_activity.created_at_utc, 'localtime') as created_at\n        FROM history_activity\n        LEFT JOIN workouts ON workouts.id = history_activity.workout_id\n        WHERE history_activity.type in ('free_walk', 'workout')")
        val _existingHistoryActivityView: ViewInfo = ViewInfo.read(database, "history_activity_view")
        if (!_infoHistoryActivityView.equals(_existingHistoryActivityView)) {
            return RoomOpenHelper.ValidationResult(false,
                    "history_activity_view(tech.torravel.walkfit.data.history.activities.db.HistoryActivityDatabaseView).\n"
                            + " Expected:\n" + _infoHistoryActivityView + "\n"
                            + " Found:\n" + _existingHistoryActivityView)
        }
        // The expected text must keep the HAVING clause and its line breaks exactly as in
        // createAllTables.
        val _infoProgressDailyGoalView: ViewInfo = ViewInfo("progress_daily_goal_view",
                "CREATE VIEW `progress_daily_goal_view` AS SELECT \n            daily_goals.date,\n            daily_goals.steps,\n            daily_goals.calories,\n            daily_goals.distance,\n            daily_goals.time,\n            personal_plan_goals.calories as calories_goal,\n            personal_plan_goals.distance as distance_goal,\n            personal_plan_goals.steps as steps_goal,\n            personal_plan_goals.time as time_goal\n        FROM daily_goals\n        INNER JOIN personal_plan_goals \n            ON daily_goals.date >= personal_plan_goals.start_date\n        GROUP BY daily_goals.date\n            HAVING MAX(personal_plan_goals.start_date)\n        ORDER BY daily_goals.date")
        val _existingProgressDailyGoalView: ViewInfo = ViewInfo.read(database, "progress_daily_goal_view")
        if (!_infoProgressDailyGoalView.equals(_existingProgressDailyGoalView)) {
            return RoomOpenHelper.ValidationResult(false,
                    "progress_daily_goal_view(tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.ProgressHistoryDailyGoalDatabaseView).\n"
                            + " Expected:\n" + _infoProgressDailyGoalView + "\n"
                            + " Found:\n" + _existingProgressDailyGoalView)
        }
        // The expected text includes the SQL comment lines inside the subquery, so editing those
        // comments also changes what is compared.
        val _infoDailyGoalSteaksView: ViewInfo = ViewInfo("daily_goal_steaks_view",
                "CREATE VIEW `daily_goal_steaks_view` AS SELECT \n            daily_goal_steaks.start_date AS start_date, \n            daily_goal_steaks.end_date AS end_date, \n            (SELECT COUNT(*) \n                FROM progress_daily_goal_view \n                -- We add rest days, if necessary, at the very beginning of the following day.\n                -- However, our users can receive additional steps for the previous day after the rest day has been added. \n                -- This is why we need to count completed goals instead of count rest days amount\n                WHERE progress_daily_goal_view.date \n                    BETWEEN daily_goal_steaks.start_date AND daily_goal_steaks.end_date\n                    AND progress_daily_goal_view.steps >= progress_daily_goal_view.steps_goal\n            ) AS duration,\n            daily_goal_steaks.synced AS synced\n        FROM daily_goal_steaks")
        val _existingDailyGoalSteaksView: ViewInfo = ViewInfo.read(database, "daily_goal_steaks_view")
        if (!_infoDailyGoalSteaksView.equals(_existingDailyGoalSteaksView)) {
            return RoomOpenHelper.ValidationResult(false,
                    "daily_goal_steaks_view(tech.torravel.walkfit.data.streaks.db.streak.DailyGoalStreakDatabaseView).\n"
                            + " Expected:\n" + _infoDailyGoalSteaksView + "\n"
                            + " Found:\n" + _existingDailyGoalSteaksView)
        }
        // Reached only when all 22 tables and all 7 views match their expected descriptions.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
