/*
 * One suspending call taking the old and new RemoteConfigs side by side.
 */
package tech.torravel.walkfit.remote_config.provider

import tech.torravel.walkfit.remote_config.models.RemoteConfigs

interface RemoteConfigUpdatesProvider {
    suspend fun applyUpdates(oldConfigs: RemoteConfigs, newConfigs: RemoteConfigs)
}
