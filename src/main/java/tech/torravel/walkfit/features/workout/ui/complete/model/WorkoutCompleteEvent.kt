/*
 * Defines every input the workout-complete screen's MVI store can receive as a sealed hierarchy,
 * so a `when` over it can be exhaustive. Lifecycle signals, user clicks and a data payload are
 * each modeled as separate cases.
 */
package tech.torravel.walkfit.features.workout.ui.complete.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

@Immutable
sealed interface WorkoutCompleteEvent : MviEvent {

    /**
     * Carries the finished activity plus display extras in one event; both feedback options, the
     * progress increase and the preview URL may be null.
     */
    @Immutable
    data class DataUpdated(
        val historyActivity: HistoryActivity,
        val difficultyOption: FeedbackDifficultyOption?,
        val likeOption: FeedbackLikeOption?,
        val confettiUri: String,
        val progressIncrease: Int?,
        val previewUrl: String?,
    ) : WorkoutCompleteEvent

    @Immutable
    data object SetUp : WorkoutCompleteEvent

    @Immutable
    data object ScreenLoad : WorkoutCompleteEvent

    @Immutable
    data object CloseClick : WorkoutCompleteEvent

    @Immutable
    data object NavigateBackClick : WorkoutCompleteEvent

    /**
     * Holds the chosen difficulty value itself, so the event alone says what was picked.
     */
    @Immutable
    data class DifficultyOptionChangeClick(
        val option: FeedbackDifficultyOption,
    ) : WorkoutCompleteEvent

    @Immutable
    data class LikeOptionChangeClick(
        val option: FeedbackLikeOption,
    ) : WorkoutCompleteEvent
}
