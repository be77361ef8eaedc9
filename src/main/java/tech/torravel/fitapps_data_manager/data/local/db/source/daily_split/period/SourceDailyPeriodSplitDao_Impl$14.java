/*
 * Callable behind getPeriodSplits: runs the bound query through DBUtil.b and maps each cursor row
 * to a SourceDailyPeriodSplitEntity in an ArrayList. The finally closes the cursor and calls f on
 * the query, whether mapping succeeds or throws. No matching rows give an empty list, not null.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class SourceDailyPeriodSplitDao_Impl$14 implements Callable {
    public final SourceDailyPeriodSplitDao_Impl dao;
    public final RoomSQLiteQuery query;

    public SourceDailyPeriodSplitDao_Impl$14(SourceDailyPeriodSplitDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase db = dao.db;
        final Cursor _cursor = DBUtil.query(db, query, false);
        try {
            // Indexes are looked up by column name once, before the loop, since SELECT * fixes no
            // column order here.
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            // Sized to the row count, so adding every row needs no regrowth.
            final ArrayList<SourceDailyPeriodSplitEntity> _result = new ArrayList<SourceDailyPeriodSplitEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SourceDailyPeriodSplitEntity _item;
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                final String _tmpDateTime;
                _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                final int _tmpSteps;
                // steps is read as an int, though the insert and update adapters bind it with
                // bindLong.
                _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
                // The constructor takes steps first, then source and date_time, unlike the column
                // order.
                _item = new SourceDailyPeriodSplitEntity(_tmpSteps, _tmpSource, _tmpDateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
