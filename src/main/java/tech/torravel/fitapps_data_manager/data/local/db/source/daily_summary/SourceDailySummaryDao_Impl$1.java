/*
 * Binds one summary to an insert that skips, without error, any row breaking a key or uniqueness
 * constraint of the table.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SourceDailySummaryDao_Impl$1 extends EntityInsertionAdapter<SourceDailySummaryEntity> {

    @Override
    public final void bind(SupportSQLiteStatement _stmt, SourceDailySummaryEntity obj) {
        SourceDailySummaryEntity sourceDailySummaryEntity = (SourceDailySummaryEntity) obj;
        // Positions 1, 2, 3 must follow the column list order date, source, steps in the SQL
        // below; reordering either side stores values in the wrong columns.
        _stmt.bindString(1, sourceDailySummaryEntity.date);
        _stmt.bindString(2, sourceDailySummaryEntity.source);
        _stmt.bindLong(3, sourceDailySummaryEntity.steps);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `source_daily_summary` (`date`,`source`,`steps`) VALUES (?,?,?)";
    }

    public SourceDailySummaryDao_Impl$1(RoomDatabase __db) {
        super(__db);
    }
}
