/*
 * Moves awards from one row per achievement to one row per category and type, taking the database
 * from version 40 to 41. Every old row is first read into memory, then folded into AwardEntity
 * summaries; the awards table is replaced with the new schema and the summaries are inserted.
 * Finally the raw per-achievement list, reduced to type and time, is written to the
 * old_awards_for_uploading data-store preference. All reads must finish before the table is
 * dropped, since the old rows exist nowhere else afterwards.
 */
package tech.torravel.walkfit.data.main.db

import android.content.ContentValues

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import kotlinx.coroutines.runBlocking

import tech.torravel.fitapps_core_android.data_store.dataStoreValue
import tech.torravel.fitapps_core_android.data_store.save
import tech.torravel.fitapps_database_helper.extenstion.dropTable
import tech.torravel.fitapps_database_helper.extenstion.forEachRow
import tech.torravel.walkfit.data.awards.db.AwardEntity
import tech.torravel.walkfit.models.awards.AwardAchievementInfo

internal class AwardsMigration40To41 constructor(
    val migration: DatabaseMigration,
) : Migration(40, 41) {

    override fun migrate(db: SupportSQLiteDatabase) {

        // The view is dropped before awards is replaced and is not recreated here.
        db.execSQL("DROP VIEW IF EXISTS awards_view")

        val allAwards = buildList {
            db.forEachRow(
                sql = """
                SELECT * FROM awards
                """.trimIndent(),
                readRow = {
                    add(
                        OldAwardEntity(
                            achievedAt = it.getString(it.getColumnIndex("achieved_at")),
                            type = it.getString(it.getColumnIndex("type")),
                            category = it.getString(it.getColumnIndex("category")),
                            acknowledged = it.getLong(it.getColumnIndex("acknowledged")) == 1L,
                        )
                    )
                }
            )
        }

        // Rows sharing category and type collapse into one entity. For example, three old rows
        // give timesAchieved 3, with first and last times taken from the smallest and largest
        // achievedAt strings (compared as text). acknowledged is true only if all three rows were
        // acknowledged.
        val aggregatedAwards = allAwards.groupBy {
            it.category to it.type
        }.mapValues { (categoryType, list) ->
            AwardEntity(
                type = categoryType.second,
                category = categoryType.first,
                firstAchievedAt = list.minOf { it.achievedAt },
                lastAchievedAt = list.maxOf { it.achievedAt },
                timesAchieved = list.size,
                acknowledged = list.all { it.acknowledged },
                wasShown = true
            )
        }.values

        db.dropTable("awards")
        db.execSQL("\n                            CREATE TABLE awards (\n                            type TEXT NOT NULL,\n                            category TEXT NOT NULL,\n                            first_achieved_at TEXT NOT NULL,\n                            last_achieved_at TEXT NOT NULL,\n                            times_achieved INTEGER NOT NULL,\n                            acknowledged INTEGER NOT NULL,\n                            PRIMARY KEY(type, category)\n                            )\n                        ")

        // Grouping makes every (type, category) pair distinct, matching the new primary key, so
        // CONFLICT_REPLACE never overwrites one summary with another.
        aggregatedAwards.forEach { award ->
            db.insert("awards", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE,
                ContentValues().apply {
                    put("type", award.type)
                    put("category", award.category)
                    put("first_achieved_at", award.firstAchievedAt)
                    put("last_achieved_at", award.lastAchievedAt)
                    put("times_achieved", award.timesAchieved)

                    put(
                        "acknowledged",
                        award.acknowledged
                    )
                }
            )
        }

        // migrate is synchronous, so runBlocking waits for the data-store write. runCatching
        // discards any failure, so the database migration stands even if the list is not saved.
        runBlocking {
            runCatching {
                val awards = allAwards.map { award ->
                    AwardAchievementInfo(
                        type = award.type,
                        achievedAt = award.achievedAt,
                    )
                }
                migration.prefsManager.getDataStore2().dataStoreValue(
                    stringPreferencesKey("old_awards_for_uploading"),
                    AwardAchievementInfoListMapper(),
                ).save(awards)
            }
        }
    }

    /**
     * Holds one pre-41 awards row; acknowledged is true only for the stored value 1.
     */
    data class OldAwardEntity(
        val achievedAt: String,
        val type: String,
        val category: String,
        val acknowledged: Boolean,
    )
}
