/*
 * Sends one NPS feedback in the background: reads its JSON from the work input, maps it to the API
 * request and sends it through the repository from the library's DI factory.
 */
package tech.torravel.fitapps_nps.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import tech.torravel.fitapps_nps.NpsDiFactory
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest
import tech.torravel.fitapps_nps.data.repository.FeedbackRepository
import tech.torravel.fitapps_nps.domain.model.MutableFeedback

/**
 * Sends the feedback that EnqueueSendFeedbackWorkerInteractor stored as JSON; a failed send is
 * retried with the request's backoff.
 */
class SendFeedbackWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Without input there is nothing to send, so the work fails instead of retrying.
        val json = inputData.getString("mutable_feedback") ?: return Result.failure()
        val feedback = Gson().fromJson(json, MutableFeedback::class.java)
        // If the DI factory or its repository is not available yet, a later attempt may find it.
        val repository = NpsDiFactory.instance?.get(FeedbackRepository::class) as? FeedbackRepository
            ?: return Result.retry()
        val request = FeedbackRequest(
            type = feedback.type.key,
            score = feedback.rating,
            period = feedback.period,
            text = feedback.feedback,
            email = feedback.email,
            okToChat = feedback.consentReceived,
        )
        // A thrown exception counts as a failed send, so both lead to a retry.
        return if (runCatching { repository.sendFeedback(request) }.getOrDefault(false)) {
            Result.success()
        } else {
            Result.retry()
        }
    }
}
