/*
 * Home screen MVI state: Loading before content exists, or Data holding the user name, calendar
 * days, step items and the personal-plan and streak flags.
 */
package tech.torravel.walkfit.features.home.ui.home.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.components_compose.StreakDayInfoItem

@Immutable
sealed interface HomeUIState : MviState {

    companion object

    @Immutable
    data object Loading : HomeUIState

    @Immutable
    data class Data(
        val userName: String?,
        val daysInfo: PersistentList<StreakDayInfoItem>,
        val items: PersistentList<HomeScreenItem>,
        val isPersonalPlanLocked: Boolean,
        val showPersonalPlanNotifyDot: Boolean,
        val isStreaksEnabled: Boolean,
        val streakDuration: Int?,
        val showStreaksNotifyDot: Boolean,
    ) : HomeUIState
}
