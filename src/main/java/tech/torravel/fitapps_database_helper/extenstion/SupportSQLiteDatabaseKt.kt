package tech.torravel.fitapps_database_helper.extenstion

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

// Schema and row helpers for Room migrations.

/** Runs [sql] and calls [readRow] for each row of the result. */
fun SupportSQLiteDatabase.forEachRow(sql: String, readRow: (Cursor) -> Unit) {
    // use closes the cursor even when readRow throws.
    query(sql).use { cursor ->
        while (cursor.moveToNext()) readRow(cursor)
    }
}

fun SupportSQLiteDatabase.queryRows(sql: String, readRow: (Cursor) -> Unit) = forEachRow(sql, readRow)

/**
 * Same as forEachRow, but the lambda gets the cursor as its receiver.
 */
fun SupportSQLiteDatabase.querySelect(sql: String, readRow: Cursor.() -> Unit) = forEachRow(sql) { it.readRow() }

/**
 * defaultValueFromMigration is passed on as isNotNull.
 */
fun SupportSQLiteDatabase.addColumn(
    tableName: String,
    columnName: String,
    columnDefaultValue: Int,
    defaultValueFromMigration: Boolean,
) = addIntColumn(tableName, columnName, columnDefaultValue, defaultValueFromMigration)

/** Adds an INTEGER column; existing rows get [columnValue]. */
fun SupportSQLiteDatabase.addIntColumn(
    tableName: String,
    columnName: String,
    columnValue: Int? = null,
    isNotNull: Boolean = false,
) = addColumnSql(tableName, columnName, "INTEGER", columnValue?.toString(), isNotNull)

fun SupportSQLiteDatabase.addIntegerColumn(tableName: String, columnName: String) =
    addIntColumn(tableName, columnName)

/** Adds a TEXT column; existing rows get [columnValue]. */
fun SupportSQLiteDatabase.addTextColumn(
    tableName: String,
    columnName: String,
    columnValue: String? = null,
    isNotNull: Boolean = false,
) = addColumnSql(tableName, columnName, "TEXT", columnValue?.let { "'" + it.replace("'", "''") + "'" }, isNotNull)

fun SupportSQLiteDatabase.addTextColumnWithDefault(
    tableName: String,
    columnName: String,
    columnValue: String,
    isNotNull: Boolean,
) = addTextColumn(tableName, columnName, columnValue, isNotNull)

/**
 * A text default arrives already quoted, with inner quotes doubled, so it's becomes 'it''s'.
 */
private fun SupportSQLiteDatabase.addColumnSql(
    tableName: String,
    columnName: String,
    type: String,
    defaultSql: String?,
    isNotNull: Boolean,
) {
    // SQLite rejects ADD COLUMN NOT NULL without a non-null default, so NOT NULL is dropped when
    // there is no value. For example, addIntColumn("user", "steps", 0, true) gives ALTER TABLE
    // `user` ADD COLUMN `steps` INTEGER NOT NULL DEFAULT 0.
    val notNull = if (isNotNull && defaultSql != null) " NOT NULL" else ""
    val default = defaultSql?.let { " DEFAULT $it" } ?: ""
    execSQL("ALTER TABLE `$tableName` ADD COLUMN `$columnName` $type$notNull$default")
}

fun SupportSQLiteDatabase.dropTable(tableName: String) = execSQL("DROP TABLE IF EXISTS `$tableName`")

fun SupportSQLiteDatabase.renameTable(fromTableName: String, toTableName: String) =
    execSQL("ALTER TABLE `$fromTableName` RENAME TO `$toTableName`")

/** Renames the table and recreates its indices under the new table name. */
fun SupportSQLiteDatabase.renameTableWithIndexes(fromTableName: String, toTableName: String) {
    // Read before the rename, because the query filters on the old table name.
    val indices = indexSql(fromTableName)
    renameTable(fromTableName, toTableName)
    indices.forEach { (name, sql) ->
        execSQL("DROP INDEX IF EXISTS `$name`")
        // Points the ON clause at the new table and keeps the index name, so ON `a` becomes ON
        // `b`.
        execSQL(sql.replace(Regex("ON\\s+`?$fromTableName`?"), "ON `$toTableName`"))
    }
}

