/*
 * Worker that reports one challenge attempt, reading its type, start date and completion flag from
 * the WorkManager input data under the companion keys. If any input is missing, the job returns
 * failure instead of sending partial data. Otherwise it builds a ChallengeAttemptInfo and returns
 * success after the interactor's send returns.
 */
package tech.torravel.walkfit.domain_impl.challenges.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.challenges.interactors.SendChallengeAttemptInfoInteractor
import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo

@HiltWorker
internal class SendChallengeAttemptWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendChallengeAttemptInfoInteractor: SendChallengeAttemptInfoInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): ListenableWorker.Result {
        return withRetry(3) {
            val type = inputData.getString(ARG_TYPE) ?: return@withRetry ListenableWorker.Result.failure()
            val startDate = inputData.getString(ARG_START_DATE) ?: return@withRetry ListenableWorker.Result.failure()
            // getBoolean cannot tell an absent flag from a stored one, so the key is checked
            // first. Without this check, a missing flag would silently become the default true.
            if (!inputData.keyValueMap.containsKey(ARG_COMPLETED)) {
                return@withRetry ListenableWorker.Result.failure()
            }
            val completed = inputData.getBoolean(ARG_COMPLETED, true)

            sendChallengeAttemptInfoInteractor.sendChallengeAttemptInfo(
                challengeAttemptInfo = ChallengeAttemptInfo(
                    type = type,
                    startDate = startDate,
                    isCompleted = completed,
                )
            )
            ListenableWorker.Result.success()
        }
    }

    /**
     * Enqueuers must put all three keys into the input Data: type and start date as strings, and
     * completed as a boolean.
     */
    companion object {
        const val ARG_TYPE = "type"
        const val ARG_START_DATE = "start_date"
        const val ARG_COMPLETED = "completed"
    }
}
