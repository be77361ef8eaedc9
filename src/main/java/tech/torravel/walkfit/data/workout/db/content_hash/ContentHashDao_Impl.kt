/*
 * Runs Room operations on the content_hash table through CoroutinesRoom.execute. Each write wraps
 * one adapter call in an explicit transaction: setTransactionSuccessful is reached only if that
 * call returns, so endTransaction in finally either commits or rolls back. The read binds the key
 * into a pooled RoomSQLiteQuery and takes the first column of the first row. Three adapter fields,
 * built from __db at construction, hold the SQL and the argument binding for insert-or-ignore,
 * insert-or-replace and update by key.
 */
package tech.torravel.walkfit.data.workout.db.content_hash

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

@Suppress("UNCHECKED_CAST")
class ContentHashDao_Impl(
    val __db: PersistenceDatabase_Impl,
) : ContentHashDao() {
    /**
     * Returns the SQLite rowid, not the key. If the key already exists, nothing is written, the
     * stored hash stays unchanged, and the result is -1.
     */
    override suspend fun insert(entity: ContentHashEntity): Long {
        return CoroutinesRoom.execute(
            __db, true,
            Callable<Long> {
                __db.beginTransaction()
                try {
                    val result = __insertAdapterOfContentHashEntity.insertAndReturnId(entity)
                    __db.setTransactionSuccessful()
                    result
                } finally {
                    __db.endTransaction()
                }
            },
        )
    }

    /**
     * Inserts the whole list in one transaction, so an exception on any row undoes the earlier
     * ones. Ids come back in list order, with -1 for each ignored duplicate key.
     */
    override suspend fun insertAll(entities: List<ContentHashEntity>): List<Long> {
        return CoroutinesRoom.execute(
            __db, true,
            Callable<List<Long>> {
                __db.beginTransaction()
                try {
                    val result = __insertAdapterOfContentHashEntity.insertAndReturnIdsList(entities)
                    __db.setTransactionSuccessful()
                    result
                } finally {
                    __db.endTransaction()
                }
            },
        )
    }

    /**
     * An existing row with the same key is deleted and the new row is inserted, so a duplicate key
     * yields a fresh rowid instead of -1.
     */
    suspend fun insertReplace(entity: ContentHashEntity): Long {
        return CoroutinesRoom.execute(
            __db, true,
            Callable<Long> {
                __db.beginTransaction()
                try {
                    val result = __insertAdapterOfContentHashEntity_1.insertAndReturnId(entity)
                    __db.setTransactionSuccessful()
                    result
                } finally {
                    __db.endTransaction()
                }
            },
        )
    }

    /**
     * The key is bound in both SET and WHERE, so only hash changes. A key with no row updates
     * nothing and raises no error.
     */
    override suspend fun update(entity: ContentHashEntity) {
        return CoroutinesRoom.execute(
            __db, true,
            Callable<Unit> {
                __db.beginTransaction()
                try {
                    __updateAdapterOfContentHashEntity.handle(entity)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            },
        )
    }

    /**
     * A failure on any entity rolls back the whole list.
     */
    override suspend fun updateAll(entities: ArrayList<ContentHashEntity>) {
        return CoroutinesRoom.execute(
            __db, true,
            Callable<Unit> {
                __db.beginTransaction()
                try {
                    __updateAdapterOfContentHashEntity.handleMultiple(entities)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            },
        )
    }

    override suspend fun getHashByKey(key: String): String? {
        // The 1 is the number of arguments the pooled statement takes, matching the single
        // placeholder.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("""
        SELECT hash 
        FROM content_hash 
        WHERE `key` = ?
    """, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, key)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // Passing false runs the read outside a transaction; the signal lets cancelling the
        // coroutine abort the running query.
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            Callable<String?> {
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
                    _result
                } finally {
                    // Done in finally, so the cursor closes and the statement returns to the pool
                    // even when reading throws.
                    _cursor.close()
                    _statement.release()
                }
            },
        )
    }

    val __insertAdapterOfContentHashEntity: EntityInsertionAdapter<ContentHashEntity> =
        object : EntityInsertionAdapter<ContentHashEntity>(__db) {
            // OR IGNORE makes a duplicate key skip the row instead of throwing.
            override fun createQuery() = "INSERT OR IGNORE INTO `content_hash` (`key`,`hash`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ContentHashEntity) {
                statement.bindString(1, entity.key)
                statement.bindString(2, entity.hash)
            }
        }

    val __insertAdapterOfContentHashEntity_1:
        EntityInsertionAdapter<ContentHashEntity> = object :
        EntityInsertionAdapter<ContentHashEntity>(__db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `content_hash` (`key`,`hash`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ContentHashEntity) {
            statement.bindString(1, entity.key)
            statement.bindString(2, entity.hash)
        }
    }

    val __updateAdapterOfContentHashEntity: EntityDeletionOrUpdateAdapter<ContentHashEntity>
            = object : EntityDeletionOrUpdateAdapter<ContentHashEntity>(__db) {
        // OR ABORT makes a constraint failure throw and undo this statement; argument 3 fills the
        // WHERE key.
        override fun createQuery() = "UPDATE OR ABORT `content_hash` SET `key` = ?,`hash` = ? WHERE `key` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ContentHashEntity) {
            statement.bindString(1, entity.key)
            statement.bindString(2, entity.hash)
            statement.bindString(3, entity.key)
        }
    }

    companion object {
        const val DEFAULT_VERSION: Int = 0
    }
}
