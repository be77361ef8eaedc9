package tech.torravel.walkfit.data.workout.db.audio_track

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

@Suppress("UNCHECKED_CAST")
class AudioTrackDao_Impl(private val `__db`: PersistenceDatabase_Impl) : AudioTrackDao() {
  private val __insertionAdapterOfAudioTrackEntity:
      EntityInsertionAdapter<AudioTrackEntity>
  
  private val __replaceAdapterOfAudioTrackEntity:
      EntityInsertionAdapter<AudioTrackEntity>
  
  private val __updateAdapterOfAudioTrackEntity:
      EntityDeletionOrUpdateAdapter<AudioTrackEntity>
  
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfAudioTrackEntity = object :
        EntityInsertionAdapter<AudioTrackEntity>(__db) {
      // OR IGNORE leaves an existing row with the same (category, key) untouched, so the new name
      // and url are dropped.
      public override fun b(): String =
          "INSERT OR IGNORE INTO `audio_tracks` (`category`,`key`,`name`,`url`) VALUES (?,?,?,?)"

      // Bind indexes 1–4 follow the column list order: category, key, name, url.
      public override fun d(statement: SupportSQLiteStatement, entity: AudioTrackEntity) {
        statement.d1(1, entity.category)
        statement.d1(2, entity.key)
        statement.d1(3, entity.name)
        statement.d1(4, entity.url)
      }
    }
    this.__replaceAdapterOfAudioTrackEntity = object :
        EntityInsertionAdapter<AudioTrackEntity>(__db) {
      // OR REPLACE removes a row with the same (category, key) first, then writes the new values.
      public override fun b(): String =
          "INSERT OR REPLACE INTO `audio_tracks` (`category`,`key`,`name`,`url`) VALUES (?,?,?,?)"

      public override fun d(statement: SupportSQLiteStatement, entity: AudioTrackEntity) {
        statement.d1(1, entity.category)
        statement.d1(2, entity.key)
        statement.d1(3, entity.name)
        statement.d1(4, entity.url)
      }
    }
    this.__updateAdapterOfAudioTrackEntity = object :
        EntityDeletionOrUpdateAdapter<AudioTrackEntity>(__db) {
      // The WHERE clause matches on the entity's own category and key. An update therefore cannot
      // change the primary key; it only rewrites the row already holding those values.
      public override fun b(): String =
          "UPDATE OR ABORT `audio_tracks` SET `category` = ?,`key` = ?,`name` = ?,`url` = ? WHERE `category` = ? AND `key` = ?"

      public override fun d(statement: SupportSQLiteStatement, entity: AudioTrackEntity) {
        statement.d1(1, entity.category)
        statement.d1(2, entity.key)
        statement.d1(3, entity.name)
        statement.d1(4, entity.url)
        // Placeholders 5 and 6 repeat the key fields for the WHERE clause.
        statement.d1(5, entity.category)
        statement.d1(6, entity.key)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun b(): String {
        // `trimMargin` keeps the surrounding blank lines, which SQLite treats as whitespace.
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

  public override suspend fun insert(item: AudioTrackEntity): Long = CoroutinesRoom.b(__db,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.c()
      // The `finally` makes `__db.l()` run even when the write throws. `__db.q()` is skipped in
      // that case.
      try {
        val _result: Long = __insertionAdapterOfAudioTrackEntity.f(item)
        __db.q()
        return _result
      } finally {
        __db.l()
      }
    }
  })

  public override suspend fun insertAll(item: List<AudioTrackEntity>): List<Long> =
      CoroutinesRoom.b(__db, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.c()
      try {
        val _result: List<Long> = __insertionAdapterOfAudioTrackEntity.g(item)
        __db.q()
        return _result
      } finally {
        __db.l()
      }
    }
  })

  public override suspend fun replaceAll(item: List<AudioTrackEntity>): List<Long> =
      CoroutinesRoom.b(__db, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.c()
      try {
        val _result: List<Long> = __replaceAdapterOfAudioTrackEntity.g(item)
        __db.q()
        return _result
      } finally {
        __db.l()
      }
    }
  })

  public override suspend fun update(item: AudioTrackEntity): Unit = CoroutinesRoom.b(__db,
      object : Callable<Unit> {
    public override fun call() {
      __db.c()
      try {
        __updateAdapterOfAudioTrackEntity.e(item)
        __db.q()
      } finally {
        __db.l()
      }
    }
  })

  public override suspend fun updateAll(item: ArrayList<AudioTrackEntity>): Unit =
      CoroutinesRoom.b(__db, object : Callable<Unit> {
    public override fun call() {
      __db.c()
      try {
        __updateAdapterOfAudioTrackEntity.f(item)
        __db.q()
      } finally {
        __db.l()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.b(__db,
      object : Callable<Unit> {
    public override fun call() {
      // The statement is obtained outside both `try` blocks, so the outer `finally` passes it back
      // through `c(_stmt)` even if the delete fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.a()
      try {
        __db.c()
        try {
          _stmt.f0()
          __db.q()
        } finally {
          __db.l()
        }
      } finally {
        __preparedStmtOfDeleteAll.c(_stmt)
      }
    }
  })

  public override suspend fun getAll(): List<AudioTrackEntity> {
    // The query takes 0 arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.c(0, """
        |
        |        SELECT `audio_tracks`.`category` AS `category`, `audio_tracks`.`key` AS `key`, `audio_tracks`.`name` AS `name`, `audio_tracks`.`url` AS `url` 
        |        FROM audio_tracks
        |    
        """.trimMargin())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.c(__db, false, _cancellationSignal,
        object : Callable<List<AudioTrackEntity>> {
      public override fun call(): List<AudioTrackEntity> {
        val _cursor: Cursor = DBUtil.b(__db, _statement, false)
        try {
          // Sizing the list to the cursor count avoids regrowth. An empty table gives an empty
          // list.
          val _result: MutableList<AudioTrackEntity> = ArrayList<AudioTrackEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AudioTrackEntity
            val _tmpCategory: String
            // Columns are read by index 0–3 in SELECT order, so reordering the SELECT silently
            // swaps fields.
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
          // The cursor is closed even if building an entity throws.
          _cursor.close()
          _statement.e()
        }
      }
    })
  }

  public companion object {
    public const val version: Int = 0
  }
}
