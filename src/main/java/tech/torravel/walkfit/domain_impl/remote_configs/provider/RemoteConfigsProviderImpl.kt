/*
 * Exposes remote configs built from the locally cached config store. Each store update has its
 * feature flags mapped into RemoteConfigs on Dispatchers.Default and is held in one eagerly
 * started StateFlow. The observing methods all share that state, while fetchRemoteConfigs reads
 * the store once on demand.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.provider

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core_android.data_store.readValue
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.remote_configs.mappers.toRemoteConfigs
import tech.torravel.walkfit.domain_impl.remote_configs.prefs.RemoteConfigPrefsManager
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs

@Singleton
@Bound
class RemoteConfigsProviderImpl @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val prefsManager: RemoteConfigPrefsManager,
) : RemoteConfigsProvider {

    /**
     * Collection starts at construction in its own scope. The state is null until the store first
     * emits, and a missing cached config maps to RemoteConfigs built from an empty flag map.
     */
    private val configsState: StateFlow<RemoteConfigs?> = prefsManager.getCachedConfigStore().updates
        .map { config ->
            config?.featureFlags.orEmpty().toRemoteConfigs(analyticsTracker)
        }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Drops the initial null, so collectors wait for the first store emission.
     */
    private val configsFlow: Flow<RemoteConfigs> = configsState.filterNotNull()

    /**
     * The transform runs on every emitted config, so equal results can repeat.
     */
    override fun <T> getRemoteConfigValue(transform: (RemoteConfigs) -> T): Flow<T> {
        return configsFlow.map(transform)
    }

    /**
     * Reads the store directly rather than the state, so it returns a value even before the
     * state's first emission.
     */
    override suspend fun fetchRemoteConfigs(): RemoteConfigs {
        return prefsManager.getCachedConfigStore().readValue()?.featureFlags.orEmpty()
            .toRemoteConfigs(analyticsTracker)
    }

    override fun observeNonNullRemoteConfigs(): Flow<RemoteConfigs> {
        return configsFlow
    }

    /**
     * Unlike the other accessors, this can expose the initial null.
     */
    override fun getRemoteConfigsState(): StateFlow<RemoteConfigs?> {
        return configsState
    }
}
