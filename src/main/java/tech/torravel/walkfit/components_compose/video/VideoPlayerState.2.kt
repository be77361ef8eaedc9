/*
 * Creates one VideoPlayerStateImpl per composition and runs its teardown when the composable
 * leaves. For each non-null file, a load lambda that starts playback is remembered for that file
 * and passed to SideKeyEffect together with the file.
 */
package tech.torravel.walkfit.components_compose.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.Player
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_videoplayerwrapper.PlayerWrapper

@Composable
fun rememberVideoPlayerState(
    file: VideoFile?,
    mode: Int = Player.REPEAT_MODE_OFF,
    lifecycle: Lifecycle? = LocalLifecycleOwner.current.lifecycle,
    onPlayerInit: ((PlayerWrapper) -> Unit)? = null,
): VideoPlayerState {
    val context = LocalContext.current

    // remember has no keys, so changes to mode, lifecycle or onPlayerInit after the first
    // composition are ignored.
    val state = remember {
        VideoPlayerStateImpl(
            context = context,
            lifecycle = lifecycle,
            mode = mode,
            onPlayerInit = onPlayerInit,
            onPlayerRelease = null
        )
    }

    // Runs pause, which releases the player, when the composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            state.pause()
        }
    }

    if (file != null) {
        val playVideoFile = remember(file) {
            {
                state.loadVideo(file, true)
            }
        }
        SideKeyEffect(file, playVideoFile)
    }

    return state
}
