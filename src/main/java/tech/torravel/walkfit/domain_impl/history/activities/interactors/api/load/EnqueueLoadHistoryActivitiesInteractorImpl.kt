/*
 * Starts a one-off background load of history activities under the unique work name
 * "load_history_activities" and returns a flow reporting that load's status. The work is enqueued
 * as soon as the method is called, before anything collects the flow. The returned flow narrows
 * each status list for that name down to the single item being followed.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import tech.torravel.walkfit.domain.history.activities.interactors.api.load.EnqueueLoadHistoryActivitiesInteractor
import tech.torravel.walkfit.domain_impl.history.activities.workers.LoadHistoryActivitiesWorker

@Bound
class EnqueueLoadHistoryActivitiesInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueLoadHistoryActivitiesInteractor {

    override fun enqueueLoadAndObserve(): Flow<WorkInfo> {
        val request = OneTimeWorkRequestBuilder<LoadHistoryActivitiesWorker>().build()
        val workManager = WorkManager.getInstance(context)
        // With KEEP, a load that is still pending or running under this name is left in place and
        // this request is not queued, so repeated calls do not stack loads.
        workManager.enqueueUniqueWork(
            "load_history_activities",
            ExistingWorkPolicy.KEEP,
            request,
        )

        // Follows this request, or the unfinished load KEEP left in its place, up to its end.
        var followedId = request.id
        // A list holding neither the followed id nor any unfinished item emits nothing. Once an
        // item matches, its id is kept, so later lists keep reporting that same item after it
        // finishes.
        return workManager.getWorkInfosForUniqueWorkFlow("load_history_activities")
            .mapNotNull { infos ->
                (infos.firstOrNull { it.id == followedId } ?: infos.firstOrNull { !it.state.isFinished })
                    ?.also { followedId = it.id }
            }
    }
}
