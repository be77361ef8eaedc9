/*
 * Applies one screen event to the achievements details state as a reducer: caseIndex picks which
 * single field to replace, and copy keeps every other field as it was.
 */
package tech.torravel.walkfit.features.achievements.ui.details

import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsState

class AchievementsDetailsStateReducer(
    private val event: AchievementsDetailsEvent,
    private val caseIndex: Int
) : (AchievementsDetailsState) -> AchievementsDetailsState {
    override fun invoke(screenState: AchievementsDetailsState): AchievementsDetailsState {
        // caseIndex must match the event's subtype: 0 for DataUpdated, 1 for TabClick, any other
        // value for PageSwipe; a mismatch makes the cast throw ClassCastException.
        return when (caseIndex) {
            0 -> screenState.copy(newAmount = (event as AchievementsDetailsEvent.DataUpdated).newAwardsAmount)
            1 -> screenState.copy(selectedAchievementsType = (event as AchievementsDetailsEvent.TabClick).type)
            else -> screenState.copy(selectedAchievementsType = (event as AchievementsDetailsEvent.PageSwipe).type)
        }
    }
}
