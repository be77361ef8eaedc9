/*
 * Sends one history activity, named by the "activity_id" input, as a background job. It first
 * tries to refresh the stored activity from that id's first source summary and ignores any failure
 * there. Errors from sending are reported and retried a bounded number of times.
 */
package tech.torravel.walkfit.workers.history

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import errorreporting.ErrorReporter
import tech.torravel.walkfit.domain.history.activities.interactors.api.send.SendHistoryActivityInteractor
import tech.torravel.walkfit.shared.data.client.SourceHistorySummaryDataClient
import tech.torravel.walkfit.domain_impl.history.activities.interactors.UpdateHistoryActivityInteractor

class SendHistoryActivityWorker(
    appContext: Context,
    params: WorkerParameters,
    private val sendHistoryActivityInteractor: SendHistoryActivityInteractor,
    private val sourceHistorySummaryDataClient: SourceHistorySummaryDataClient,
    private val updateHistoryActivityInteractor: UpdateHistoryActivityInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            // A missing id returns failure without throwing, so the catch block's retry never
            // applies.
            val activityId = inputData.getString("activity_id")
                ?: return Result.failure()
            // Failures while refreshing the summary are ignored; the activity is sent regardless.
            runCatching {
                val summary = sourceHistorySummaryDataClient
                    .getSourceHistorySummaries(activityId).firstOrNull()
                if (summary != null) {
                    updateHistoryActivityInteractor.update(summary)
                }
            }
            sendHistoryActivityInteractor.send(activityId)
            Result.success()
        } catch (e: Exception) {
            ErrorReporter.onError?.invoke(e)
            // runAttemptCount starts at 0, so runs with counts 0 to 4 retry and the sixth run
            // fails for good.
            if (runAttemptCount < 5) Result.retry() else Result.failure()
        }
    }
}
