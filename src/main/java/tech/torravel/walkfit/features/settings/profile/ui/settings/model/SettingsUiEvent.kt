/*
 * Inputs to the settings MVI layer: lifecycle signals, refreshed user and widget data, and taps on
 * button rows.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.user.User

@Stable
sealed interface SettingsUiEvent : MviEvent {

    @Immutable
    data object ScreenLoad : SettingsUiEvent

    @Immutable
    data object SetUp : SettingsUiEvent

    @Immutable
    data class DataUpdated(
        val user: User,
        val wasIntegrationsShown: Boolean,
        val isNeedToShowWidgetsNewBadge: Boolean,
        val isWidgetsDisabled: Boolean,
    ) : SettingsUiEvent

    @Immutable
    data class ItemClick(val item: SettingsItem.Button) : SettingsUiEvent
}
