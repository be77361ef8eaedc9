/*
 * Contract for remote configs: a suspending fetch, a StateFlow that can hold null, and non-null
 * flows.
 */
package tech.torravel.walkfit.remote_config.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.walkfit.remote_config.models.RemoteConfigs

interface RemoteConfigsProvider {

    /**
     * The block may return null, yet the resulting Flow is typed to non-null T.
     */
    fun <T> getRemoteConfigValue(block: (RemoteConfigs) -> T?): Flow<T>

    suspend fun fetchRemoteConfigs(): RemoteConfigs

    fun observeNonNullConfigs(): Flow<RemoteConfigs>

    fun getConfigsFlow(): StateFlow<RemoteConfigs?>
}
