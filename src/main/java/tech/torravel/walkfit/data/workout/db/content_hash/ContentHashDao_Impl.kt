package tech.torravel.walkfit.data.workout.db.content_hash

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import tech.torravel.walkfit.data.main.db.PersistenceDatabase_Impl

@Suppress("UNCHECKED_CAST")
class ContentHashDao_Impl(
    val __db: PersistenceDatabase_Impl,
) : ContentHashDao() {
    /**
     * INSERT OR IGNORE: if the key already exists, the stored hash is kept and this entity is
     * dropped.
     */
    override suspend fun insertIgnore(entity: ContentHashEntity): Long {
        return CoroutinesRoom.b(
            __db,
            Callable<Long> {
                __db.c()
                // l() sits in finally, so it runs even if the insert throws. q() is reached only
                // after the insert returns normally.
                try {
                    val result = __insertAdapterOfContentHashEntity.f(entity)
                    __db.q()
                    result
                } finally {
                    __db.l()
                }
            },
        )
    }

    override suspend fun insertIgnoreAll(entities: List<ContentHashEntity>): List<Long> {
        return CoroutinesRoom.b(
            __db,
            Callable<List<Long>> {
                __db.c()
                try {
                    val result = __insertAdapterOfContentHashEntity.g(entities)
                    __db.q()
                    result
                } finally {
                    __db.l()
                }
            },
        )
    }

    /**
     * INSERT OR REPLACE: an existing row with the same key is overwritten, so the new hash wins.
     */
    override suspend fun insertReplace(entity: ContentHashEntity): Long {
        return CoroutinesRoom.b(
            __db,
            Callable<Long> {
                __db.c()
                try {
                    val result = __insertAdapterOfContentHashEntity_1.f(entity)
                    __db.q()
                    result
                } finally {
                    __db.l()
                }
            },
        )
    }

    /**
     * The key is bound both as the new value and in WHERE, so only the hash can change. An entity
     * whose key has no row updates nothing.
     */
    override suspend fun update(entity: ContentHashEntity) {
        return CoroutinesRoom.b(
            __db,
            Callable<Unit> {
                __db.c()
                try {
                    __updateAdapterOfContentHashEntity.e(entity)
                    __db.q()
                } finally {
                    __db.l()
                }
            },
        )
    }

    override suspend fun updateAll(entities: ArrayList<ContentHashEntity>) {
        return CoroutinesRoom.b(
            __db,
            Callable<Unit> {
                __db.c()
                try {
                    __updateAdapterOfContentHashEntity.f(entities)
                    __db.q()
                } finally {
                    __db.l()
                }
            },
        )
    }

    override suspend fun getHashByKey(key: String): String? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.c(
            1,
            """
        SELECT hash 
        FROM content_hash 
        WHERE `key` = ?
    """,
        )
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, key)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // false is passed as the inTransaction flag. The CancellationSignal lets the query stop if
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            Callable<String?> {
                val _cursor: Cursor = DBUtil.b(__db, _statement, false)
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
                    // The cursor is closed in finally, so it is released even when reading fails.
                    _cursor.close()
                    _statement.e()
                }
            },
        )
    }

    val __insertAdapterOfContentHashEntity: EntityInsertionAdapter<ContentHashEntity> =
        object : EntityInsertionAdapter<ContentHashEntity>(__db) {
            override fun b() = "INSERT OR IGNORE INTO `content_hash` (`key`,`hash`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ContentHashEntity) {
                statement.bindString(1, entity.key)
                statement.bindString(2, entity.hash)
            }
        }

    val __insertAdapterOfContentHashEntity_1:
        EntityInsertionAdapter<ContentHashEntity> = object :
        EntityInsertionAdapter<ContentHashEntity>(__db) {
        override fun b() = "INSERT OR REPLACE INTO `content_hash` (`key`,`hash`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ContentHashEntity) {
            statement.bindString(1, entity.key)
            statement.bindString(2, entity.hash)
        }
    }

    val __updateAdapterOfContentHashEntity: EntityDeletionOrUpdateAdapter<ContentHashEntity>
            = object : EntityDeletionOrUpdateAdapter<ContentHashEntity>(__db) {
        // UPDATE OR ABORT: a constraint conflict aborts the statement.
        override fun b() = "UPDATE OR ABORT `content_hash` SET `key` = ?,`hash` = ? WHERE `key` = ?"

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
