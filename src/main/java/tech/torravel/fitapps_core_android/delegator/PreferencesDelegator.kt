/*
 * Property delegates that keep values in SharedPreferences. getValue reads through readEntry,
 * which picks the getter from the given KClass; setValue writes through writeEntry, which picks
 * the putter from the value's runtime type. Types other than String, Int, Long, Float, Boolean and
 * sets throw IllegalArgumentException.
 */
package tech.torravel.fitapps_core_android.delegator

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** Reads a typed entry of [preferences]; writing null removes it. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> SharedPreferences.readEntry(key: String, type: KClass<*>, defValue: T?): T? {
    // The typed getters need fallbacks, so presence is checked first. The 0, false and null
    // fallbacks below are never returned for an absent key.
    if (!contains(key)) return defValue
    return when (type) {
        String::class -> getString(key, null)
        Int::class -> getInt(key, 0)
        Long::class -> getLong(key, 0L)
        Float::class -> getFloat(key, 0f)
        Boolean::class -> getBoolean(key, false)
        Set::class -> getStringSet(key, null)
        else -> throw IllegalArgumentException("Unsupported preference type $type")
    } as T?
}

@Suppress("UNCHECKED_CAST")
internal fun SharedPreferences.writeEntry(key: String, value: Any?) = edit {
    // edit applies asynchronously, so the next read sees the value at once, but it reaches disk
    // later.
    when (value) {
        null -> remove(key)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Boolean -> putBoolean(key, value)
        is Set<*> -> putStringSet(key, value as Set<String>)
        else -> throw IllegalArgumentException("Unsupported preference value $value")
    }
}

/** A property kept in [preferences] under [key]; [defValue] while nothing is stored. */
class PreferencesDelegator<T : Any>(
    private val preferences: SharedPreferences,
    private val defValue: T,
    private val key: String,
    private val type: KClass<*>,
) : ReadWriteProperty<Any?, T> {

    /**
     * The trailing ?: defValue keeps the result non-null should a getter return null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = preferences.readEntry(key, type, defValue) ?: defValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = preferences.writeEntry(key, value)
}

/** A property kept in [preferences] under [key]; null while nothing is stored. */
class PreferencesNullableDelegator<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val type: KClass<T>,
) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = preferences.readEntry(key, type, null)

    /**
     * Null removes the key, so the next read gives null again.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) = preferences.writeEntry(key, value)
}
