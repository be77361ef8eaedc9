/*
 * Schedules a one-time background job that preloads remote config images. The job runs only once
 * the device has a network connection. All calls share a single unique-work name, so WorkManager
 * keeps them as one chain instead of separate jobs.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.tools.interactors.EnqueuePreloadRemoteConfigImagesInteractor
import tech.torravel.walkfit.domain_impl.tools.workers.PreloadRemoteConfigImagesWorker

@Bound
class EnqueuePreloadRemoteConfigImagesInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueuePreloadRemoteConfigImagesInteractor {

    override fun enqueuePreload() {
        // The CONNECTED constraint holds the job until any network is available.
        val workRequest = OneTimeWorkRequestBuilder<PreloadRemoteConfigImagesWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // APPEND_OR_REPLACE adds the new request after unfinished work with this name, or replaces
        // the chain if that work failed or was cancelled.
        WorkManager.getInstance(context).enqueueUniqueWork(
            PRELOAD_REMOTE_CONFIG_IMAGES_WORKER,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            workRequest,
        )
    }

    private companion object {
        /**
         * This is the unique-work key; renaming it detaches new requests from work that is already
         * queued.
         */
        const val PRELOAD_REMOTE_CONFIG_IMAGES_WORKER = "preload_remote_config_images"
    }
}
