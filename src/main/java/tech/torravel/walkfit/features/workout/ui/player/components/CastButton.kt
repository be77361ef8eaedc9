/*
 * Shows an icon button whose cast icon follows the current Chromecast state, and passes the click
 * handler and colour straight to WalkIconButton. The when has no else branch, so any new state
 * constant must be mapped here before the code compiles.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.utils.VideoCastState
import tech.torravel.walkfit.components_compose.utils.videoCastPainter

@Composable
fun CastButton(
    state: ChromeCastState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
) = WalkIconButton(
    onClick = onClick,
    painter = videoCastPainter(
        castState = when (state) {
            // All four states with no active or pending session share the default icon.
            ChromeCastState.NO_DEVICES_AVAILABLE,
            ChromeCastState.NOT_CONNECTED,
            ChromeCastState.UNAVAILABLE,
            ChromeCastState.UNKNOWN_STATE -> VideoCastState.Default
            // Only an established session shows the connected icon.
            ChromeCastState.CONNECTED -> VideoCastState.Connected
            ChromeCastState.CONNECTING -> VideoCastState.Connecting
        }
    ),
    modifier = modifier,
    enabledTint = color
)
