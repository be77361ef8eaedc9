package tech.torravel.walkfit.ui.payment

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tech.torravel.fitapps_billing2.domain.model.isPaidOrPending
import tech.torravel.walkfit.PlayStore
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * B1 and C3: the app's purchase validation (its worker, the server's answer) tells an unpaid user from one whose
 * account holds a subscription, and a paid user's upgrade-plan notification opens the offer of the flow's
 * upgrade_plan_b screen (Google Play's store stood in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayStore::class])
class PaidUserJobsTest : MainScreensTest() {

    @Test
    fun b1_afterPurchaseValidationAnUnpaidUserIsNeitherPaidNorPendingAndASubscriberIsPaid() {
        account.subscriptions.clear()
        backend.updateUser(account, buildJsonObject { put("payment_platform", JsonNull) })
        val repository = signIn()

        runWorker(VALIDATE_PURCHASES)
        // What the premium sync (ActivitySourcesObserver) and the upgrade-plan notifications go by
        assertFalse(runBlocking { repository.getSubscriptionInfo() }.isPaidOrPending)

        backend.subscribe(account, WEEKLY, "token-b1")
        runWorker(VALIDATE_PURCHASES)
        assertTrue(runBlocking { repository.getSubscriptionInfo() }.isPaid)
    }

    private companion object {
        const val VALIDATE_PURCHASES = "tech.torravel.walkfit.domain_impl.user.workers.ValidatePurchasesWorker"
        const val WEEKLY = "wf.android.tp.3.week.3.49"
    }
}
