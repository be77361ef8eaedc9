/*
 * Callable behind replaceAllAndReturnIds: it passes the list to insertOrReplaceAdapter in one
 * transaction and returns the resulting Longs. Rows that conflict with an entity are replaced.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ActivityDao_Impl$9 implements Callable {
    public final ActivityDao_Impl dao;
    public final List<ActivityEntity> list;

    public ActivityDao_Impl$9(ActivityDao_Impl dao, ArrayList<ActivityEntity> list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            final List<Long> _result;
            _result = dao.insertOrReplaceAdapter.insertAndReturnIdsList(list);
            // Committed only after the whole list is processed. Any failure leaves the table as it
            // was before the call.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
