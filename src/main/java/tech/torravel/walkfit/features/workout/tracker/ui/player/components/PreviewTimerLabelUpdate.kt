/*
 * Recomputes the preview countdown label from the current time and writes it, and the elapsed
 * milliseconds, into shared state.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class PreviewTimerLabelUpdate(
    private val startTime: Long?,
    private val currentTime: Long,
    private val startLabel: String,
    private val endLabel: String,
    private val elapsedState: MutableIntState,
    private val labelState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // A null or non-positive start leaves the previous elapsed value in place.
        if (startTime != null && startTime > 0L) {
            val elapsed = (currentTime - startTime).toInt()
            elapsedState.intValue = if (elapsed < 0) 0 else elapsed
        }

        val elapsed = elapsedState.intValue
        // Branches are checked in order, so 1000 is caught by the second branch first. For
        // example, currentTime 5000 and startTime 2500 give elapsed 2500 and a difference of 2500,
        // so the label is "2".
        labelState.value = when {
            elapsed in 1..1000 -> startLabel
            currentTime - elapsedState.intValue in 1L..1000L -> endLabel
            currentTime - elapsedState.intValue in 1000L..4000L ->
                ((currentTime - elapsedState.intValue) / 1000).toString()
            else -> ""
        }
    }
}
