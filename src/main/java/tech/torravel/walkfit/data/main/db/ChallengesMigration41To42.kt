/*
 * Takes the database from version 41 to 42 by rebuilding two tables. The challenges table is
 * dropped and recreated empty, keyed by type alone. Awards are copied into new_awards, which adds
 * was_shown; then the old table is dropped and new_awards is renamed to awards. was_shown comes
 * from the set of award types in the startup_showed_achieved_award_types preference, which is read
 * synchronously before the copy starts.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.fitapps_core_android.data_store.DataStoreValue
import tech.torravel.fitapps_database_helper.extenstion.dropTable
import tech.torravel.fitapps_database_helper.extenstion.forEachRow
import tech.torravel.fitapps_database_helper.extenstion.renameTable
import tech.torravel.walkfit.data.awards.db.AwardEntity
import tech.torravel.walkfit.data.main.mapper.AwardTypeListMapper
import tech.torravel.walkfit.models.awards.AwardType

/**
 * The DatabaseMigration is used only for its prefsManager, whose data store holds the shown-award
 * list.
 */
internal class ChallengesMigration41To42 constructor(
    val migration: DatabaseMigration,
) : Migration(41, 42) {

    /**
     * Expects awards in the version 41 shape, because the copy reads first_achieved_at,
     * last_achieved_at, times_achieved and acknowledged by name. If the preference is absent, the
     * default empty set gives every copied row was_shown false.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Drop obsolete artifacts
         */
        db.execSQL("DROP VIEW IF EXISTS awards_view")
        // Any challenge rows stored before this point are lost; nothing reads them back.
        db.execSQL("DROP TABLE IF EXISTS challenges")

        /**
         * Create table again
         */

        db.execSQL("\n                            CREATE TABLE challenges (\n                            type TEXT NOT NULL,\n                            last_attempt_completed INTEGER NOT NULL,\n                            last_attempt_start_date TEXT NOT NULL,\n                            completed_times INTEGER NOT NULL,\n                            PRIMARY KEY(type)\n                            )\n                        ")

        /**
         * Get shown achieved awards
         */
        val shownAwards = DataStoreNonNullValue(
            DataStoreValue(
                migration.prefsManager.getDataStore2(),
                stringPreferencesKey("startup_showed_achieved_award_types"),
                AwardTypeListMapper(),
            ),
            emptySet(),
        ).blockingGet()

        /**
         * Create new awards table
         */
        db.execSQL("\n                            CREATE TABLE new_awards (\n                            type TEXT NOT NULL,\n                            category TEXT NOT NULL,\n                            first_achieved_at TEXT NOT NULL,\n                            last_achieved_at TEXT NOT NULL,\n                            times_achieved INTEGER NOT NULL,\n                            acknowledged INTEGER NOT NULL,\n                            was_shown INTEGER NOT NULL,\n                            PRIMARY KEY(type, category)\n                            )\n                        ")

        /**
         * Insert in new awards table with an added new column, determined by if the award was
         * shown to the user before
         */
        db.forEachRow(
            sql = """ 
                    SELECT * FROM awards
                """.trimIndent(),
            readRow = { cursor ->
                val entity = AwardEntity(
                    type = cursor.getString(cursor.getColumnIndex("type")),
                    category = cursor.getString(cursor.getColumnIndex("category")),
                    firstAchievedAt = cursor.getString(cursor.getColumnIndex("first_achieved_at")),
                    lastAchievedAt = cursor.getString(cursor.getColumnIndex("last_achieved_at")),
                    timesAchieved = cursor.getInt(cursor.getColumnIndex("times_achieved")),
                    acknowledged = cursor.getInt(cursor.getColumnIndex("acknowledged")) == 1,
                    wasShown = shownAwards.contains(
                        AwardType.fromKeyAndCategoryKey(
                            cursor.getString(cursor.getColumnIndex("type")),
                            cursor.getString(cursor.getColumnIndex("category")),
                        ),
                    ),
                )
                db.insert("new_awards", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE,
                    ContentValues().apply {
                        // Type and category are copied as stored, so each old row keeps its
                        // composite key. CONFLICT_REPLACE could only act if two rows shared that
                        // key, and the old primary key rules this out.
                        put("type", entity.type)
                        put("category", entity.category)
                        put("first_achieved_at", entity.firstAchievedAt)
                        put("last_achieved_at", entity.lastAchievedAt)
                        put("times_achieved", entity.timesAchieved)
                        // Booleans are stored as 1 or 0, matching the == 1 check used when reading
                        // acknowledged.
                        put("acknowledged", entity.acknowledged)
                        // For example, a row whose type and category map through
                        // AwardType.fromKeyAndCategoryKey to a member of the shown set gets
                        // was_shown 1; every other row gets 0.
                        put("was_shown", entity.wasShown)
                    },
                )
            },
        )

        /**
         * Drop old table and rename new one
         */

        db.dropTable("awards")
        // The rename comes after the drop because the name awards must be free first. Afterwards
        // awards holds the same rows plus was_shown.
        db.renameTable(
            fromTableName = "new_awards",
            toTableName = "awards"
        )
    }
}
