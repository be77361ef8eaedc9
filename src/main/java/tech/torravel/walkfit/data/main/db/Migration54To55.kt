/*
 * Moves the database from version 54 to 55. It rebuilds daily_goals and recreates the view that
 * reads it, turns each hourly daily_goal_splits row into steps, distance and calories rows of a
 * new daily_goal_intradays table, and creates an integrations table. The old splits store no
 * distance or calories, so both are computed from the single users row through local helper
 * functions that close over the loaded profile. The device id from DatabaseMigration becomes the
 * source_id of every converted row.
 */
package tech.torravel.walkfit.data.main.db

import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.Instant
import java.time.Year
import java.time.ZoneOffset
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import tech.torravel.fitapps_database_helper.extenstion.dropTable
import tech.torravel.fitapps_pedometer.mets.METsTable
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.fitapps_database_helper.extenstion.queryRows
import tech.torravel.fitapps_database_helper.extenstion.renameTable

/**
 * DatabaseMigration is used only to reach its deviceIdProvider.
 */
class Migration54To55(
    private val databaseMigration: DatabaseMigration,
) : Migration(54, 55) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Cleanup
        db.dropTable("temp_device_history_activity_summary")

        // Change daily goals entity
        db.execSQL(
            """CREATE TABLE new_daily_goals (
    `date` TEXT NOT NULL, 
    `steps` INTEGER NOT NULL, 
    `calories` INTEGER NOT NULL, 
    `distance` INTEGER NOT NULL, 
    `time` INTEGER NOT NULL,  
    PRIMARY KEY(`date`)
)""".trimIndent()
        )
        // Only the five listed columns are copied; any other column of the old daily_goals is lost
        // in the rebuild.
        db.execSQL(
            """INSERT INTO new_daily_goals (date, steps, calories, distance, time) 
SELECT date, steps, calories, distance, time 
FROM daily_goals""".trimIndent()
        )
        // The view selects from daily_goals, so it is dropped before the table is replaced and
        // created again afterwards against the new table.
        db.execSQL("DROP VIEW progress_daily_goal_view")
        db.renameTable("new_daily_goals", "daily_goals")
        // Joins each daily_goals date with every personal_plan_goals row whose start_date is on or
        // before that date, then groups to one row per date. A date earlier than every start_date
        // has no match, so the inner join leaves it out.
        db.execSQL(
            """
    CREATE VIEW `progress_daily_goal_view` AS SELECT 
            daily_goals.date,
            daily_goals.steps,
            daily_goals.calories,
            daily_goals.distance,
            daily_goals.time,
            personal_plan_goals.calories as calories_goal,
            personal_plan_goals.distance as distance_goal,
            personal_plan_goals.steps as steps_goal,
            personal_plan_goals.time as time_goal
        FROM daily_goals
        INNER JOIN personal_plan_goals 
            ON daily_goals.date >= personal_plan_goals.start_date
        GROUP BY daily_goals.date
            HAVING MAX(personal_plan_goals.start_date)
        ORDER BY daily_goals.date
                        """
        )

        // Rename `daily_goal_splits` => `daily_goal_intradays`
        db.execSQL(
            """CREATE TABLE daily_goal_intradays (
    `source_id` TEXT NOT NULL, 
    `source` TEXT NOT NULL, 
    `type` TEXT NOT NULL, 
    `value` REAL NOT NULL, 
    `start` INTEGER, 
    `end` INTEGER NOT NULL,
    PRIMARY KEY(`source_id`, `source`, `type`, `end`)
)""".trimIndent()
        )
        val deviceId = databaseMigration.deviceIdProvider.getAndroidId()
        // One hour minus one second is 3600 - 1 = 3599 seconds, applied below as 3,599,000 ms, so
        // an end of 7,200,000 ms gives a start of 3,601,000 ms.
        val lastSecondOfHour = 1.hours.toLong(DurationUnit.SECONDS) - 1L
        // strftime gives epoch seconds of date_time moved back one hour and read as local time
        // converted to UTC. Times 1000 gives the millisecond "end". Each split row becomes three
        // rows: steps, distance and calories. With CONFLICT_REPLACE, a later row with the same
        // (source_id, source, type, end) overwrites an earlier one. Rows run in date_time order,
        // so the latest wins.
        // Distance and calories of each hour come from the stored user's height, weight, age and
        // gender, the same pedometer formulas the app uses for live counts (AddNewStepsInteractor: METs of
        // the hour's speed; GetUserFitnessInfoFlowInteractorImpl: age 50 when no birthday, female unless male).
        val profile = db.query("SELECT height, weight, birthday, gender FROM users LIMIT 1").use { c ->
            if (c.moveToFirst() && !c.isNull(0) && !c.isNull(1)) {
                // birthday holds epoch milliseconds, and only its UTC calendar year is kept.
                val birthYear = if (c.isNull(2)) null else Instant.ofEpochMilli(c.getLong(2)).atZone(ZoneOffset.UTC).year
                // Age is the current year minus the birth year, ignoring month and day, so before
                // their birthday in a given year a user counts one year older. isFemale is true
                // for any gender other than exactly "male", including NULL. The profile is null
                // when users is empty or when height or weight is NULL.
                UserProfile(c.getDouble(0), c.getDouble(1), birthYear?.let { Year.now().value - it }, c.getString(3) != "male")
            } else {
                null
            }
        }

        // Distance is steps times the step length derived from height. The duration argument plays
        // no part here, and the result is 0.0 when there is no profile.
        fun getCurrentDistance(steps: Long, timeInSeconds: Duration): Double =
            profile?.let { steps * PedometerComputeUtils.computeStepLength(it.heightCm) } ?: 0.0

        // Computes the distance first, turns it and the duration into a speed, maps that speed to
        // a METs value, and combines it with weight, duration and the BMR. The result is 0.0 when
        // there is no profile.
        fun getCurrentCalories(steps: Long, timeInSeconds: Duration): Double = profile?.let {
            val bmr = PedometerComputeUtils.computeBmr(it.heightCm, it.weightKg, it.age ?: 50, it.isFemale)
            val speedKmH = PedometerComputeUtils.computeSpeed(getCurrentDistance(steps, timeInSeconds), timeInSeconds)
            PedometerComputeUtils.computeBurnedEnergy(METsTable.computeMets(speedKmH), timeInSeconds, it.weightKg, bmr)
        } ?: 0.0

        // Each row gives the hour's end in milliseconds in column 0, its steps in column 1 and its
        // active time in seconds in column 2.
        db.queryRows(
            "SELECT strftime('%s', date_time, '-1 hour', 'utc') * 1000, steps, active_time FROM daily_goal_splits ORDER BY date_time",
        ) { row ->
            db.insert(
                "daily_goal_intradays",
                SQLiteDatabase.CONFLICT_REPLACE,
                contentValuesOf(
                    "source_id" to deviceId,
                    "source" to "WalkFit",
                    "type" to "steps",
                    "value" to row.getLong(1),
                    "start" to row.getLong(0) - lastSecondOfHour.seconds.inWholeMilliseconds,
                    "end" to row.getLong(0),
                )
            )
            // The active_time column, not the full hour, is the duration passed to the distance
            // and calories formulas.
            db.insert(
                "daily_goal_intradays",
                SQLiteDatabase.CONFLICT_REPLACE,
                contentValuesOf(
                    "source_id" to deviceId,
                    "source" to "WalkFit",
                    "type" to "distance",
                    "value" to getCurrentDistance(
                        steps = row.getLong(1),
                        timeInSeconds = row.getLong(2).seconds,
                    ),
                    "start" to row.getLong(0) - lastSecondOfHour.seconds.inWholeMilliseconds,
                    "end" to row.getLong(0),
                )
            )
            db.insert(
                "daily_goal_intradays",
                SQLiteDatabase.CONFLICT_REPLACE,
                contentValuesOf(
                    "source_id" to deviceId,
                    "source" to "WalkFit",
                    "type" to "calories",
                    "value" to getCurrentCalories(
                        steps = row.getLong(1),
                        timeInSeconds = row.getLong(2).seconds,
                    ),
                    "start" to row.getLong(0) - lastSecondOfHour.seconds.inWholeMilliseconds,
                    "end" to row.getLong(0),
                )
            )
        }
        // Dropped only after the loop above has read every split row.
        db.dropTable("daily_goal_splits")

        // source is the only key, so each source has at most one row of connected and selected
        // flags.
        db.execSQL(
            """CREATE TABLE integrations (
    `source` TEXT NOT NULL, 
    `connected` INTEGER NOT NULL, 
    `selected` INTEGER NOT NULL, 
    PRIMARY KEY(`source`)
)""".trimIndent()
        )
    }

    /**
     * Holds the users values the formulas need; age is null when birthday is NULL.
     */
    private class UserProfile(val heightCm: Double, val weightKg: Double, val age: Int?, val isFemale: Boolean)
}
