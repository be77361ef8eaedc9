/*
 * Inputs to the indoor summary screen: two lifecycle signals, two user clicks, and DataUpdated,
 * which delivers a new history record to the handler.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.history.activities.HistoryActivity

@Immutable
sealed interface IndoorSummaryEvent : MviEvent {

    @Immutable
    data object SetUp : IndoorSummaryEvent

    @Immutable
    data object ScreenLoad : IndoorSummaryEvent

    @Immutable
    data object RestartWorkoutClick : IndoorSummaryEvent

    @Immutable
    data object NavigateBackClick : IndoorSummaryEvent

    /**
     * This is the only event that carries a payload, so every change in the shown activity has to
     * arrive through it.
     */
    @Immutable
    data class DataUpdated(val historyActivity: HistoryActivity) : IndoorSummaryEvent
}
