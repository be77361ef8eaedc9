/*
 * Settings screen state: Initial holds no items, and Data holds the ordered rows as an immutable
 * persistent list.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Stable
sealed interface SettingsUiState : MviState {

    @Immutable
    data object Initial : SettingsUiState

    @Immutable
    data class Data(val items: PersistentList<SettingsItem>) : SettingsUiState
}
