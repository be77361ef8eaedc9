/*
 * Links wearable message callbacks to coroutines by resolving a shared deferred when the expected
 * code arrives.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [completion] once a message whose data equals [validationCode] is received.
 */
internal class ValidationCodeListener(
    private val validationCode: String,
    private val completion: CompletableDeferred<Unit>
) : MessageClient.OnMessageReceivedListener {

    override fun onMessageReceived(event: MessageEvent) {
        if (String(event.data, Charsets.UTF_8) == validationCode) {
            // Messages that don't match are ignored, and later matches change nothing because the
            // deferred is already completed.
            completion.complete(Unit)
        }
    }
}
