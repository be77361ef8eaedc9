/*
 * Background worker that syncs all remote configs and passes the before and after snapshots to
 * RemoteConfigUpdatesProvider so it can apply changes. The steps run in a fixed order: read the
 * current configs, sync, then compare. Reading after the sync would make both snapshots identical.
 */
package tech.torravel.walkfit.remote_config.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.core.extensions.executeWithRetries
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.remote_config.manager.RemoteConfigsManager
import tech.torravel.walkfit.remote_config.provider.RemoteConfigUpdatesProvider
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

@HiltWorker
class SyncRemoteConfigsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val remoteConfigUpdatesProvider: RemoteConfigUpdatesProvider,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * The whole body runs inside executeWithRetries with a count of 3, and its Result is returned
     * to WorkManager.
     */
    override suspend fun execute(): Result = executeWithRetries(3) {
        // first() takes one emission and stops collecting, capturing the configs as they were
        // before the sync.
        val oldConfigs = remoteConfigsProvider.observeNonNullConfigs().first()
        // A failed download leaves nothing to compare, so the attempt is retried.
        val newConfigs = remoteConfigsManager.syncAllConfigs() ?: return@executeWithRetries Result.retry()
        // Runs only after a successful sync, with old and new snapshots in that order.
        remoteConfigUpdatesProvider.applyUpdates(oldConfigs, newConfigs)

        Result.success()
    }

    companion object
}
