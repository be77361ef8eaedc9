/*
 * Schedules a one-time OpenWearAppInPlayStoreWorker through WorkManager under a fixed unique name,
 * so at most one such request is queued at a time.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.integrations.interactors.EnqueueOpenWearAppInPlayStoreInteractor
import tech.torravel.walkfit.domain_impl.integrations.workers.OpenWearAppInPlayStoreWorker

@Bound
class EnqueueOpenWearAppInPlayStoreInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueOpenWearAppInPlayStoreInteractor {

    override fun invoke() {
        val openWearAppInPlayStoreRequest =
            OneTimeWorkRequestBuilder<OpenWearAppInPlayStoreWorker>().build()
        // REPLACE cancels any pending or running work with the same name and queues the new
        // request. Calling this twice quickly therefore runs the worker once, for the second
        // request.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                WORKER_NAME,
                ExistingWorkPolicy.REPLACE,
                openWearAppInPlayStoreRequest,
            )
    }

    companion object {

        private const val WORKER_NAME = "send_wear_app_link"
    }
}
