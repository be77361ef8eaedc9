/*
 * Writes each emitted Int into a MutableIntState's intValue, first checking that the collecting
 * coroutine is still active so no value lands after cancellation.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ktlint:standard:no-empty-file")
internal class IntStateCollector(
    private val valueState: MutableIntState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        currentCoroutineContext().ensureActive()
        valueState.intValue = value
    }
}
