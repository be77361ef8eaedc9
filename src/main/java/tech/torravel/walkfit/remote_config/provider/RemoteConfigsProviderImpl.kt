/*
 * Exposes remote configs as flows built from a persisted store. Each store update is mapped from
 * its feature-flag map into RemoteConfigs and held in an eagerly started StateFlow, which reads
 * null until the first mapping arrives. Callers can read that state directly, observe it with
 * nulls dropped, or project single values through a selector. A one-shot read maps the store's
 * current value the same way, and construction launches the manager's syncAllConfigs on the same
 * scope.
 */
package tech.torravel.walkfit.remote_config.provider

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
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.remote_config.manager.RemoteConfigsManager
import tech.torravel.walkfit.remote_config.mappers.mapToRemoteConfigs
import tech.torravel.walkfit.remote_config.models.RemoteConfigs
import tech.torravel.walkfit.remote_config.prefs.RemoteConfigPrefsManager

@Singleton
@Bound
public class RemoteConfigsProviderImpl @Inject constructor(
    private val remoteConfigsManagerImpl: RemoteConfigsManager,
    private val analyticsTracker: AnalyticsTracker,
    private val prefsManager: RemoteConfigPrefsManager,
) : RemoteConfigsProvider {

    // Shared by the config state and the initial sync
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * A null store value maps as an empty flag map, so the state is null only before its first
     * mapping. Eager start begins collecting at construction rather than at the first subscriber.
     */
    private val remoteConfigsState: StateFlow<RemoteConfigs?> = prefsManager.remoteConfigStore
        .updates()
        .map { remoteConfigDto ->
            (remoteConfigDto?.featureFlags ?: emptyMap()).mapToRemoteConfigs(analyticsTracker)
        }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    private val remoteConfigsFlow: Flow<RemoteConfigs> = remoteConfigsState.filterNotNull()

    /**
     * Null selector results are skipped, so a block that returns null for a config emits nothing
     * for that config.
     */
    override fun <T> getRemoteConfigValue(block: (RemoteConfigs) -> T?): Flow<T> =
        remoteConfigsFlow
            .mapNotNull { config -> block(config) }

    override suspend fun fetchRemoteConfigs(): RemoteConfigs {
        // Reads the store once without the shared state, so it gives a result even before the
        // state holds its first value.
        val remoteConfigsDto = prefsManager.remoteConfigStore.get()

        return (remoteConfigsDto?.featureFlags ?: emptyMap()).mapToRemoteConfigs(analyticsTracker)
    }

    override fun observeNonNullConfigs(): Flow<RemoteConfigs> = remoteConfigsFlow

    override fun getConfigsFlow(): StateFlow<RemoteConfigs?> = remoteConfigsState

    init {
        // With SupervisorJob, a failure in this sync does not cancel the state collection running
        // on the same scope.
        scope.launch {
            remoteConfigsManagerImpl.syncAllConfigs()
        }
    }
}
