/*
 * Callable behind insertAll: it inserts the whole list through the OR IGNORE adapter in one
 * transaction and returns one id per model, in list order.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

class HistorySplitDao_Impl$6 implements Callable<List<Long>> {
    public final HistorySplitDao_Impl dao;
    public final List models;

    public HistorySplitDao_Impl$6(final HistorySplitDao_Impl dao, final List models) {
        this.dao = dao;
        this.models = models;
    }

    @Override
    public List<Long> call() {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            // One transaction for the batch means a failure partway through undoes the earlier
            // inserts too.
            final List<Long> _result = dao.__insertionAdapterOfHistorySplitEntity.insertAndReturnIdsList(models);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
