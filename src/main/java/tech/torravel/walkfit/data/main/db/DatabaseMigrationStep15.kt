/*
 * Deletes the content_hash row stored under the training plans key, so no hash is kept for that
 * content; with no such row it changes nothing.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.walkfit.models.workout.content_hash.ContentHashKey

internal class DatabaseMigrationStep15(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM content_hash WHERE key = '${ContentHashKey.TRAINING_PLANS.key}'")
    }
}
