/*
 * Screen state for the indoor summary: Initial holds nothing yet, while Data holds the workout's
 * name, date and time, length, calories and step count.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary.model

import androidx.compose.runtime.Immutable
import java.time.LocalDateTime
import kotlin.time.Duration
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface IndoorSummaryState : MviState {

    @Immutable
    data object Initial : IndoorSummaryState

    @Immutable
    data class Data(
        val workoutName: String,
        val dateTime: LocalDateTime,
        val duration: Duration,
        val calories: Int,
        val steps: Int,
    ) : IndoorSummaryState
}
