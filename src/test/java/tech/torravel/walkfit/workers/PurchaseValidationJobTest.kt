package tech.torravel.walkfit.workers

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.walkfit.AppProcessTest
import tech.torravel.walkfit.domain_impl.user.workers.ValidatePurchasesWorker

/**
 * The purchase-validation worker (N4/P3), made by the app's Hilt worker factory, for a signed-in
 * user. Play Billing can't connect here (the store answers BILLING_UNAVAILABLE), so the purchases
 * can't be refreshed and nothing is sent for validation: the job is retried later.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseValidationJobTest : AppProcessTest() {

    @Test
    fun withoutAStoreConnectionTheValidationIsRetried() {
        signIn()
        val request = OneTimeWorkRequest.Builder(ValidatePurchasesWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)

        await("the validation to run once") {
            workManager.getWorkInfoById(request.id).get()!!.let { it.state.isFinished || it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED }
        }

        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
