/*
 * Schedules a one-time WorkManager job that runs SendChallengeAttemptWorker once the device has a
 * network connection. The attempt's type, start date and completion flag are its input data.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.challenges.interactors.EnqueueSendChallengeAttemptInfoInteractor
import tech.torravel.walkfit.domain_impl.challenges.workers.SendChallengeAttemptWorker
import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo

@Bound
class EnqueueSendChallengeAttemptInfoInteractorImpl @Inject constructor(
   @ApplicationContext private val context: Context
) : EnqueueSendChallengeAttemptInfoInteractor {

    override fun enqueueSendAttempt(attempt: ChallengeAttemptInfo) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // These keys must match the ones SendChallengeAttemptWorker reads from its input data.
        val data = workDataOf(
            "type" to attempt.type,
            "start_date" to attempt.startDate,
            "completed" to attempt.isCompleted
        )

        // A failed run is retried with exponential backoff starting at 5 minutes, so the waits
        // grow roughly 5, 10, 20 minutes between attempts.
        val request = OneTimeWorkRequestBuilder<SendChallengeAttemptWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
            .build()

        // The unique name send_challenge with APPEND_OR_REPLACE chains each new request after any
        // pending one, so completions upload in the order they were queued. If the existing chain
        // has failed or was cancelled, the new request starts a fresh chain instead.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "send_challenge",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
    }
}
