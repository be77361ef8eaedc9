/*
 * Updates the widget user property from a background WorkManager job. Hilt passes in the context
 * and work parameters as assisted values and injects the interactor that performs the update.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.widgets.interactors.analytics.UpdateWidgetUserPropertyInteractor

/**
 * Worker that is used to update the widget user property.
 */
@HiltWorker
internal class UpdateWidgetUserPropertyWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val updateWidgetUserPropertyInteractor: UpdateWidgetUserPropertyInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        updateWidgetUserPropertyInteractor.updateUserProperty()
        // Returned only after the suspend update call completes; a success result tells
        // WorkManager the job is finished and needs no retry.
        return Result.success()
    }

    companion object
}
