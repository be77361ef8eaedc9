/*
 * Handles Firebase Cloud Messaging callbacks in a Hilt-injected service: incoming message data
 * becomes delivery parameters for a push_delivered analytics event, and each new FCM token is
 * handed to the Reteno client as the customer id.
 */
package tech.torravel.walkfit.notifications.fcm

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator

@AndroidEntryPoint
class WalkFirebaseMessagingService : Hilt_WalkFirebaseMessagingService() {

    @Inject
    lateinit var retenoClient: RetenoClient

    @Inject
    lateinit var retenoEventParamsGenerator: RetenoEventParamsGenerator

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Nothing is tracked when the generator returns null for this message's data.
        retenoEventParamsGenerator
            .buildDeliveredParams(message.data)
            ?.let { analyticsTracker.trackEvent("push_delivered", it) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        retenoClient.setCustomerId(token)
    }
}
