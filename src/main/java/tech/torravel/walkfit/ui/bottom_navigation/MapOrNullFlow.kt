package tech.torravel.walkfit.ui.bottom_navigation

import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Преобразует Flow<[WeakReference]> в Flow<T?>, разыменовывая каждую ссылку.
 * Для `null` и очищенных ссылок передаётся `null`
 */
fun <T : Any> Flow<WeakReference<T?>?>.mapOrNullFlow(): Flow<T?> = flow {
    // Here `this` is the collector of the new flow. Each upstream element is unwrapped and emitted
    // in order, once per collection.
    collect(WeakReferenceCollector(collector = this))
}
