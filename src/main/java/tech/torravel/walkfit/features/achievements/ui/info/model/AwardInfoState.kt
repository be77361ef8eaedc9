/*
 * Models what the award info screen shows. Initial comes before any data, followed by a locked,
 * unlocked, unlocked streak or multiple awards state. Both unlocked variants carry a confetti flag
 * and an optional animation that may be null.
 */
package tech.torravel.walkfit.features.achievements.ui.info.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.awards.AwardType

@Immutable
sealed interface AwardInfoState : MviState {
    @Immutable
    data object Initial : AwardInfoState

    @Immutable
    data class UnlockedAward(
        val awardType: AwardType,
        val showConfetti: Boolean,
        val awardAnimation: AwardAnimationData?,
    ) : AwardInfoState

    @Immutable
    data class LockedAward(val awardType: AwardType) : AwardInfoState

    /**
     * Same fields as UnlockedAward plus lastDates, the streak's last days up to the award's date.
     */
    @Immutable
    data class UnlockedStreakAward(
        val awardType: AwardType,
        val lastDates: PersistentList<ImmutableHolder<LocalDate>>,
        val showConfetti: Boolean,
        val awardAnimation: AwardAnimationData?,
    ) : AwardInfoState

    /**
     * Holds no award types, unlike the UnlockedMultipleAwards screen type, which carries its list.
     */
    @Immutable
    data object UnlockedMultipleAwards : AwardInfoState
}
