/*
 * Models what a bottom dialog shows: either download progress, or a workout's title and
 * description.
 */
package tech.torravel.walkfit.features.workout.preview.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
internal sealed interface BottomDialogState {

    @Immutable
    data class DownloadInfo(
        val downloadedAmount: Int,
        val totalAmount: Int,
    ) : BottomDialogState {
        /**
         * Truncated whole-number percent: 3 of 8 gives 37.5, stored as 37; a total of zero or less
         * yields 0 instead of dividing.
         */
        val percent = totalAmount.takeIf { it > 0 }
            ?.let { downloadedAmount.toFloat() / it * 100 }
            ?.toInt() ?: 0
    }

    @Immutable
    data class WorkoutInfo(
        val title: String,
        val description: String,
    ) : BottomDialogState
}
