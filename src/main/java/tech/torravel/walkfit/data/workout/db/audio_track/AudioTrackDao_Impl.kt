/*
 * Implements `AudioTrackDao` on Room. The `init` block builds three statement adapters and one
 * shared delete statement, and all of them are bound to the same database and reused on every
 * call. Each write method runs through `CoroutinesRoom.execute` with the transaction flag set.
 * Inside, it begins a transaction, calls an adapter, marks the transaction successful and always
 * ends it, so a throw rolls the write back. `getAll` takes a non-transactional path with a
 * cancellation signal and maps the cursor columns by position into entities.
 */
package tech.torravel.walkfit.data.workout.db.audio_track

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

@Suppress("UNCHECKED_CAST")
class AudioTrackDao_Impl(private val `__db`: PersistenceDatabase_Impl) : AudioTrackDao() {
  /**
   * Adapter used by `insert` and `insertAll`. A row whose (category, key) pair already exists is
   * skipped and not overwritten.
   */
  private val __insertionAdapterOfAudioTrackEntity:
      EntityInsertionAdapter<AudioTrackEntity>
  
  /**
   * Adapter used only by `replaceAll`. An existing row with the same (category, key) is replaced
   * by the new one.
   */
  private val __replaceAdapterOfAudioTrackEntity:
      EntityInsertionAdapter<AudioTrackEntity>
  
  /**
   * Adapter used by `update` and `updateAll`. It finds the target row by the entity's own category
   * and key.
   */
  private val __updateAdapterOfAudioTrackEntity:
      EntityDeletionOrUpdateAdapter<AudioTrackEntity>
  
  /**
   * Delete statement shared across calls. Each call acquires it and must release it.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfAudioTrackEntity = object :
        EntityInsertionAdapter<AudioTrackEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `audio_tracks` (`category`,`key`,`name`,`url`) VALUES (?,?,?,?)"

      // Bind indices start at 1 and follow the order of the column list in the query.
      public override fun bind(statement: SupportSQLiteStatement, entity: AudioTrackEntity) {
        statement.bindString(1, entity.category)
        statement.bindString(2, entity.key)
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.url)
      }
    }
    this.__replaceAdapterOfAudioTrackEntity = object :
        EntityInsertionAdapter<AudioTrackEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `audio_tracks` (`category`,`key`,`name`,`url`) VALUES (?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: AudioTrackEntity) {
        statement.bindString(1, entity.category)
        statement.bindString(2, entity.key)
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.url)
      }
    }
    this.__updateAdapterOfAudioTrackEntity = object :
        EntityDeletionOrUpdateAdapter<AudioTrackEntity>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `audio_tracks` SET `category` = ?,`key` = ?,`name` = ?,`url` = ? WHERE `category` = ? AND `key` = ?"

      // Positions 5 and 6 fill the WHERE clause with the same values as the first two SET values.
      // For example, ("music", "a1", "Song", "u2") sets the name and url of row music/a1. Because
      // of this, an update can never move a row to a new key, and an entity whose key is absent
      // changes no row.
      public override fun bind(statement: SupportSQLiteStatement, entity: AudioTrackEntity) {
        statement.bindString(1, entity.category)
        statement.bindString(2, entity.key)
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.url)
        statement.bindString(5, entity.category)
        statement.bindString(6, entity.key)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // `trimMargin` removes the `|` prefixes, leaving the same DELETE statement as the one
        // declared on the abstract method.
        val _query: String = """
        |
        |        DELETE 
        |        FROM audio_tracks
        |    
        """.trimMargin()
        return _query
      }
    }
  }

  /**
   * Returns the new rowid. An ignored duplicate inserts nothing, and the insert statement then
   * reports -1.
   */
  public override suspend fun insert(item: AudioTrackEntity): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      // The `finally` makes `__db.endTransaction()` run even when the write throws. `__db.setTransactionSuccessful()` is skipped in
      // that case.
      try {
        val _result: Long = __insertionAdapterOfAudioTrackEntity.insertAndReturnId(item)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list is written in one transaction, so an exception on any item rolls back every
   * item. Ids come back in input order, and an empty list gives an empty result.
   */
  public override suspend fun insertAll(item: List<AudioTrackEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfAudioTrackEntity.insertAndReturnIdsList(item)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Has no `override`, so it can be called only through the `AudioTrackDao_Impl` type. All rows
   * are replaced within one transaction.
   */
  public suspend fun replaceAll(item: List<AudioTrackEntity>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __replaceAdapterOfAudioTrackEntity.insertAndReturnIdsList(item)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(item: AudioTrackEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // `handle` returns the number of changed rows, but that count is discarded here, so a
        // missing row goes unnoticed.
        __updateAdapterOfAudioTrackEntity.handle(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All items are updated in one transaction, so one failure undoes the whole batch.
   */
  public override suspend fun updateAll(item: ArrayList<AudioTrackEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfAudioTrackEntity.handleMultiple(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction, and the outer `finally` releases it even
      // if beginning or ending the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Releasing the statement lets the next `deleteAll` reuse the compiled statement.
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  public override suspend fun getAll(): List<AudioTrackEntity> {
    // The second argument is the bind-argument count, which is 0 because the query has no
    // placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("""
        |
        |        SELECT `audio_tracks`.`category` AS `category`, `audio_tracks`.`key` AS `key`, `audio_tracks`.`name` AS `name`, `audio_tracks`.`url` AS `url` 
        |        FROM audio_tracks
        |    
        """.trimMargin(), 0)
    // Cancelling the calling coroutine triggers this signal, which lets the running query be
    // aborted.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // `false` runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<AudioTrackEntity>> {
      public override fun call(): List<AudioTrackEntity> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // The list is pre-sized to the row count, so adding rows never has to grow it.
          val _result: MutableList<AudioTrackEntity> = ArrayList<AudioTrackEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AudioTrackEntity
            val _tmpCategory: String
            // The indices 0–3 rely on the column order of the SELECT above, and reordering the
            // select list would swap the fields.
            _tmpCategory = _cursor.getString(0)
            val _tmpKey: String
            _tmpKey = _cursor.getString(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(3)
            _item = AudioTrackEntity(_tmpCategory,_tmpKey,_tmpName,_tmpUrl)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the query released even when mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    public const val version: Int = 0
  }
}
