/*
 * Deletes the stored content hashes for the training plan and workout keys. It then drops the
 * description column from workouts and calls alterColumn on training_plans.category_id through the
 * database helper.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.alterColumn
import tech.torravel.fitapps_database_helper.extenstion.dropColumn
import tech.torravel.walkfit.models.workout.content_hash.ContentHashKey

class DatabaseMigrationCreateMigrations22(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The key values are pasted directly into the SQL text, so they must not contain a single
        // quote. Rows with any other key are kept.
        db.execSQL("DELETE FROM content_hash WHERE key = '${ContentHashKey.TRAINING_PLANS.key}' OR key = '${ContentHashKey.WORKOUTS.key}'")

        db.dropColumn(
            tableName = "workouts",
            columnName = "description"
        )

        db.alterColumn(
            tableName = "training_plans",
            columnName = "category_id"
        )
    }
}
