package tech.torravel.walkfit.ui.payment

import android.content.Intent
import java.time.LocalDate
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingFlowParams
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tech.torravel.fitapps_billing2.domain.model.isPaidOrPending
import tech.torravel.walkfit.PlayStore
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * The app's purchase validation (its worker, the server's answer) tells an unpaid user from one whose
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
        PlayStore.purchases.clear()
        backend.updateUser(account, buildJsonObject { put("payment_platform", JsonNull) })
        val repository = signIn()

        runWorker(VALIDATE_PURCHASES)
        // What the premium sync (ActivitySourcesObserver) and the upgrade-plan notifications go by
        assertFalse(runBlocking { repository.getSubscriptionInfo() }.isPaidOrPending)

        backend.subscribe(account, WEEKLY, "token-b1")
        runWorker(VALIDATE_PURCHASES)
        assertTrue(runBlocking { repository.getSubscriptionInfo() }.isPaid)
    }

    @Test
    fun c3_aSubscribersUpgradePlanNotificationOpensTheFlowsOfferWhoseButtonAsksTheStoreToReplaceTheSubscription() {
        // A weekly subscriber since three days ago (its renewal is not today), whose account is not new today
        backend.subscribe(account, WEEKLY, "token-c3")
        PlayStore.subscribe(WEEKLY, "token-c3", System.currentTimeMillis() - 3 * 86_400_000L)
        backend.updateUser(account, buildJsonObject { put("created_at", "${LocalDate.now().minusDays(30)} 10:00:00") })
        backend.testaniaFlow = buildJsonObject {
            put("name", "upgrade_flow")
            putJsonArray("screens") {
                addJsonObject {
                    put("id", "upgrade_plan_b"); put("version", 1); put("is_skippable", false); put("is_hidden", false)
                    putJsonArray("products") { add(YEARLY) }
                    put("config", JsonNull)
                }
            }
        }
        signIn()
        finishOnboarding()
        validateNetwork()
        // The tap on the UPGRADE_PLAN notification (NotificationScheduler's click intent of the "upgrade_plan" strategy)
        val tap = Intent(app, MainActivity::class.java).setAction("scheduled_notification_click").putExtra("notification_type", "upgrade_plan")
        val host = launch(tap).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the upgrade-plan offer") { idle(); host.navController.currentDestination?.id == R.id.upgradePlanBFragment }
        waitFor("Upgrade your plan")

        click(texts().first { it.startsWith("Upgrade and save") })
        await("the store's purchase flow") { idle(); PlayStore.billingFlows.isNotEmpty() }
        val flow = PlayStore.billingFlows.single()
        // The new plan's product, replacing the purchase of the current one (the library, 7.1.1, names the flow's
        // products zzh(), a product's details zza(), and keeps the old purchase's token among zzc()..zzf())
        assertEquals(YEARLY, (flow.zzh().single() as BillingFlowParams.ProductDetailsParams).zza().productId)
        assertTrue("token-c3" in listOf(flow.zzc(), flow.zzd(), flow.zze(), flow.zzf()))
    }

    private companion object {
        const val VALIDATE_PURCHASES = "tech.torravel.walkfit.domain_impl.user.workers.ValidatePurchasesWorker"
        const val WEEKLY = "wf.android.tp.3.week.3.49"
        const val YEARLY = "wf.android.tp.3.year.26.99"
    }
}
