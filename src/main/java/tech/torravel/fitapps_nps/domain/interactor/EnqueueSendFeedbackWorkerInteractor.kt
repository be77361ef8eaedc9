/*
 * Schedules background sending of feedback through WorkManager: the object is converted to JSON,
 * passed as worker input, and handled by SendFeedbackWorker once a network connection exists. If
 * the worker asks to retry, the waits grow linearly from one minute.
 */
package tech.torravel.fitapps_nps.domain.interactor

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import tech.torravel.fitapps_nps.domain.model.MutableFeedback
import tech.torravel.fitapps_nps.worker.SendFeedbackWorker

class EnqueueSendFeedbackWorkerInteractor(
    private val context: Context,
) {
    /**
     * Same as enqueue, so callers can invoke the instance directly.
     */
    operator fun invoke(feedbackExtension: MutableFeedback) = enqueue(feedbackExtension)

    fun enqueue(mutableFeedback: MutableFeedback) {
        // The unique name with REPLACE means a new call cancels any unfinished send, so only the
        // latest of overlapping submissions is kept; SendFeedbackWorker reads it back from the
        // mutable_feedback key.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "send_feedback",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SendFeedbackWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    workDataOf(
                        "mutable_feedback" to Gson().toJson(mutableFeedback)
                    )
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
                .build()
        )
    }
}
