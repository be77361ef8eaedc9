/*
 * Builds a coroutine block that passes requested-orientation values to
 * RequestedOrientationCollector for the fragment. When limited is set, collection ends after the
 * first value is applied.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

class RequestedOrientationCollectionBlock(
    private val flow: Flow<Int>,
    private val limited: Boolean,
    private val fragment: WorkoutTrackerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val collected = if (limited) flow.take(1) else flow
        collected.collect(RequestedOrientationCollector(fragment))
    }
}
