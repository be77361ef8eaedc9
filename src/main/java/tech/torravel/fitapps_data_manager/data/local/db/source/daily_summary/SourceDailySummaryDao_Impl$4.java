/*
 * Deletes rows dated two or more days before today's local date: given rows for today, yesterday
 * and two days ago, only the last goes.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SourceDailySummaryDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        DELETE \n        FROM source_daily_summary\n        WHERE date(date) <= date('now','-2 day', 'localtime')\n    ";
    }

    public SourceDailySummaryDao_Impl$4(RoomDatabase __db) {
        super(__db);
    }
}
