package tech.torravel.walkfit.domain.remote_configs.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs

/**
 * The members differ in nullability, so pick the one matching whether a missing config must be
 * handled.
 */
interface RemoteConfigsProvider {

    /**
     * The element type is non-null, so this flow can never emit null.
     */
    fun observeNonNullRemoteConfigs(): Flow<RemoteConfigs>

    /**
     * The state type is nullable, so it may hold null; as a StateFlow, its value is readable at any
     * time.
     */
    fun getRemoteConfigsState(): StateFlow<RemoteConfigs?>

    /**
     * The selector is never applied to a null config; its own result may be null.
     */
    fun <T> getRemoteConfigValue(transform: (RemoteConfigs) -> T): Flow<T>

    /**
     * This suspends until the stored configs are read and returns them.
     */
    suspend fun fetchRemoteConfigs(): RemoteConfigs
}
