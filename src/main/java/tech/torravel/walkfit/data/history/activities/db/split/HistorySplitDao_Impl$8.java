/*
 * Callable behind insertOrReplaceAll: same flow as insertAll, but through the OR REPLACE adapter,
 * so conflicting existing rows are replaced within one transaction.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

class HistorySplitDao_Impl$8 implements Callable<List<Long>> {
    public final HistorySplitDao_Impl dao;
    public final List models;

    public HistorySplitDao_Impl$8(final HistorySplitDao_Impl dao, final List models) {
        this.dao = dao;
        this.models = models;
    }

    @Override
    public List<Long> call() {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            // Uses the _1 adapter; switching to the other insert field would quietly turn
            // replacing into ignoring.
            final List<Long> _result = dao.__insertionAdapterOfHistorySplitEntity_1.insertAndReturnIdsList(models);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
