/*
 * Shared parameterless delete that keeps only rows whose local date is yesterday or today. A local
 * date two or more days back, or after today, is removed. For example, if today is day D, only
 * rows dated D-1 and D survive.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ActivityDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        final String query = "\n"
                + "        DELETE \n"
                + "        FROM activity\n"
                + "        WHERE date(date_time_utc, 'localtime') <= date('now','-2 day', 'localtime') OR date(date_time_utc, 'localtime') > date('now', 'localtime')\n"
                + "    ";
        return query;
    }

    public ActivityDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
