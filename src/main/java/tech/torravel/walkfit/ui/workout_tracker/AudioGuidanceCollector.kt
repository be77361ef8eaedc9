/*
 * Mirrors each emitted audio guidance flag onto the secondary image's selected state. If the
 * collecting coroutine is no longer active, ensureActive throws a cancellation exception before
 * the view is touched.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class AudioGuidanceCollector(
    val fragment: WorkoutTrackerFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        currentCoroutineContext().ensureActive()
        val isAudioGuidanceEnabled = value
        fragment.binding.secondaryImage.isSelected = isAudioGuidanceEnabled
    }
}
