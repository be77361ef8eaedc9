/*
 * Ties the share screen's broadcast receiver to the composition: when the effect leaves, dispose()
 * unregisters that same receiver from the local broadcast manager.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak

import androidx.compose.runtime.DisposableEffectResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class CurrentStreakShareDisposable(
    private val localBroadcastManager: LocalBroadcastManager,
    private val receiver: CurrentStreakShareReceiver
) : DisposableEffectResult {

    override fun dispose() {
        localBroadcastManager.unregisterReceiver(receiver)
    }
}
