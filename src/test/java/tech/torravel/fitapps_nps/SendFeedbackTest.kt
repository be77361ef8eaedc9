/*
 * Runs SendFeedbackWorker directly with hand-built WorkerParameters. A fake FeedbackApiService
 * records every request and answers with serverAnswer. One test maps feedback into a single
 * request with a success result, and another turns a server error into a retry.
 */
package tech.torravel.fitapps_nps

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import tech.torravel.fitapps_nps.data.network.FeedbackApiService
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest
import tech.torravel.fitapps_nps.domain.model.MutableFeedback
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.fitapps_nps.worker.SendFeedbackWorker

@RunWith(RobolectricTestRunner::class)
class SendFeedbackTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sent = mutableListOf<FeedbackRequest>()
    /**
     * Success by default. A test reassigns this before sending to make the fake return an error.
     */
    private var serverAnswer: Response<Unit> = Response.success(Unit)

    init {
        // The factory is not kept. The first test still expects the worker's request to end up in
        // sent, which shows the fake is the API the worker uses.
        NpsDiFactory(context, object : FeedbackApiService {
            override suspend fun sendFeedback(requests: List<FeedbackRequest>): Response<Unit> {
                sent += requests
                return serverAnswer
            }
        })
    }

    /** Runs the send worker on the feedback as EnqueueSendFeedbackWorkerInteractor hands it over. */
    private fun send(feedback: MutableFeedback): ListenableWorker.Result {
        // Runs each task on the calling thread, so the whole worker finishes inside runBlocking.
        val direct = Executor { it.run() }
        // The feedback travels as Gson JSON under mutable_feedback. The progress and foreground
        // updaters fail the test if the worker calls them.
        val params = WorkerParameters(
            UUID.randomUUID(),
            workDataOf("mutable_feedback" to Gson().toJson(feedback)),
            emptyList(),
            WorkerParameters.RuntimeExtras(),
            1,
            0,
            direct,
            WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("the send reports no progress") },
            ForegroundUpdater { _, _, _ -> error("the send runs in the background") },
        )
        // Calls doWork itself, with no WorkManager scheduling in between.
        return runBlocking { SendFeedbackWorker(context, params).doWork() }
    }

    @Test
    fun theScoreAndTheFeedbackTextReachTheFeedbackApi() {
        val feedback = MutableFeedback(rating = 9, type = FeedbackType.NPS, period = 1, feedback = "Great walks")

        val result = send(feedback)

        assertEquals(ListenableWorker.Result.success(), result)
        // The NPS type is sent as the string nps, and rating, period and text are copied over
        // unchanged.
        assertEquals(FeedbackRequest("nps", 9, 1, "Great walks", null, false), sent.single())
    }

    @Test
    fun feedbackTheServerRejectsIsKeptForARetry() {
        // HTTP 500 with an empty body.
        serverAnswer = Response.error(500, "".toResponseBody())

        val result = send(MutableFeedback(rating = 3, type = FeedbackType.NPS))

        // The test expects the worker to ask WorkManager to run it again.
        assertEquals(ListenableWorker.Result.retry(), result)
    }
}
