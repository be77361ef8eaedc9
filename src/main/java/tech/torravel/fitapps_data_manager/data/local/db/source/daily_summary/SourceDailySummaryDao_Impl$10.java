/*
 * Updates a whole list of summaries through updateAdapter in one call and yields Unit.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class SourceDailySummaryDao_Impl$10 implements Callable {

    public final SourceDailySummaryDao_Impl dao;
    public final List items;

    public SourceDailySummaryDao_Impl$10(SourceDailySummaryDao_Impl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        SourceDailySummaryDao_Impl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            // The list passed in goes on as a Collection; r() is reached only if the update of
            // every item returns, while h() in the finally runs on both the success and the
            // failure path.
            dao.updateAdapter.handleMultiple((Collection) items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
