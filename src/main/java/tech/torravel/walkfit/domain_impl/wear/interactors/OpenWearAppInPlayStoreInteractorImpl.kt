/*
 * Asks each connected watch to open the store listing for this app's package, using the remote
 * activity helper. It returns without doing anything when no node is connected. Otherwise it sends
 * the same intent to each node in turn, waiting for each request to finish before sending the
 * next.
 */
package tech.torravel.walkfit.domain_impl.wear.interactors

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.concurrent.futures.await
import androidx.wear.remote.interactions.RemoteActivityHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.wear.interactors.OpenWearAppInPlayStoreInteractor
import tech.torravel.walkfit.shared.utils.WearableNodesManager

@Bound
class OpenWearAppInPlayStoreInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteActivityHelper: RemoteActivityHelper,
    private val wearableNodesManager: WearableNodesManager,
) : OpenWearAppInPlayStoreInteractor {
    override suspend fun openInPlayStore() {
        val nodes = wearableNodesManager.getConnectedNodes()
        if (nodes.isEmpty()) return

        val intent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse("market://details?id=${context.packageName}"))

        nodes.forEach { node ->
            runCatching {
                remoteActivityHelper.startRemoteActivity(
                    targetIntent = intent, targetNodeId = node.id
                ).await()
            }.onFailure(GlobalExceptionLogger::log)
        }
    }
}
