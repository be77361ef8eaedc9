/*
 * Gives the DAOs three ways to run SQL on a RoomDatabase. executeUpdate performs a write in a
 * transaction, queryAll reads once, and observeAll returns a Flow that rereads whenever a listed
 * table changes. Reads bind arguments through acquire and build each row with a caller's lambda,
 * usually made from the Cursor getters at the end.
 */
package tech.torravel.walkfit.data.main.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteProgram
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// Shared steps of the DAO implementations' queries: every value is bound as a parameter, by its
// type (null, text, whole number, boolean as 0/1, real).

internal fun SupportSQLiteProgram.bindAll(args: Array<out Any?>) {
    args.forEachIndexed { i, arg ->
        val index = i + 1
        // Types with no branch of their own, such as Short, reach the last case and are bound as
        // their toString text.
        when (arg) {
            null -> bindNull(index)
            is String -> bindString(index, arg)
            is Boolean -> bindLong(index, if (arg) 1L else 0L)
            is Int -> bindLong(index, arg.toLong())
            is Long -> bindLong(index, arg)
            is Float -> bindDouble(index, arg.toDouble())
            is Double -> bindDouble(index, arg)
            else -> bindString(index, arg.toString())
        }
    }
}

/** Runs one write statement in a transaction; returns the number of rows changed. */
internal suspend fun RoomDatabase.executeUpdate(sql: String, vararg args: Any?): Int =
    CoroutinesRoom.execute(this, true, Callable<Int> {
        val statement = compileStatement(sql)
        // The statement is compiled before the transaction begins. The transaction is marked
        // successful only after executeUpdateDelete returns, so a statement that throws is rolled
        // back.
        beginTransaction()
        try {
            statement.bindAll(args)
            val changed = statement.executeUpdateDelete()
            setTransactionSuccessful()
            changed
        } finally {
            // The nested finally still closes the statement if ending the transaction throws.
            try {
                endTransaction()
            } finally {
                statement.close()
            }
        }
    })

private fun <T> RoomDatabase.readAll(statement: RoomSQLiteQuery, row: (Cursor) -> T): List<T> {
    val cursor = query(this, statement, false, null)
    try {
        // The list is sized from cursor.count, and the cursor is closed even if the row lambda
        // throws.
        val result = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) result.add(row(cursor))
        return result
    } finally {
        cursor.close()
    }
}

/**
 * Takes a query object from Room's pool sized to the argument count and binds the arguments
 * immediately, on the caller's thread.
 */
private fun acquire(sql: String, args: Array<out Any?>): RoomSQLiteQuery =
    RoomSQLiteQuery.acquire(sql, args.size).also { it.bindAll(args) }

/** Reads every row of a query once. */
internal suspend fun <T> RoomDatabase.queryAll(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> {
    val statement = acquire(sql, args)
    return CoroutinesRoom.execute(this, false, CancellationSignal(), Callable<List<T>> {
        try {
            readAll(statement, row)
        } finally {
            // Returns the pooled query even when the read or the row mapping fails.
            statement.release()
        }
    })
}

/** Emits every row of a query, again after each write to one of the tables. */
internal fun <T> RoomDatabase.observeAll(
    tables: Array<String>,
    sql: String,
    vararg args: Any?,
    row: (Cursor) -> T,
): Flow<List<T>> {
    // This one bound query is reused each time a change to a listed table makes the flow run
    // again.
    val statement = acquire(sql, args)
    return CoroutinesRoom.createFlow(this, false, tables, Callable<List<T>> { readAll(statement, row) })
}

/**
 * Column lookup throws if the name is absent from the result. The OrNull getters check for SQL
 * NULL first, while the plain getters below read the value without that check.
 */
internal fun Cursor.stringOrNull(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.longOrNull(column: String): Long? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

internal fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))

internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.double(column: String): Double = getDouble(getColumnIndexOrThrow(column))

/**
 * Any non-zero value reads as true, e.g. 2 gives true, matching the 1/0 that bindAll writes.
 */
internal fun Cursor.boolean(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) != 0
