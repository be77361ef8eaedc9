/*
 * Inputs to the settings logic: setup and load signals, a combined data snapshot, and row clicks.
 * DataUpdated bundles freemium unlocks, the user, whether integrations were shown and remote
 * configs, so one event refreshes everything at once.
 */
package tech.torravel.walkfit.ui.settings.main.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.remote_config.models.RemoteConfigs
import tech.torravel.walkfit.ui.settings.main.SettingsItem

@Stable
sealed interface SettingsUiEvent : MviEvent {
    @Immutable
    data object SetUp : SettingsUiEvent

    @Immutable
    data object ScreenLoad : SettingsUiEvent

    @Immutable
    data class DataUpdated(
        val unlockedFreemiumFeatures: PersistentSet<*>,
        val user: User,
        val wasIntegrationsShown: Boolean,
        val remoteConfigs: RemoteConfigs,
    ) : SettingsUiEvent

    @Immutable
    data class ItemClick(val item: SettingsItem) : SettingsUiEvent
}
