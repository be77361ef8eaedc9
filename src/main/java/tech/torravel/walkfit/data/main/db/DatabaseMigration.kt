/*
 * Gathers the hand-written Room migrations and the auto-migration specs for the main database.
 * createMigrations builds each migration with this instance. The two providers are exposed so
 * those migrations can reach the device id and stored preferences while migrating. The nested spec
 * classes carry only Room annotations and no code.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.DeleteColumn
import androidx.room.DeleteTable
import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import javax.inject.Inject
import tech.torravel.walkfit.core.provider.DeviceIdProvider
import tech.torravel.walkfit.data.main.prefs.PrefsManager

/**
 * Built by injection. Keep both providers internal rather than private, since the migration
 * objects receive this instance instead of the providers themselves.
 */
class DatabaseMigration @Inject constructor(
    internal val deviceIdProvider: DeviceIdProvider,
    internal val prefsManager: PrefsManager,
) {

    /**
     * The hand-written migrations whose versions they name themselves; Room runs the auto
     * migrations between them.
     */
    fun createMigrations(): Array<Migration> = arrayOf(
        DatabaseMigrationCreateMigrations24(this),
        AwardsMigration40To41(this),
        ChallengesMigration41To42(this),
        ProgressDailyGoalMigration(this),
        Migration54To55(this),
    )

    /**
     * Tells Room's auto migration that both tables were dropped on purpose, so their rows are
     * discarded.
     */
    @DeleteTable(tableName = "workout_completes")
    @DeleteTable(tableName = "app_sessions")
    class From17To18AutoMigrationSpec : AutoMigrationSpec

    /**
     * Marks synced_steps as renamed to steps, so Room keeps the column's values rather than
     * treating it as a drop plus an add.
     */
    @RenameColumn(tableName = "daily_goals", fromColumnName = "synced_steps", toColumnName = "steps")
    class From19To20AutoMigrationSpec : AutoMigrationSpec

    @DeleteTable(tableName = "impression_plan")
    class From45To46AutoMigrationSpec : AutoMigrationSpec

    @DeleteColumn(tableName = "users", columnName = "disable_nightly_stats_notification")
    @DeleteColumn(tableName = "headspace_daily_plan", columnName = "local_start_date_time")
    @DeleteColumn(tableName = "headspace_daily_plan", columnName = "local_end_date_time")
    class From46To47AutoMigrationSpec : AutoMigrationSpec

    @DeleteTable(tableName = "sp_questionnaire_result")
    @DeleteTable(tableName = "sp_questionnaire_date")
    @DeleteTable(tableName = "sp_intro_result")
    @DeleteTable(tableName = "sp_intro_date")
    @DeleteTable(tableName = "impression_plan_date")
    class From51To52AutoMigrationSpec : AutoMigrationSpec

    @DeleteColumn(tableName = "users", columnName = "headspace_premium_state")
    class From58To59AutoMigrationSpec : AutoMigrationSpec

}
