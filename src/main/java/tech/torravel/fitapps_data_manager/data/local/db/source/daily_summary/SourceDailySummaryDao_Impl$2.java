/*
 * Binds one summary to an insert that, on a key or uniqueness conflict, deletes the existing row
 * and stores this one in its place.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SourceDailySummaryDao_Impl$2 extends EntityInsertionAdapter<SourceDailySummaryEntity> {

    @Override
    public final void bind(SupportSQLiteStatement _stmt, SourceDailySummaryEntity obj) {
        SourceDailySummaryEntity sourceDailySummaryEntity = (SourceDailySummaryEntity) obj;
        // This uses the same bind order as the ignore adapter (date, source, steps) to match the
        // column list; the two SQL texts differ only in their conflict clause.
        _stmt.bindString(1, sourceDailySummaryEntity.date);
        _stmt.bindString(2, sourceDailySummaryEntity.source);
        _stmt.bindLong(3, sourceDailySummaryEntity.steps);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `source_daily_summary` (`date`,`source`,`steps`) VALUES (?,?,?)";
    }

    public SourceDailySummaryDao_Impl$2(RoomDatabase __db) {
        super(__db);
    }
}
