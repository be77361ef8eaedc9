/*
 * Implements IntegrationDao against PersistenceDatabase_Impl, binding each IntegrationEntity as
 * its source text plus connected and selected stored as 1 or 0. Write methods run through
 * CoroutinesRoom.execute and wrap their statement in a begin, commit and end transaction block.
 * Reads either run once with a cancellation signal or become Flows that rerun whenever the
 * integrations table changes. The two insertion adapters differ only in conflict handling: insert
 * and insertAll skip a source already stored, while insertOrReplace and insertOrReplaceAll
 * overwrite it.
 */
package tech.torravel.walkfit.data.integrations.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl
import java.util.concurrent.Callable

@Suppress("unchecked_cast", "RemoveExplicitTypeArguments")
public class IntegrationDao_Impl(
  __db: PersistenceDatabase_Impl,
) : IntegrationDao() {
  /**
   * The database that every adapter, statement and transaction in this class is bound to.
   */
  private val __db: PersistenceDatabase_Impl

  /**
   * Backs insert and insertAll; a duplicate source is skipped, and its returned id is -1.
   */
  private val __insertAdapterOfIntegrationEntity: EntityInsertionAdapter<IntegrationEntity>

  /**
   * Backs insertOrReplace and insertOrReplaceAll; an existing row with the same source is deleted
   * and rewritten, so a duplicate still yields a row id.
   */
  private val __insertAdapterOfIntegrationEntity_1: EntityInsertionAdapter<IntegrationEntity>

  /**
   * Backs update and updateAll, matching rows by their primary key source.
   */
  private val __updateAdapterOfIntegrationEntity: EntityDeletionOrUpdateAdapter<IntegrationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIntegrationEntity = object : EntityInsertionAdapter<IntegrationEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `integrations` (`source`,`connected`,`selected`) VALUES (?,?,?)"

      // Binding order must match the column list in createQuery; booleans become 1 or 0, the form
      // the selected = 1 filter compares against.
      protected override fun bind(statement: SupportSQLiteStatement, entity: IntegrationEntity) {
        statement.bindString(1, entity.source)
        statement.bindLong(2, if (entity.connected) 1L else 0L)
        statement.bindLong(3, if (entity.selected) 1L else 0L)
      }
    }
    this.__insertAdapterOfIntegrationEntity_1 = object : EntityInsertionAdapter<IntegrationEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `integrations` (`source`,`connected`,`selected`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: IntegrationEntity) {
        statement.bindString(1, entity.source)
        statement.bindLong(2, if (entity.connected) 1L else 0L)
        statement.bindLong(3, if (entity.selected) 1L else 0L)
      }
    }
    this.__updateAdapterOfIntegrationEntity = object : EntityDeletionOrUpdateAdapter<IntegrationEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `integrations` SET `source` = ?,`connected` = ?,`selected` = ? WHERE `source` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: IntegrationEntity) {
        statement.bindString(1, entity.source)
        statement.bindLong(2, if (entity.connected) 1L else 0L)
        statement.bindLong(3, if (entity.selected) 1L else 0L)
        // The source is bound both as the new value and as the WHERE key, so an update cannot move
        // a row to another source, and a source not in the table changes nothing.
        statement.bindString(4, entity.source)
      }
    }
  }

  override suspend fun insert(entity: IntegrationEntity): Long {
    // Passing true runs the callable on Room's transaction executor; the explicit begin and end
    // commit only if setTransactionSuccessful is reached, so an exception rolls the insert back.
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertAdapterOfIntegrationEntity.insertAndReturnId(entity)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    }) as Long
  }

  override suspend fun insertAll(list: List<IntegrationEntity>): List<Long> {
    return CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        __db.beginTransaction()
        try {
          // Ids come back in list order, with -1 for each entry whose source was already stored.
          val _result: List<Long> = __insertAdapterOfIntegrationEntity.insertAndReturnIdsList(list)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    }) as List<Long>
  }

  suspend fun insertOrReplace(entity: IntegrationEntity): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertAdapterOfIntegrationEntity_1.insertAndReturnId(entity)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    }) as Long
  }

  suspend fun insertOrReplaceAll(list: List<IntegrationEntity>): List<Long> {
    return CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        __db.beginTransaction()
        try {
          val _result: List<Long> = __insertAdapterOfIntegrationEntity_1.insertAndReturnIdsList(list)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    }) as List<Long>
  }

  override suspend fun update(entity: IntegrationEntity) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle returns the number of rows changed, and that count is dropped here.
          __updateAdapterOfIntegrationEntity.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }) as Unit
  }

  override suspend fun updateAll(list: ArrayList<IntegrationEntity>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // All entities are updated inside the one transaction, so an exception on any of them
          // rolls back every earlier update in the list.
          __updateAdapterOfIntegrationEntity.handleMultiple(list)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }) as Unit
  }

  /**
   * A blocking call; replaceAll invokes it inside its withTransaction block, where the begin and
   * end below nest inside the outer transaction.
   */
  override fun deleteNotIn(sources: ArrayList<String>) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            DELETE ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM integrations")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE source NOT IN (")
    val _inputSize: Int = sources.size
    // Appends one ? per source, comma separated, so three sources give NOT IN (?,?,?). With an
    // empty list nothing is appended, and SQLite treats an empty NOT IN () as true, so every row
    // is deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    // Statement parameters are 1-based, so the first source binds to index 1.
    for (_item: String in sources) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override suspend fun getSelectedSource(): String? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("\n"
          + "            SELECT source"
          + "\n"
          + "            FROM integrations"
          + "\n"
          + "            WHERE selected = 1"
          + "\n"
          + "            LIMIT 1"
          + "\n"
          + "        ", 0)
    // The signal lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        // LIMIT 1 has no ORDER BY, so if several rows are selected, SQLite decides which source is
        // returned.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            // No selected row yields null, the same result as a selected row whose source is null.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is used once, so it is handed back to Room's pool right after the read.
          _statement.release()
        }
      }
    })
  }

  override fun observeSelectedSource(): Flow<String?> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("\n"
          + "            SELECT source"
          + "\n"
          + "            FROM integrations"
          + "\n"
          + "            WHERE selected = 1"
          + "\n"
          + "            LIMIT 1"
          + "\n"
          + "        ", 0)
    // The callable reruns each time a write invalidates the integrations table, producing a new
    // value for collectors.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("integrations"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every rerun reuses the same statement, so it is released only when this callable is
      // garbage collected, not after each query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun observeConnected(source: String): Flow<Boolean> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("\n"
          + "            SELECT connected"
          + "\n"
          + "            FROM integrations"
          + "\n"
          + "            WHERE source = ?"
          + "\n"
          + "            LIMIT 1"
          + "\n"
          + "        ", 1)
    var _argIndex: Int = 1
    // The source is bound once up front, so every rerun of the flow reads the same source.
    _statement.bindString(_argIndex, source)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("integrations"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            // A source with no row reads as not connected, so the flow emits false instead of
            // nothing.
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override suspend fun replaceAll(list: ArrayList<IntegrationEntity>) {
    // withTransaction holds one suspending transaction across the delete and the save, so an
    // exception in saveAll also undoes the delete.
    __db.withTransaction {
      super.replaceAll(list)
    }
  }

  private class PlaceholderCallable : Callable<Unit> {
    public override fun call() {
      throw NullPointerException()
    }

    protected fun finalize() {
      throw NullPointerException()
    }
  }

  public companion object {
    public const val VERSION: Int = 0
  }
}
