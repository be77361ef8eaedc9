/*
 * Queues SyncSpecifiedConfigWorker for a single config key, passing the key string as input under
 * "remote_config_key" and waiting for network. Work is unique per key, so different keys sync
 * independently.
 */
package tech.torravel.walkfit.remote_config.interactor

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.remote_config.models.enums.RemoteConfigKey
import tech.torravel.walkfit.remote_config.workers.SyncSpecifiedConfigWorker
import javax.inject.Inject

@Bound
class EnqueueSyncSpecifiedConfigInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueSyncSpecifiedConfigInteractor {
    override fun enqueueSync(remoteConfigKey: RemoteConfigKey) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val data = Data.Builder().putString(
            "remote_config_key",
            remoteConfigKey.key,
        ).build()
        // If the worker asks for a retry, waits grow from 10 minutes exponentially (about 10, 20,
        // 40 minutes), within WorkManager's own maximum.
        val updateWorkRequest = OneTimeWorkRequestBuilder<SyncSpecifiedConfigWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10L,
                TimeUnit.MINUTES,
            )
            .build()
        // The key in the name limits REPLACE to an earlier job for this same key, which it
        // cancels.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "sync_specified_remote_config_${remoteConfigKey.key}",
            ExistingWorkPolicy.REPLACE,
            updateWorkRequest,
        )
    }
}
