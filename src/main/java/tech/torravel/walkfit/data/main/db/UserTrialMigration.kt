/*
 * Adds an is_trial column to users and removes the guides_purchased column, both through the
 * database helper extensions.
 */
package tech.torravel.walkfit.data.main.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.torravel.fitapps_database_helper.extenstion.addColumn
import tech.torravel.fitapps_database_helper.extenstion.dropColumn

class UserTrialMigration(start: Int, end: Int) : Migration(start, end) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.addColumn("users", "is_trial", 0, true)
        db.dropColumn("users", "guides_purchased")
    }
}
