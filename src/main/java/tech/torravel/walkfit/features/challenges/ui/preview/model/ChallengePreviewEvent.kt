/*
 * Defines the challenge preview screen's inputs: screen lifecycle signals (ScreenLoaded, SetUp),
 * two button clicks, and a DataUpdated snapshot bundling the user, an optional active challenge
 * and the current date.
 */
package tech.torravel.walkfit.features.challenges.ui.preview.model

import androidx.compose.runtime.Immutable

import java.time.LocalDate

import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.user.User

@Immutable
sealed interface ChallengePreviewEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : ChallengePreviewEvent

    /**
     * activeChallenge is nullable, so any handler of this event has to cover the case where no
     * challenge info is present.
     */
    @Immutable
    data class DataUpdated(
        val user: User,
        val activeChallenge: ActiveChallengeInfo?,
        val currentDate: LocalDate,
    ) : ChallengePreviewEvent {
        @Immutable
        data class ActiveChallengeInfo(
            val challenge: Challenge,
            val progress: ChallengeProgress,
            val dailyGoals: List<*>?,
        )
    }

    @Immutable
    data object SeeWorkoutsClick : ChallengePreviewEvent

    @Immutable
    data object JoinClick : ChallengePreviewEvent

    @Immutable
    data object SetUp : ChallengePreviewEvent
}
