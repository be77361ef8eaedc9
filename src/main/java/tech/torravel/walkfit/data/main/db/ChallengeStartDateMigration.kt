package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import java.time.LocalDate

import tech.torravel.fitapps_database_helper.extenstion.forEachRow

internal class ChallengeStartDateMigration constructor(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Reapplies each challenge's stored start date through ChallengeGoalUpdater. An
        // unparseable date throws and fails the migration.
        db.forEachRow(
            sql = "SELECT type, last_attempt_start_date FROM challenges",
            readRow = { cursor ->
                ChallengeGoalUpdater(db, 0).invoke(cursor)
            }
        )
    }
}
