/*
 * Inputs to the awards details screen: lifecycle signals, a data refresh carrying award states per
 * category, clicks on awards and on expand or collapse controls, and a signal that new award types
 * were cached.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentMap
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardState
import tech.torravel.walkfit.models.awards.AwardType

@Immutable
sealed interface AwardsDetailsEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : AwardsDetailsEvent

    @Immutable
    data object SetUp : AwardsDetailsEvent

    @Immutable
    data class DataUpdated(
        val streaksAchievementStates: List<AwardState>,
        val stepsAchievementStates: List<AwardState>,
        val workoutsAchievementStates: List<AwardState>,
        val challengesAchievementStates: List<AwardState>,
        val awardExpandStates: PersistentMap<AwardCategory, Boolean>,
        val cachedNewAwardTypes: List<AwardType>
    ) : AwardsDetailsEvent

    @Immutable
    data class AchievementClick(
        val state: AwardState
    ) : AwardsDetailsEvent

    /**
     * Expand and collapse are separate events, so the receiver is told the wanted state of the
     * category instead of toggling it.
     */
    @Immutable
    data class ExpandAwardsClick(
        val category: AwardCategory
    ) : AwardsDetailsEvent

    @Immutable
    data class CollapseAwardsClick(
        val category: AwardCategory
    ) : AwardsDetailsEvent

    @Immutable
    data object NewAwardTypesCached : AwardsDetailsEvent
}
