/*
 * Adds an email text column and a consent_marketing integer column to users through the shared
 * helper, passing no default value here.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.addIntegerColumn
import tech.torravel.fitapps_database_helper.extenstion.addTextColumn

internal class DatabaseMigrationStep13(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.addTextColumn("users", "email")
        db.addIntegerColumn("users", "consent_marketing")
    }
}
