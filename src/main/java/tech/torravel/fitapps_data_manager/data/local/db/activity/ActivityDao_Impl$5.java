/*
 * Shared delete for one source over an inclusive window of local datetimes. It is bound by
 * ActivityDao_Impl$13 in the order source, start, end. The bounds are compared as text with the
 * YYYY-MM-DD HH:MM:SS output of datetime(), so they must use that form.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ActivityDao_Impl$5 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        final String query = "\n"
                + "        DELETE \n"
                + "        FROM activity\n"
                + "        WHERE source = ? \n"
                + "            AND datetime(date_time_utc, 'localtime') BETWEEN ? AND ?\n"
                + "    ";
        return query;
    }

    public ActivityDao_Impl$5(RoomDatabase database) {
        super(database);
    }
}