/** Removes a column by rebuilding the table without it (SQLite before 3.35 has no DROP COLUMN). */
fun SupportSQLiteDatabase.dropColumn(tableName: String, columnName: String) =
    rebuildTable(tableName) { columns -> columns.filter { it.name != columnName } }

/** Makes a column nullable, by rebuilding the table without its NOT NULL constraint. */
fun SupportSQLiteDatabase.alterColumn(tableName: String, columnName: String) =
    rebuildTable(tableName) { columns -> columns.map { if (it.name == columnName) it.copy(notNull = false) else it } }

private data class Column(val name: String, val type: String, val notNull: Boolean, val default: String?, val pk: Int)

/**
 * Indices that SQLite creates for UNIQUE or PRIMARY KEY constraints have null sql, so they are
 * left out here.
 */
private fun SupportSQLiteDatabase.indexSql(tableName: String): List<Pair<String, String>> {
    val result = mutableListOf<Pair<String, String>>()
    query("SELECT name, sql FROM sqlite_master WHERE type = 'index' AND tbl_name = ? AND sql IS NOT NULL", arrayOf(tableName))
        .use { while (it.moveToNext()) result += it.getString(0) to it.getString(1) }
    return result
}

private fun SupportSQLiteDatabase.rebuildTable(tableName: String, change: (List<Column>) -> List<Column>) {
    val columns = mutableListOf<Column>()
    query("PRAGMA table_info(`$tableName`)").use {
        while (it.moveToNext()) {
            columns += Column(
                name = it.getString(it.getColumnIndexOrThrow("name")),
                type = it.getString(it.getColumnIndexOrThrow("type")),
                notNull = it.getInt(it.getColumnIndexOrThrow("notnull")) == 1,
                default = it.getString(it.getColumnIndexOrThrow("dflt_value")),
                pk = it.getInt(it.getColumnIndexOrThrow("pk")),
            )
        }
    }
    val newColumns = change(columns)
    val kept = newColumns.map { it.name }
    // Keeps an index only if no removed column appears as a whole word after the first "(". The
    // lookarounds stop a removed column "step" from matching "steps".
    val indices = indexSql(tableName).filter { (_, sql) ->
        columns.none { it.name !in kept && Regex("(?<![\\w$])${Regex.escape(it.name)}(?![\\w$])").containsMatchIn(sql.substringAfter("(")) }
    }
    // Orders the key columns by pk, so a with pk 1 and b with pk 2 give PRIMARY KEY(`a`,`b`).
    val keys = newColumns.filter { it.pk > 0 }.sortedBy { it.pk }.joinToString(",") { "`${it.name}`" }
    // Only the name, type, NOT NULL, DEFAULT and primary key are written into the new table.
    // dflt_value is SQL text and is inserted as written.
    val definitions = newColumns.joinToString(",") { column ->
        "`${column.name}` ${column.type}" +
            (if (column.notNull) " NOT NULL" else "") +
            (column.default?.let { " DEFAULT $it" } ?: "")
    } + (if (keys.isNotEmpty()) ", PRIMARY KEY($keys)" else "")
    // Rows are copied by the names of the kept columns, so a removed column's data is not copied.
    val names = kept.joinToString(",") { "`$it`" }
    // A table "steps" is rebuilt through "steps_rebuild".
    val temp = "${tableName}_rebuild"
    execSQL("CREATE TABLE `$temp` ($definitions)")
    execSQL("INSERT INTO `$temp` ($names) SELECT $names FROM `$tableName`")
    // Dropping the old table also drops its indices, which frees their names to be created again
    // once the rename is done.
    execSQL("DROP TABLE `$tableName`")
    renameTable(temp, tableName)
    indices.forEach { (_, sql) -> execSQL(sql) }
}
