package tech.torravel.fitapps_compose_foundation.value_picker

import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.launch

/**
 * Snaps the centered item into place when the picker is not scrolling, and cancels a pending
 * snap while it scrolls.
 */
@Suppress("unused", "unchecked_cast")
internal class ValuePickerSnapToItemAction(
    private val scrollableState: ScrollableState,
    private val state: ValuePickerStateImpl<*>
) : () -> Unit {

    override fun invoke() {
        when {
            scrollableState.isScrollInProgress -> {
                // Only cancel any pending snap while the picker is scrolling.
                state.snapJob?.cancel()
            }

            else -> {
                // Snap the currently centered item into place.
                val targetIndex = state.centeredIndex()
                // A value of -1 means there is no centered item, so nothing is snapped.
                if (targetIndex != -1) {
                    // The earlier snap is cancelled first so only one animation drives the offset
                    // at a time.
                    state.snapJob?.cancel()
                    state.snapJob = state.scope.launch {
                        state.animateToItem(targetIndex)
                    }
                }
            }
        }
    }
}
