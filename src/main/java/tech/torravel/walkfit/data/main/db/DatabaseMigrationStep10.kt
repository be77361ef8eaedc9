/*
 * Adds a validation_status text column with default 'new' to users through the shared helper's
 * addTextColumnWithDefault, passing true as its last flag.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.addTextColumnWithDefault

internal class DatabaseMigrationStep10(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.addTextColumnWithDefault("users", "validation_status", "new", true)
    }
}
