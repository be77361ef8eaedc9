/*
 * Dereferences each incoming WeakReference and emits its referent downstream. A null reference or
 * a cleared one becomes null.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

internal class WeakReferenceCollector<T : Any>(
    private val collector: FlowCollector<T?>
) : FlowCollector<WeakReference<T?>?> {
    override suspend fun emit(value: WeakReference<T?>?) {
        collector.emit(value?.get())
    }
}
