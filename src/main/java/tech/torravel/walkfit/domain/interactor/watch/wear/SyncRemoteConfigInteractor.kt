/*
 * Pushes remote config to capable watches. The wearable nodes manager builds a sync flow for the
 * remote config capability from a one-item start flow. A launched coroutine then sends each
 * emitted SyncRemoteConfig through the remote config data client.
 */
package tech.torravel.walkfit.domain.interactor.watch.wear

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider
import tech.torravel.walkfit.shared.data.client.RemoteConfigDataClient
import tech.torravel.walkfit.shared.data.model.SyncRemoteConfig
import tech.torravel.walkfit.shared.utils.WearableNodesManager

class SyncRemoteConfigInteractor(
    private val wearableNodesManager: WearableNodesManager,
    private val remoteConfigDataClient: RemoteConfigDataClient,
    private val remoteConfigsProvider: RemoteConfigsProvider
) {
    /**
     * The call suspends until the collection below ends, because coroutineScope waits for its
     * launched child before returning that Job.
     */
    suspend operator fun invoke(): Job = coroutineScope {
        val syncFlow = wearableNodesManager.flowForCapableNodes(
            capability = WearCapability.RECEIVE_REMOTE_CONFIG.key,
            startFlow = flowOf(SyncRemoteConfig())
        )
        launch {
            // The ensureActive check before each send makes a cancelled scope stop with a
            // cancellation exception instead of sending another config.
            syncFlow.collect { syncRemoteConfig ->
                currentCoroutineContext().ensureActive()
                remoteConfigDataClient.put(syncRemoteConfig, true, null)
            }
        }
    }
}
