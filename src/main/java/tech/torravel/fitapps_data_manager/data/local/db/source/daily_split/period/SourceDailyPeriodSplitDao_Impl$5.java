/*
 * Delete statement: with today's local date as D, rows dated D-2 or earlier go and D-1 and D stay.
 * A date_time that date() cannot parse gives NULL and is never deleted.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SourceDailyPeriodSplitDao_Impl$5 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n" +
                "        DELETE \n" +
                "        FROM source_daily_period_split\n" +
                "        WHERE date(date_time) <= date('now','-2 day', 'localtime')\n" +
                "    ";
    }

    public SourceDailyPeriodSplitDao_Impl$5(RoomDatabase database) {
        super(database);
    }
}
