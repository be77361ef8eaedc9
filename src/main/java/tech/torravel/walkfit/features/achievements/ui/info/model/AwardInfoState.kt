package tech.torravel.walkfit.features.achievements.ui.info.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.awards.AwardType

@Immutable
internal sealed interface AwardInfoState : MviState {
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
     * Same fields as UnlockedAward plus lastDates, held as strings rather than dates.
     */
    @Immutable
    data class UnlockedStreakAward(
        val awardType: AwardType,
        val lastDates: PersistentList<String>,
        val showConfetti: Boolean,
        val awardAnimation: AwardAnimationData?,
    ) : AwardInfoState

    /**
     * Carries no award list, unlike the screen type of the same name.
     */
    @Immutable
    data object UnlockedMultipleAwards : AwardInfoState
}
