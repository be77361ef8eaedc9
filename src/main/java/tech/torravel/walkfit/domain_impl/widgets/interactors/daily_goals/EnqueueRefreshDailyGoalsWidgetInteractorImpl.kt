/*
 * Schedules one background run of RefreshDailyGoalsWidgetWorker through WorkManager, using the
 * injected application context.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.EnqueueRefreshDailyGoalsWidgetInteractor
import tech.torravel.walkfit.domain_impl.widgets.workers.RefreshDailyGoalsWidgetWorker

@Bound
class EnqueueRefreshDailyGoalsWidgetInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueRefreshDailyGoalsWidgetInteractor {

    override fun enqueue() {
        val worker = OneTimeWorkRequest.Builder(RefreshDailyGoalsWidgetWorker::class.java)
            .build()

        // Because this uses unique work with REPLACE, a new call cancels any queued or running
        // refresh under this name. Only the latest request survives, so bursts of triggers do not
        // pile up refreshes.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "refresh_daily_goals_widget_worker",
            ExistingWorkPolicy.REPLACE,
            worker
        )
    }
}
