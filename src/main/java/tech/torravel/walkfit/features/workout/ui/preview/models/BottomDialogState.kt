/*
 * Models the preview's bottom dialog as exactly one of three cases: workout info with a title and
 * description, an open-settings prompt, or download progress.
 */
package tech.torravel.walkfit.features.workout.ui.preview.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
sealed interface BottomDialogState {

    @Immutable
    data class WorkoutInfo(
        val title: String,
        val description: String
    ) : BottomDialogState

    @Immutable
    data object OpenSettings : BottomDialogState

    @Immutable
    data class DownloadInfo(
        val downloadedAmount: Int,
        val totalAmount: Int
    ) : BottomDialogState {

        /**
         * This is computed once at construction and is not part of equals. A total of zero or less
         * gives 0, so the code never divides by zero. For example, 3 of 4 gives 0.75 × 100 = 75,
         * and 1 of 3 gives 33.3, which is truncated to 33.
         */
        val progressPercent = totalAmount.takeIf { it > 0 }
            ?.let { downloadedAmount / totalAmount.toFloat() * 100 }?.toInt() ?: 0
    }

}
