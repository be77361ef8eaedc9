/*
 * Toggles the widgets from a background WorkManager job. Hilt supplies the context and parameters
 * as assisted values and injects the toggle interactor that does the work.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.widgets.interactors.ToggleWidgetsInteractor

/**
 * Worker that is used to toggle all widgets.
 */
@HiltWorker
internal class ToggleWidgetsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val toggleWidgetsInteractor: ToggleWidgetsInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        toggleWidgetsInteractor.toggleWidgets()
        // Toggling is awaited first, so success is reported only after it finishes, and no retry
        // follows a successful result.
        return Result.success()
    }

    companion object
}
