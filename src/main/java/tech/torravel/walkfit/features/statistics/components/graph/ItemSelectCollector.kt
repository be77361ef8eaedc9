/*
 * Starts and stops drag-based item selection as a Boolean flow emits. Each emission cancels the
 * job held in the shared jobRef. A true value then launches detectItemSelectDrag in scope with the
 * stored arguments and stores that job in jobRef.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class ItemSelectCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val pointerScope: PointerInputScope,
    private val selectedItems: ArrayList<SelectableGraphItem>,
    private val items: PersistentList<SelectableGraphItem>,
    private val selected: MutableState<Graphable?>,
    private val threshold: Float,
    private val pressed: State<Float>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Cancelling first means a repeated true replaces the running detector instead of stacking
        // a second one.
        jobRef.element?.cancel()
        if (value) {
            jobRef.element = scope.launch {
                pointerScope.detectItemSelectDrag(selectedItems, items, selected, threshold, pressed)
            }
        }
    }
}
