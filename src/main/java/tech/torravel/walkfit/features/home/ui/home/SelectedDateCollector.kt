/*
 * Writes each emitted value into the view model's selectedDateFlow as a LocalDate, after
 * ensureActive throws CancellationException if the collecting coroutine was cancelled.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedDateCollector<in T>(
    private val viewModel: HomeViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        currentCoroutineContext().ensureActive()
        viewModel.selectedDateFlow.value = value as LocalDate
    }
}
