/*
 * Builds a coroutine block that passes view modes to ViewModeCollector for the fragment, handling
 * either only the first mode or every mode depending on limited.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

class ViewModeCollectionBlock(
    private val flow: Flow<WorkoutViewMode>,
    private val limited: Boolean,
    private val fragment: WorkoutTrackerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // take(1) stops the upstream after one emission, so in limited mode collect returns once
        // the first mode is applied.
        val collected = if (limited) flow.take(1) else flow
        collected.collect(ViewModeCollector(fragment))
    }
}
