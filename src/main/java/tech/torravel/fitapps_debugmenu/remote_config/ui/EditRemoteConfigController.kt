package tech.torravel.fitapps_debugmenu.remote_config.ui

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * configFlow holds the config once loaded (null before); saveEventFlow emits after each save.
 */
interface EditRemoteConfigController {
    val configFlow: StateFlow<RemoteConfigUiModel.Object?>

    val saveEventFlow: SharedFlow<Unit>

    fun saveConfig()
}
