/*
 * Models the screen as either Initial, before any data exists, or Data holding every value the
 * summary shows. Because it is sealed, anything that renders it must handle both cases.
 */
package tech.torravel.walkfit.features.workout.ui.complete.model

import androidx.compose.runtime.Immutable

import java.time.LocalDateTime

import kotlin.time.Duration

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

@Immutable
sealed interface WorkoutCompleteState : MviState {

    @Immutable
    data object Initial : WorkoutCompleteState

    /**
     * A null preview URL, progress increase or feedback option means that value is absent, while
     * date, steps, duration, calories and the animation URI are never null.
     */
    @Immutable
    data class Data(
        val planPreviewUrl: String?,
        val dateTime: LocalDateTime,
        val steps: Int,
        val duration: Duration,
        val calories: Int,
        val progressIncrease: Int?,
        val confettiAnimationUri: String,
        val difficultyOption: FeedbackDifficultyOption?,
        val likeOption: FeedbackLikeOption?,
    ) : WorkoutCompleteState
}
