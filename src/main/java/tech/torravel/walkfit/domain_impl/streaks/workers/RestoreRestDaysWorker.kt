/*
 * Restores rest days over a date range taken from the job's input data: execute reads both date
 * strings under the companion keys, fails the run when either is missing, then parses them as
 * LocalDate and passes them to the interactor inside withRetry(3).
 */
package tech.torravel.walkfit.domain_impl.streaks.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.streaks.interactors.RestoreRestDaysInteractor

@HiltWorker
class RestoreRestDaysWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val restoreRestDaysInteractor: RestoreRestDaysInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        return withRetry(3) {
            // Both dates must be present before either is parsed
            val startDate = inputData.getString(PARAM_START_DATE)
                ?: return@withRetry Result.failure()
            val endDate = inputData.getString(PARAM_END_DATE)
                ?: return@withRetry Result.failure()

            // LocalDate.parse accepts only ISO form such as yyyy-MM-dd and throws on anything
            // else, so a malformed value never reaches the interactor.
            restoreRestDaysInteractor.restoreRestDays(LocalDate.parse(startDate), LocalDate.parse(endDate))
            Result.success()
        }
    }

    companion object {
        const val PARAM_START_DATE = "start_date"
        const val PARAM_END_DATE = "end_date"
    }
}
