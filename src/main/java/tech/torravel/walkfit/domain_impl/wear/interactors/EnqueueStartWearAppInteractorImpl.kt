/*
 * Schedules `StartWearAppWorker` through WorkManager, passing the screen key and an optional watch
 * node id as the worker's input data. All requests share the unique work name "start_wear_app"
 * with `REPLACE`, so a new call cancels any pending or running request under that name, and the
 * latest call wins.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.wear.interactors.EnqueueStartWearAppInteractor
import tech.torravel.walkfit.domain_impl.wear.workers.StartWearAppWorker
import tech.torravel.walkfit.shared.WearScreenType
import javax.inject.Inject

@Bound
class EnqueueStartWearAppInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueStartWearAppInteractor {

    override fun enqueueStartWearApp(screenType: WearScreenType, nodeId: String?) {
        // A null `nodeId` is stored as a null value under "ARG_NODE_ID". The worker must read
        // these exact keys.
        val data = workDataOf(
            "ARG_START_SCREEN_KEY" to screenType.key,
            "ARG_NODE_ID" to nodeId,
        )

        val request = OneTimeWorkRequestBuilder<StartWearAppWorker>()
            .setInputData(data)
            .build()

        // `REPLACE` means that two quick calls, first with one screen and then with another, leave
        // only the second request to run.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "start_wear_app",
                ExistingWorkPolicy.REPLACE,
                request,
            )
    }
}
