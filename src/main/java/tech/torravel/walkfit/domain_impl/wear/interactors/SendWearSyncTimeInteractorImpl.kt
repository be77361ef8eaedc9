/*
 * Sends the phone's current clock time to each wearable node that reports the
 * RECEIVE_PHONE_TIMESTAMP capability. WearableNodesManager supplies the nodes, and each one gets
 * its own message through the injected MessageClient, one node after another.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import android.content.Context
import com.google.android.gms.wearable.MessageClient
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.wear.interactors.SendWearSyncTimeInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.data.client.base.WearablePath
import tech.torravel.walkfit.shared.utils.WearableNodesManager

@Bound
class SendWearSyncTimeInteractorImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val wearableNodesManager: WearableNodesManager,
    private val messageClient: MessageClient
) : SendWearSyncTimeInteractor {

    override suspend fun sendSyncTime() {
        wearableNodesManager.getNodes(WearCapability.RECEIVE_PHONE_TIMESTAMP.key).forEach { node ->
            // A failure on one node must not stop the others from being synced
            runCatching {
                withContext(Dispatchers.IO) {
                    // The time is read again for each node, so every node gets the moment of its
                    // own send. It is encoded as decimal text, so a millis value of 1234 goes out
                    // as the four UTF-8 bytes of "1234".
                    val syncTimeData = System.currentTimeMillis().toString().toByteArray(Charsets.UTF_8)
                    // await suspends until the message task ends. A failed task throws here, and
                    // runCatching drops the error without logging it.
                    messageClient.sendMessage(node.id, WearablePath.PHONE_SYNC_TIME.path, syncTimeData).await()
                }
            }
        }
    }
}
