/*
 * Schedules one background run of UpdateWidgetUserPropertyWorker through WorkManager, using the
 * application context that Hilt injects. The @Bound annotation exposes the class through its
 * EnqueueUpdateWidgetUserPropertyInteractor interface.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.analytics

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.analytics.EnqueueUpdateWidgetUserPropertyInteractor
import tech.torravel.walkfit.domain_impl.widgets.workers.UpdateWidgetUserPropertyWorker

@Bound
class EnqueueUpdateWidgetUserPropertyInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueUpdateWidgetUserPropertyInteractor {

    override fun enqueue() {
        val worker = OneTimeWorkRequest.Builder(UpdateWidgetUserPropertyWorker::class.java)
            .build()

        // The unique name together with REPLACE means each call cancels any pending or running
        // request under this name before enqueuing the new one, so rapid repeated calls end in one
        // run.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "update_widget_user_property_worker",
            ExistingWorkPolicy.REPLACE,
            worker
        )
    }
}
