/*
 * Opens a screen of the wear app on watches by sending a browsable deep-link intent. startWearApp
 * either targets one given node or goes to each node with the START_WEAR_APP capability. openApp
 * builds the intent and starts it through RemoteActivityHelper, logging any failure so the
 * remaining nodes are still tried.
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
import tech.torravel.walkfit.domain.wear.interactors.StartWearAppInteractor
import tech.torravel.walkfit.domain.wear.models.WearCapability
import tech.torravel.walkfit.shared.WearScreenType
import tech.torravel.walkfit.shared.utils.WearableNodesManager

@Bound
class StartWearAppInteractorImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val remoteActivityHelper: RemoteActivityHelper,
    private val wearableNodesManager: WearableNodesManager,
) : StartWearAppInteractor {

    override suspend fun startWearApp(screenType: WearScreenType, destinationNodeId: String?) {
        // When an id is given, no capability lookup is made for that node.
        if (destinationNodeId != null) {
            openApp(screenType, destinationNodeId)
        } else {
            wearableNodesManager.getNodes(WearCapability.START_WEAR_APP.key).forEach { node ->
                openApp(screenType, node.id)
            }
        }
    }

    /**
     * Opens the given screen of the wear app on the node via a browsable deep link.
     */
    private suspend fun openApp(screenType: WearScreenType, destinationNodeId: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse("myapp://app.example/wear/${screenType.key}"))

        runCatching {
            remoteActivityHelper.startRemoteActivity(intent, destinationNodeId).await()
        }.onFailure {
            GlobalExceptionLogger.log(it)
        }
    }
}
