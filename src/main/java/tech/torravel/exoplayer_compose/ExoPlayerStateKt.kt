/*
 * Creates a DefaultExoPlayerState and remembers it, pairing it with an audio focus controller that
 * is also remembered across recompositions. The state is rebuilt only when the context, scope,
 * playlistIndex or controller change.
 */
package tech.torravel.exoplayer_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.media3.common.Player
import tech.torravel.exoplayer_compose.audio_focus_controller.DefaultAudioFocusController

@Composable
public fun rememberExoPlayerState(
    playlistIndex: Int = 0,
    repeatMode: Int = Player.REPEAT_MODE_OFF,
): DefaultExoPlayerState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isPreview = LocalInspectionMode.current
    val defaultAudioFocusController = remember { DefaultAudioFocusController() }
    // repeatMode and isPreview are not keys, so a later change to either keeps the existing state;
    // repeatMode is applied only when the state is created.
    return remember(context, scope, playlistIndex, defaultAudioFocusController) {
        DefaultExoPlayerState(
            playlistIndex = playlistIndex,
            customAudioFocusController = defaultAudioFocusController,
            isPreview = isPreview,
            context = context,
            coroutineScope = scope,
        ).also { it.repeatMode = repeatMode }
    }
}
