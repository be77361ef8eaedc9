/*
 * Callable behind insert: it inserts one entity through the OR IGNORE adapter inside a transaction
 * and returns the row id from insertAndReturnId.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

class HistorySplitDao_Impl$5 implements Callable<Long> {
    public final HistorySplitDao_Impl dao;
    public final HistorySplitEntity value;

    public HistorySplitDao_Impl$5(final HistorySplitDao_Impl dao, final HistorySplitEntity value) {
        this.dao = dao;
        this.value = value;
    }

    @Override
    public Long call() {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            // The id is captured before the commit; if the insert throws, the transaction rolls
            // back and no id is returned.
            final Long _result = dao.__insertionAdapterOfHistorySplitEntity.insertAndReturnId(value);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
