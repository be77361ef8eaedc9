/*
 * Writes one summary through the replace adapter, so a conflicting row is overwritten, and returns
 * the Long from the adapter's f.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

class SourceDailySummaryDao_Impl$7 implements Callable {

    public final SourceDailySummaryDao_Impl dao;

    public final SourceDailySummaryEntity entity;

    public SourceDailySummaryDao_Impl$7(SourceDailySummaryDao_Impl dao, SourceDailySummaryEntity sourceDailySummaryEntity) {
        this.dao = dao;
        this.entity = sourceDailySummaryEntity;
    }

    @Override
    public final Object call() {
        SourceDailySummaryDao_Impl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        Long rowId;
        try {
            // The call shape is the same as the single insert; only the adapter differs, which
            // turns an insert into an overwrite.
            rowId = dao.insertReplaceAdapter.insertAndReturnId(entity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return rowId;
    }
}
