/*
 * Initial carries nothing. Data holds the ordered persistent list of rows, both buttons and
 * separators, that the screen renders.
 */
package tech.torravel.walkfit.ui.settings.main.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.ui.settings.main.SettingsItem

@Stable
sealed interface SettingsUiState : MviState {
    @Immutable
    object Initial : SettingsUiState

    @Immutable
    data class Data(val items: PersistentList<SettingsItem>) : SettingsUiState
}
