/*
 * Keeps a local broadcast receiver registered until Compose disposes this effect result, then
 * unregisters it from the same manager.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import androidx.compose.runtime.DisposableEffectResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class AwardShareReceiverDisposable(
    val localBroadcastManager: LocalBroadcastManager,
    val receiver: AwardShareScreenReceiver
) : DisposableEffectResult {
    override fun dispose() = localBroadcastManager.unregisterReceiver(receiver)
}
