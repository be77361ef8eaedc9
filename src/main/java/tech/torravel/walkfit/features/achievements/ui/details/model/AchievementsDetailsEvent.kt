/*
 * Inputs the achievements details screen can receive: a one-time setup, user clicks and swipes,
 * and updates to the count of new awards.
 */
package tech.torravel.walkfit.features.achievements.ui.details.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface AchievementsDetailsEvent : MviEvent {

    @Immutable
    data object SetUp : AchievementsDetailsEvent

    @Immutable
    data object CloseClick : AchievementsDetailsEvent

    @Immutable
    data object FaqClick: AchievementsDetailsEvent

    @Immutable
    data object SeeAllWinsClick: AchievementsDetailsEvent

    @Immutable
    data class DataUpdated(val newAwardsAmount: Int) : AchievementsDetailsEvent

    /**
     * Swipes and tab clicks both carry the target AchievementsType.
     */
    @Immutable
    data class PageSwipe(val type: AchievementsType) : AchievementsDetailsEvent

    @Immutable
    data class TabClick(val type: AchievementsType) : AchievementsDetailsEvent
}
