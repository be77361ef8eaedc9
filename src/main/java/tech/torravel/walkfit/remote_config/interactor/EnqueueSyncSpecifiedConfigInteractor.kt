/*
 * Declares the contract for queueing a background sync of one remote config key.
 */
package tech.torravel.walkfit.remote_config.interactor

import tech.torravel.walkfit.remote_config.models.enums.RemoteConfigKey

interface EnqueueSyncSpecifiedConfigInteractor {
    fun enqueueSync(remoteConfigKey: RemoteConfigKey)
}
