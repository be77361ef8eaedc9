package tech.torravel.fitapps_core_android.data_store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * One entry of a preferences [DataStore], read as [T]. Reads give null while nothing is stored;
 * writing null removes the entry.
 */
open class DataStoreValue<T>(
    val dataStore: DataStore<Preferences>,
    internal val reader: (Preferences) -> T?,
    internal val writer: (MutablePreferences, T?) -> Unit,
) {

    /** The stored value, emitted again each time it changes. */
    open val updates: Flow<T?>
        get() = dataStore.data.map { reader(it) }.distinctUntilChanged()

    open fun updates(): Flow<T?> = updates

    suspend fun save(value: T?) {
        dataStore.edit { writer(it, value) }
    }

    /** Reads the stored value, blocking the calling thread (for migrations and other sync code). */
    open fun blockingGet(): T? = runBlocking { updates.first() }

    companion object {

        operator fun <T> invoke(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): DataStoreValue<T> =
            DataStoreValue(
                dataStore,
                { it[key] },
                { prefs, value -> if (value == null) prefs.remove(key) else prefs[key] = value },
            )

        operator fun <S, T> invoke(
            dataStore: DataStore<Preferences>,
            key: Preferences.Key<S>,
            mapper: DataStoreMapper<S, T>,
        ): DataStoreValue<T> = DataStoreValue(
            dataStore,
            { prefs -> prefs[key]?.let(mapper::fromStore) },
            { prefs, value -> if (value == null) prefs.remove(key) else prefs[key] = mapper.toStore(value) },
        )
    }
}

/**
 * A [DataStoreValue] that reads [defaultValue] while nothing is stored.
 */
class DataStoreNonNullValue<T>(
    val value: DataStoreValue<T>,
    val defaultValue: T,
) : DataStoreValue<T>(
    value.dataStore,
    value.reader,
    value.writer,
) {

    override val updates: Flow<T>
        get() = super.updates.map { it ?: defaultValue }

    override fun updates(): Flow<T> = updates

    override fun blockingGet(): T = super.blockingGet() ?: defaultValue

    suspend fun contains(): Boolean = super.updates.first() != null
}
