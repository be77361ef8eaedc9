package tech.torravel.fitapps_core_android.extention

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import kotlin.reflect.KClass

/** The coroutine scope of the fragment's view; cancelled when the view is destroyed. */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

fun Fragment.fragmentScope(): LifecycleCoroutineScope = lifecycleScope

/** Suspends until the lifecycle has reached at least [state]. */
suspend fun Lifecycle.awaitState(state: Lifecycle.State) = withStateAtLeast(state) {}

/** Reads a value of the given type stored under [key], or [defaultValue] when none is stored. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SharedPreferences.readValue(defaultValue: T?, key: String, type: KClass<T>): T? {
    if (!contains(key)) return defaultValue
    return when (type) {
        String::class -> getString(key, null)
        Int::class -> getInt(key, 0)
        Long::class -> getLong(key, 0L)
        Float::class -> getFloat(key, 0f)
        Boolean::class -> getBoolean(key, false)
        else -> throw IllegalArgumentException("Unsupported preference type $type")
    } as T?
}
