/*
 * Drives the app's Firebase messaging service directly with the two intents Firebase's receiver
 * would pass on: a new token, then a data message tagged as a CRM push. It then reads the delivery
 * event that the app's Reteno instance recorded. The token intent has to come first, because the
 * event is expected to carry that token.
 */
package tech.torravel.walkfit.notifications.fcm

import android.content.Intent
import com.reteno.core.RetenoImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.torravel.walkfit.AppProcessTest

/** Push: Firebase hands the app's messaging service a new token, then a CRM push. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest : AppProcessTest() {

    @Test
    fun j3_aCrmPushIsTrackedAsDeliveredWithTheDevicesToken() {
        // create() runs the service's onCreate, so the service is ready to take handleIntent calls
        // the way Firebase's receiver makes them.
        val service = Robolectric.buildService(WalkFirebaseMessagingService::class.java).create().get()

        // The intents Firebase's receiver passes on to the service
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        // The campaign id "42" and utm_campaign "winter" are expected to come back unchanged among
        // the delivery event's params.
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m-1").putExtra("from", "1234")
                .putExtra("utm_source", "CRM").putExtra("push_campaign_id", "42").putExtra("utm_campaign", "winter"),
        )

        val reteno = app.getRetenoInstance() as RetenoImpl
        // The event can be recorded after handleIntent returns, so the event list is polled rather
        // than read once.
        await("the delivery event") { reteno.events.any { it.eventTypeKey == "push_delivered" } }
        // orEmpty turns a null params list into an empty map, so a missing event param fails its
        // assert instead of throwing.
        val params = reteno.events.last { it.eventTypeKey == "push_delivered" }.params.orEmpty().associate { it.name to it.value }
        assertEquals("delivered", params["status"])
        assertEquals("42", params["push_campaign_id"])
        assertEquals("winter", params["utm_campaign"])
        assertEquals("fcm-token-1", params["PushToken"])
    }
}
