package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for source_daily_timestamp_split: inserts skip rows whose (source, timestamp)
 * key exists, updates match on that key, and the outdated delete removes rows before a cutoff.
 */
public final class SourceDailyTimestampSplitDao_Impl extends SourceDailyTimestampSplitDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SourceDailyTimestampSplitEntity> __insertionAdapterOfSourceDailyTimestampSplitEntity;

  private final EntityDeletionOrUpdateAdapter<SourceDailyTimestampSplitEntity> __updateAdapterOfSourceDailyTimestampSplitEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOutdatedData;

  public SourceDailyTimestampSplitDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSourceDailyTimestampSplitEntity = new EntityInsertionAdapter<SourceDailyTimestampSplitEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `source_daily_timestamp_split` (`source`,`timestamp`,`steps`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SourceDailyTimestampSplitEntity entity) {
        statement.bindString(1, entity.source);
        statement.bindLong(2, entity.timestamp);
        statement.bindLong(3, entity.steps);
      }
    };
    this.__updateAdapterOfSourceDailyTimestampSplitEntity = new EntityDeletionOrUpdateAdapter<SourceDailyTimestampSplitEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `source_daily_timestamp_split` SET `source` = ?,`timestamp` = ?,`steps` = ? WHERE `source` = ? AND `timestamp` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SourceDailyTimestampSplitEntity entity) {
        statement.bindString(1, entity.source);
        statement.bindLong(2, entity.timestamp);
        statement.bindLong(3, entity.steps);
        statement.bindString(4, entity.source);
        statement.bindLong(5, entity.timestamp);
      }
    };
    this.__preparedStmtOfDeleteOutdatedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "\n\t\tDELETE FROM source_daily_timestamp_split WHERE timestamp < ?\n\t";
      }
    };
  }

  @Override
  public Object insert(final SourceDailyTimestampSplitEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSourceDailyTimestampSplitEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends SourceDailyTimestampSplitEntity> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSourceDailyTimestampSplitEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final SourceDailyTimestampSplitEntity obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfSourceDailyTimestampSplitEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final ArrayList<SourceDailyTimestampSplitEntity> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfSourceDailyTimestampSplitEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOutdatedData(final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutdatedData.acquire();
        _stmt.bindLong(1, timestamp);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOutdatedData.release(_stmt);
        }
      }
    }, $completion);
  }
}
