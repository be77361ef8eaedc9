/*
 * Callable behind insertAllAndReturnIds: it passes the whole list to insertAdapter in one
 * transaction and returns the resulting list of Longs.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

class ActivityDao_Impl$7 implements Callable {
    public final ActivityDao_Impl dao;
    public final List<? extends ActivityEntity> list;

    public ActivityDao_Impl$7(ActivityDao_Impl dao, List<? extends ActivityEntity> list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            final List<Long> _result;
            _result = dao.insertAdapter.insertAndReturnIdsList(list);
            // A single success mark covers the whole batch, so an exception on any element rolls
            // back all of them.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
