package tech.torravel.fitapps_debugmenu.remote_config.ui

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * state always holds a current value; events has none until something is emitted.
 */
interface EditRemoteConfigController {
    val state: StateFlow<EditRemoteConfigState>

    val events: SharedFlow<EditRemoteConfigEvent>

    fun close()
}
