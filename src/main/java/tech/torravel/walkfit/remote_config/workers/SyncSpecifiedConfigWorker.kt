/*
 * Runs one remote config sync as background work, with the config chosen by a key string in the
 * input data. The key is matched against the RemoteConfigKey entries, and an unknown key ends in
 * failure. If it matches, the current configs are read, that one config is synced, and the configs
 * from before and after the sync go to applyUpdates. A null sync result asks WorkManager to retry.
 */
package tech.torravel.walkfit.remote_config.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.core.extensions.runCoroutineWorker
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.remote_config.manager.RemoteConfigsManager
import tech.torravel.walkfit.remote_config.models.enums.RemoteConfigKey
import tech.torravel.walkfit.remote_config.provider.RemoteConfigUpdatesProvider
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

@HiltWorker
class SyncSpecifiedConfigWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val remoteConfigUpdatesProvider: RemoteConfigUpdatesProvider
) : BaseCoroutineWorker(appContext, params) {
    override suspend fun execute(): Result = runCoroutineWorker(5) {
        val remoteConfigKeyRaw = inputData.getString(REMOTE_CONFIG_KEY).orEmpty()
        // A missing input value becomes an empty string before matching, so the lookup never gets
        // null.
        val matchingConfigKey = RemoteConfigKey.entries.find { it.key == remoteConfigKeyRaw }

        // Fails instead of retrying, because a retry would read the same input again.
        if (matchingConfigKey == null) return@runCoroutineWorker Result.failure()

        // This snapshot must be taken before syncConfig, so that applyUpdates gets the state from
        // before the sync.
        val currentConfigs = remoteConfigsProvider.observeNonNullConfigs().first()

        // A null result from the sync means this run asks for a retry and skips applyUpdates.
        val newConfigs = remoteConfigsManager.syncConfig(matchingConfigKey) ?: return@runCoroutineWorker Result.retry()

        remoteConfigUpdatesProvider.applyUpdates(
            oldConfigs = currentConfigs,
            newConfigs = newConfigs
        )

        return@runCoroutineWorker Result.success()
    }

    companion object {
        /**
         * Callers must put the config's key string under this input data name.
         */
        const val REMOTE_CONFIG_KEY = "remote_config_key"
    }
}
