/*
 * Schedules a one-time background upload of one history activity through WorkManager. enqueue
 * builds a request for SendHistoryActivityWorker. The request waits for a connected network,
 * carries the activity id as input data, can start after a delay and retries with exponential
 * backoff. It is then registered as unique work named after that activity.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.toJavaDuration
import tech.torravel.walkfit.domain.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractor
import tech.torravel.walkfit.domain_impl.history.activities.workers.SendHistoryActivityWorker
import javax.inject.Inject

@Bound
class EnqueueSendHistoryActivityInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueSendHistoryActivityInteractor {

    override fun enqueue(delay: Duration, activityId: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The activity id reaches the worker only through this input data, under the "activity_id"
        // key.
        val data = Data.Builder()
            .putString("activity_id", activityId)
            .build()

        val workRequestBuilder = OneTimeWorkRequestBuilder<SendHistoryActivityWorker>()
            .setConstraints(constraints)
            .setInputData(data)

        // A zero or negative delay skips setInitialDelay, so the work may start as soon as the
        // network constraint is met.
        if (delay > Duration.ZERO) {
            workRequestBuilder.setInitialDelay(delay.toJavaDuration())
        }

        // With exponential backoff from 15 minutes, retries the worker asks for wait about 15,
        // then 30, then 60 minutes, and so on.
        val workRequest = workRequestBuilder
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                15,
                TimeUnit.MINUTES,
            )
            .build()

        // REPLACE cancels any pending or running work for the same activity id before this request
        // is queued, so repeated calls for one id leave one job, while different ids run side by
        // side.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "send_history_activity_$activityId",
                ExistingWorkPolicy.REPLACE,
                workRequest,
            )
    }
}
