/*
 * Runs default-reminder creation as a WorkManager job. Hilt supplies the Context and
 * WorkerParameters when WorkManager builds the worker, and injects the interactor from the
 * dependency graph. execute hands the single interactor call to withRetry with a count of three.
 */
package tech.torravel.walkfit.domain_impl.reminder.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.reminder.interactors.CreateDefaultRemindersInteractor

@HiltWorker
class CreateDefaultRemindersWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val createDefaultRemindersInteractor: CreateDefaultRemindersInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        return withRetry(MAX_RETRY_COUNT) {
            createDefaultRemindersInteractor.createDefaultReminders()
            // Reached only when createDefaultReminders returns without throwing.
            Result.success()
        }
    }

    companion object {

        private const val MAX_RETRY_COUNT = 3
    }
}
