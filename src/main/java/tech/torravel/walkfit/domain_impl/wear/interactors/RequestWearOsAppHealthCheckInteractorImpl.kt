/*
 * Sends each watch node that advertises the health-check capability a fresh random code and waits
 * up to three minutes for a reply on that node's validation path. Nodes are handled one after
 * another. For each node, a listener is registered before the code is sent, and it is handed the
 * code and a deferred that the timed wait awaits. On timeout the failure is logged and a start of
 * the watch app on the revive screen is enqueued for that node. The listener is removed in every
 * case.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import com.google.android.gms.wearable.MessageClient
import it.czerwinski.android.hilt.annotations.Bound
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.wear.interactors.RequestWearOsAppHealthCheckInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.WearScreenType
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.utils.WearableNodesManager
import tech.torravel.walkfit.utils.AppErrorLogger
import javax.inject.Inject

@Bound
class RequestWearOsAppHealthCheckInteractorImpl @Inject constructor(
    private val wearableNodesManager: WearableNodesManager,
    private val enqueueStartWearAppInteractor: EnqueueStartWearAppInteractorImpl,
    private val errorLogger: AppErrorLogger,
    private val messageClient: MessageClient
) : RequestWearOsAppHealthCheckInteractor {

    override suspend fun requestHealthCheck() {
        val wearNodes = wearableNodesManager.getNodes(WearCapability.HEALTH_CHECK_VALIDATION.key)

        wearNodes.forEach { node ->
            // A failure for one node is logged and the next node is still checked.
            try {
                // Each node gets its own code and deferred, so one node's attempt never shares
                // state with another's.
                val validationCode = UUID.randomUUID().toString()
                val validationCodeDeferred = CompletableDeferred<Unit>()
                val listener = ValidationCodeListener(validationCode, validationCodeDeferred)

                // The listener is added and awaited before sending, so a reply that arrives right
                // after the send is not missed.
                messageClient.addListener(
                    listener,
                    WearablePath.WEAR_HEALTH_CHECK_VALIDATION.getUri(node.id),
                    MessageClient.FILTER_LITERAL,
                ).await()

                messageClient.sendMessage(
                    node.id,
                    WearablePath.PHONE_HEALTH_CHECK_VALIDATION.path,
                    validationCode.toByteArray()
                ).await()

                try {
                    // Only a timeout is caught here. Any other failure from the wait still runs
                    // finally and then reaches the outer catch.
                    withTimeout(3.minutes) {
                        validationCodeDeferred.await()
                    }
                } catch (e: TimeoutCancellationException) {
                    errorLogger.log(
                        WearOSFailedHealthCheckException("WearOS application failed health check validation", e)
                    )

                    enqueueStartWearAppInteractor.enqueueStartWearApp(
                        screenType = WearScreenType.ReviveApp,
                        nodeId = node.id
                    )
                } finally {
                    // This runs on a reply, a timeout or an error, so listeners do not pile up
                    // across nodes or calls.
                    messageClient.removeListener(listener).await()
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cancelled caller stops the loop instead of having
                // it logged and skipped.
                if (e is CancellationException) throw e
                GlobalExceptionLogger.log(e)
            }
        }
    }
}
