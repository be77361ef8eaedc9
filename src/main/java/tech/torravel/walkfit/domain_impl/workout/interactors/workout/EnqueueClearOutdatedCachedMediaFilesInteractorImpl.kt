/*
 * Schedules one background run of ClearOutdatedCachedMediaFilesWorker through WorkManager under a
 * fixed unique work name.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.workout.EnqueueClearOutdatedCachedMediaFilesInteractor
import tech.torravel.walkfit.domain_impl.workout.workers.ClearOutdatedCachedMediaFilesWorker

@Bound
class EnqueueClearOutdatedCachedMediaFilesInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : EnqueueClearOutdatedCachedMediaFilesInteractor {

    override operator fun invoke() {
        val request = OneTimeWorkRequestBuilder<ClearOutdatedCachedMediaFilesWorker>().build()
        // With REPLACE, any pending or running work under this name is cancelled and replaced, so
        // repeated calls leave at most one cleanup queued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            UNIQUE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    private companion object {
        /**
         * Changing this name would let requests queued under the old name coexist with new ones.
         */
        const val UNIQUE_WORK_NAME = "clear_outdated_cached_files_worker"
    }
}
