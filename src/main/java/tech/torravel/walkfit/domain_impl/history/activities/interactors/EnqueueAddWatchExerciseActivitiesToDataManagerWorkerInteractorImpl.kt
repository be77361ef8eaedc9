/*
 * Schedules the background work that adds watch-exercise activities to the data manager, through
 * WorkManager under one fixed unique work name. A new request under that name replaces any work
 * already queued or running under it.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.activities.interactors.EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractor
import tech.torravel.walkfit.domain_impl.history.activities.workers.AddWatchExerciseActivitiesToDataManagerWorker
import tech.torravel.walkfit.domain_impl.history.activities.workers.UpdateHistoryActivitiesWorker

@Bound
class EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractor {

    /**
     * Both branches use ExistingWorkPolicy.REPLACE, so `replace` does not choose the policy. It
     * only chooses whether an UpdateHistoryActivitiesWorker run is chained after the add worker.
     */
    override fun enqueue(replace: Boolean) {
        if (replace) {
            val addWorkRequest = OneTimeWorkRequestBuilder<AddWatchExerciseActivitiesToDataManagerWorker>()
                .build()

            val updateActivitiesWorker = OneTimeWorkRequestBuilder<UpdateHistoryActivitiesWorker>()
                .build()

            // In a WorkManager chain the update request starts only after the add request
            // succeeds. If the add request fails, the update request does not run.
            WorkManager.getInstance(context)
                .beginUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, addWorkRequest)
                .then(updateActivitiesWorker)
                .enqueue()
        } else {
            // Without the chained update, only the add worker is enqueued, under the same unique
            // name.
            val addWorkRequest = OneTimeWorkRequestBuilder<AddWatchExerciseActivitiesToDataManagerWorker>()
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    addWorkRequest
                )
        }
    }

    private companion object {
        const val WORK_NAME = "add_watch_exercise_activities_to_data_manager"
    }
}
