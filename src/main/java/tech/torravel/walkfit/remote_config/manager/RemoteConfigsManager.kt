/*
 * Declares suspending syncs of every config or of one key, each returning RemoteConfigs or null.
 */
package tech.torravel.walkfit.remote_config.manager

import tech.torravel.walkfit.remote_config.models.RemoteConfigs
import tech.torravel.walkfit.remote_config.models.enums.RemoteConfigKey

interface RemoteConfigsManager {
    suspend fun syncAllConfigs(): RemoteConfigs?
    suspend fun syncConfig(remoteConfigKey: RemoteConfigKey): RemoteConfigs?
}
