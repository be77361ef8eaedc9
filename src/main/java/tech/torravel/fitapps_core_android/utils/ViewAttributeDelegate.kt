package tech.torravel.fitapps_core_android.utils

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * A view attribute starting at [initialValue]; [onChanged] runs when a new, different value is
 * set (to invalidate or re-layout the view).
 */
fun <T> viewAttributeDelegate(initialValue: T, onChanged: (() -> Unit)? = null): ReadWriteProperty<Any?, T> =
    Delegates.observable(initialValue) { _, oldValue, newValue ->
        if (oldValue != newValue) onChanged?.invoke()
    }
