package tech.torravel.walkfit.domain.remote_configs.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The members differ in nullability, so pick the one matching whether a missing config must be
 * handled.
 */
interface RemoteConfigsProvider {

    /**
     * The element type is non-null Any, so this flow can never emit null.
     */
    fun observeNonNullRemoteConfigs(): Flow<Any>

    /**
     * The state type is Any?, so it may hold null; as a StateFlow, its value is readable at any
     * time.
     */
    fun getRemoteConfigsState(): StateFlow<Any?>

    /**
     * The selector takes a non-null Any, so it is never applied to a null config; its own result
     * may be null.
     */
    fun getRemoteConfigValue(selector: (Any) -> Any?): Flow<Any?>

    /**
     * This suspends until the fetch call returns and gives no result value.
     */
    suspend fun fetchRemoteConfigs()
}
