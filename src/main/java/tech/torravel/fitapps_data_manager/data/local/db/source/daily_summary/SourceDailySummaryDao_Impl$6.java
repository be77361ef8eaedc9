/*
 * Inserts a list of summaries through the ignore adapter in one call and returns the row ids that
 * the adapter's insertAndReturnIdsList produces.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;


class SourceDailySummaryDao_Impl$6 implements Callable {

    public final SourceDailySummaryDao_Impl dao;
    public final List items;

    public SourceDailySummaryDao_Impl$6(SourceDailySummaryDao_Impl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        List<Long> listBuilder;
        SourceDailySummaryDao_Impl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            // setTransactionSuccessful() follows only a successful insert, and endTransaction() in
            // the finally runs whether it returns or throws; the list is returned once the finally
            // completes.
            listBuilder = dao.insertIgnoreAdapter.insertAndReturnIdsList((List) items);
            roomDatabase.setTransactionSuccessful();
            return listBuilder;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
