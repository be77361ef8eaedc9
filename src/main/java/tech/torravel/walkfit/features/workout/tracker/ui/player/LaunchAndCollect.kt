/*
 * Feeds a flow's values into a WorkoutPlayerViewModelCollector built around the given view model,
 * suspending until the flow completes, or after one value when limited.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

internal suspend fun <T> launchAndCollect(
    flow: Flow<T>,
    limited: Boolean,
    viewModel: WorkoutPlayerViewModel,
) {
    // When limited, only the first emitted value is collected.
    val source = if (limited) flow.take(1) else flow
    source.collect(WorkoutPlayerViewModelCollector(viewModel))
}
