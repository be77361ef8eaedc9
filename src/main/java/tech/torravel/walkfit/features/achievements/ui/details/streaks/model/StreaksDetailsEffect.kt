/*
 * Sealed MviEffect variants for the streaks details screen, so a handler can match them
 * exhaustively; each carries only its own payload, from a duration with a date to an award type,
 * or nothing.
 */
package tech.torravel.walkfit.features.achievements.ui.details.streaks.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.awards.AwardType

@Immutable
internal sealed interface StreaksDetailsEffect : MviEffect {

    @Immutable
    data class ShareCurrentAchievements(
        val duration: Int,
        val achievedDate: LocalDate,
    ) : StreaksDetailsEffect

    @Immutable
    data class OpenAchievementsAchievementLocked(
        val type: AwardType,
    ) : StreaksDetailsEffect

    /**
     * Carries a date besides the type, which the locked variant does not.
     */
    @Immutable
    data class OpenAchievementsAchievementUnlocked(
        val type: AwardType,
        val date: LocalDate,
    ) : StreaksDetailsEffect

    @Immutable
    data object OpenAllMyWins : StreaksDetailsEffect
}
