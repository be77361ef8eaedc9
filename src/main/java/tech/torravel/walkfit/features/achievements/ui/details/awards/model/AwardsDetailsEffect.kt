/*
 * One-off effects that open a streak achievement, either locked with only its award type or
 * unlocked with its type and a date.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.awards.AwardType

@Immutable
sealed interface AwardsDetailsEffect : MviEffect {

    @Immutable
    data class OpenStreakAchievementLocked(
        val type: AwardType
    ) : AwardsDetailsEffect

    @Immutable
    data class OpenStreakAchievementUnlocked(
        val type: AwardType,
        val date: LocalDate
    ) : AwardsDetailsEffect
}
