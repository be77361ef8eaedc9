/*
 * Holds the home screen state for the MVI layer: either Loading with no content, or Data with a
 * header, a refresh flag and the ordered HomeScreenItem list.
 */
package tech.torravel.walkfit.features.home.ui.home.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.components_compose.StreakDayInfoItem

@Immutable
sealed interface HomeState : MviState {

    @Immutable
    data object Loading : HomeState

    @Immutable
    data class Data(
        val header: Header,
        val isRefreshing: Boolean,
        val items: PersistentList<HomeScreenItem>,
    ) : HomeState {
        /**
         * Nullable fields leave the name or streak length absent, not set to a placeholder value.
         */
        data class Header(
            val userName: String?,
            val daysInfo: PersistentList<StreakDayInfoItem>,
            val streakDuration: Int?,
            val showProfileIndicator: Boolean,
        ) {
            companion object
        }

        companion object
    }
}
