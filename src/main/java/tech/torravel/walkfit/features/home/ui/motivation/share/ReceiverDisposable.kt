/*
 * Unregisters the close-click receiver from the local broadcast manager when the owning Compose
 * DisposableEffect leaves composition.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share

import androidx.compose.runtime.DisposableEffectResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class ReceiverDisposable(
    private val broadcastManager: LocalBroadcastManager,
    private val receiver: CloseClickReceiver
) : DisposableEffectResult {
    override fun dispose() {
        // This must be the same manager instance the receiver was registered with.
        broadcastManager.unregisterReceiver(receiver)
    }

}
