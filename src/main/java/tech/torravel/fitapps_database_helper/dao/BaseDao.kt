package tech.torravel.fitapps_database_helper.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Insert and update for one entity type. Inserts skip rows whose key already exists; [save] and
 * [saveAll] insert new rows and update the existing ones.
 */
abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAll(obj: List<T>): List<Long>

    @Update
    abstract suspend fun update(obj: T)

    @Update
    abstract suspend fun updateAll(obj: ArrayList<T>)

    open suspend fun save(obj: T) {
        if (insert(obj) == -1L) update(obj)
    }

    open suspend fun saveAll(obj: List<T>) {
        val ids = insertAll(obj)
        val existing = obj.filterIndexedTo(ArrayList()) { index, _ -> ids[index] == -1L }
        if (existing.isNotEmpty()) updateAll(existing)
    }
}
