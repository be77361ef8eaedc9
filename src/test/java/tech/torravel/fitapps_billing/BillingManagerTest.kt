/*
 * Checks under Robolectric that a failed billing connection surfaces to the caller as a
 * ConnectBillingException carrying the billing response code, rather than being swallowed.
 */
package tech.torravel.fitapps_billing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl
import tech.torravel.fitapps_billing.billing_manager.models.exceptions.ConnectBillingException

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    /**
     * Built on the Robolectric application context. The test expects connecting from here to fail
     * with BILLING_UNAVAILABLE.
     */
    private val manager = BillingManagerImpl(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun aFailedConnectionReachesTheCallerWithTheBillingResponseCode() {
        val error = assertThrows(ConnectBillingException::class.java) {
            // runBlocking lets the exception thrown while connecting leave the coroutine, so
            // assertThrows catches it.
            runBlocking { manager.whileConnectedOrThrow { manager.loadSubscriptionPurchases() } }
        }

        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, error.responseCode)
    }
}
