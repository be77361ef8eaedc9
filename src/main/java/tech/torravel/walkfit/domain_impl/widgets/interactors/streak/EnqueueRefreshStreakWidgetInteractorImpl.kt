/*
 * Schedules a one-off background run of RefreshStreakWidgetWorker through WorkManager under a
 * fixed unique work name, so only one refresh request stays queued at a time.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.streak

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.streak.EnqueueRefreshStreakWidgetInteractor
import tech.torravel.walkfit.domain_impl.widgets.workers.RefreshStreakWidgetWorker

@Bound
class EnqueueRefreshStreakWidgetInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueRefreshStreakWidgetInteractor {
    override fun enqueue() {
        val request = OneTimeWorkRequest.Builder(RefreshStreakWidgetWorker::class.java).build()
        // With ExistingWorkPolicy.REPLACE, any unfinished work under the same name is cancelled
        // and this request takes its place, so rapid repeated calls collapse into the latest one.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            "refresh_streak_widget_worker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
