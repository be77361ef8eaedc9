/*
 * Builds DataStoreValue and DataStoreNonNullValue entries on a preferences DataStore, then reads
 * and writes them under many alias names. Every read waits for the first emission of updates, so
 * it returns what is stored when the call runs. Every write ends in the member save, which runs
 * one DataStore edit with the entry's writer.
 */
package tech.torravel.fitapps_core_android.data_store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

// Building values on a preferences DataStore

fun <T> DataStore<Preferences>.nullableValue(key: Preferences.Key<T>): DataStoreValue<T> = DataStoreValue(this, key)

/**
 * Reads give defaultValue while the key is absent: value(key, 0) reads 0 before any write and 5
 * after save(5).
 */
fun <T> DataStore<Preferences>.value(key: Preferences.Key<T>, defaultValue: T): DataStoreNonNullValue<T> =
    DataStoreNonNullValue(DataStoreValue(this, key), defaultValue)

/**
 * Reads pass the stored value through mapper.fromStore and writes pass it through toStore. With
 * DataStoreMapper.date(), for example, a LocalDate is kept as the Long epoch milliseconds of its
 * start of day.
 */
fun <S, T> DataStore<Preferences>.mappedValue(key: Preferences.Key<S>, mapper: DataStoreMapper<S, T>): DataStoreValue<T> =
    DataStoreValue(this, key, mapper)

fun <T> DataStore<Preferences>.dataStoreValue(key: Preferences.Key<T>): DataStoreValue<T> = nullableValue(key)

fun <S, T> DataStore<Preferences>.dataStoreValue(key: Preferences.Key<S>, mapper: DataStoreMapper<S, T>): DataStoreValue<T> =
    mappedValue(key, mapper)

fun <T> DataStore<Preferences>.dataStoreNonNullValue(key: Preferences.Key<T>, defaultValue: T): DataStoreNonNullValue<T> =
    value(key, defaultValue)

// Reading: the value stored now (null or the default while nothing is stored)

suspend fun <T> DataStoreValue<T>.get(): T? = updates.first()

/**
 * This overload is picked when the receiver's static type is DataStoreNonNullValue. The
 * DataStoreValue overload yields the default too, because updates is overridden.
 */
suspend fun <T> DataStoreNonNullValue<T>.get(): T = updates.first()

suspend fun <T> DataStoreValue<T>.read(): T? = get()

suspend fun <T> DataStoreNonNullValue<T>.read(): T = get()

suspend fun <T> DataStoreValue<T>.readValue(): T? = get()

suspend fun <T> DataStoreNonNullValue<T>.readValue(): T = get()

suspend fun <T> DataStoreValue<T>.getValue(): T? = get()

suspend fun <T> DataStoreNonNullValue<T>.getValue(): T = get()

suspend fun <T> DataStoreValue<T>.first(): T? = get()

suspend fun <T> DataStoreNonNullValue<T>.first(): T = get()

suspend fun <T> DataStoreValue<T>.firstValue(): T? = get()

suspend fun <T> DataStoreValue<T>.awaitValue(): T? = get()

suspend fun <T> DataStoreValue<T>.readNullableValue(): T? = get()

suspend fun <T> DataStoreNonNullValue<T>.currentValue(): T = get()

suspend fun <T> DataStoreNonNullValue<T>.getNonNullValue(): T = get()

suspend fun <T> DataStoreNonNullValue<T>.readNonNullValue(): T = get()

suspend fun <T> DataStoreNonNullValue<T>.getFirstNonNull(): T = get()

suspend fun <T> DataStoreNonNullValue<T>.getFirstOrDefault(): T = get()

// Writing: null removes the entry

suspend fun <T> DataStoreValue<T>.set(value: T?) = save(value)

suspend fun <T> DataStoreValue<T>.setValue(value: T?) = save(value)

/**
 * Here this.save resolves to the member DataStoreValue.save.
 */
suspend fun <T> DataStoreValue<T>.write(value: T?) = this.save(value)

suspend fun <T> DataStoreValue<T>.writeValue(value: T?) = save(value)

suspend fun <T> DataStoreValue<T>.saveValue(value: T?) = save(value)

suspend fun <T> DataStoreValue<T>.update(value: T?) = save(value)

suspend fun <T> DataStoreValue<T>.updateValue(value: T?) = save(value)

suspend fun <T> DataStoreValue<T>.insert(key: T?) = save(key)

/**
 * Removes the entry, so a DataStoreNonNullValue reads its default again.
 */
suspend fun <T> DataStoreValue<T>.clearValue() = save(null)

/**
 * A non-null value always stores an entry, so contains() becomes true even when the value equals
 * the default.
 */
suspend fun <T> DataStoreNonNullValue<T>.saveNonNullValue(value: T) = save(value)

suspend fun <T> DataStoreNonNullValue<T>.setNonNullValue(value: T) = save(value)

suspend fun <T> DataStoreNonNullValue<T>.writeNonNullValue(value: T) = save(value)

suspend fun <T> DataStoreValue<T>.save(value: T?) = write(value)
