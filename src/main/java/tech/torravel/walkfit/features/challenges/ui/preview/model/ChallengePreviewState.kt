/*
 * Models the challenge preview screen's UI state: Initial carries nothing, while Data holds the
 * challenge type, gender flow flag, join button state, active flag and two optional sections for
 * progress and the calendar.
 */
package tech.torravel.walkfit.features.challenges.ui.preview.model

import androidx.compose.runtime.Immutable

import java.time.LocalDate

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType

@Immutable
sealed interface ChallengePreviewState : MviState {
    @Immutable
    data object Initial : ChallengePreviewState

    @Immutable
    data class Data(
        val type: ChallengeType,
        val isMaleFlow: Boolean,
        val joinButton: ButtonState,
        val isActive: Boolean,
        val progress: ProgressInfo?,
        val calendar: CalendarInfo?,
    ) : ChallengePreviewState {
        @Immutable
        data class ProgressInfo(
            val progress: ChallengeProgress,
            val daysLeft: Int,
        )

        @Immutable
        data class CalendarInfo(
            val days: PersistentList<*>,
            val monthDate: ImmutableHolder<LocalDate>,
        )
    }
}
