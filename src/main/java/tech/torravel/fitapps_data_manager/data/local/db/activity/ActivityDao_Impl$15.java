/*
 * Callable behind getActivitiesByDateTime: it turns the 0 or 1 produced by EXISTS into a Boolean.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class ActivityDao_Impl$15 implements Callable {
    public final ActivityDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public ActivityDao_Impl$15(ActivityDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            final Boolean _result;
            if(_cursor.moveToFirst()) {
                // Any nonzero value counts as true. If no row comes back, the branch below falls
                // back to false.
                _result = _cursor.getInt(0) != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is used once, so it is released here.
            statement.release();
        }
    }
}
