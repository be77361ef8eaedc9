package tech.torravel.walkfit.workers

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.walkfit.AppProcessTest

/**
 * The sync workers run by the app's own WorkManager set-up (its Hilt worker factory) against the
 * backend stand-in, for a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest : AppProcessTest() {

    @Test
    fun theUserSyncWorkerBringsTheProfileChangedOnTheServer() {
        val repository = signIn()
        backend.updateUser(account, buildJsonObject { put("name", "Renamed walker") })

        runWorker("tech.torravel.walkfit.domain_impl.user.workers.SyncUserWorker")

        assertEquals("Renamed walker", runBlocking { repository.refreshUserLocal() }?.name)
    }

    /** Enqueues the worker (some are internal to the app's module, so it is named) and waits for WorkManager to run it. */
    private fun runWorker(className: String, input: Data = Data.EMPTY) {
        @Suppress("UNCHECKED_CAST")
        val worker = Class.forName(className) as Class<out ListenableWorker>
        val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        await("$className to finish") { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
    }
}
