/*
 * Shows a cast icon button whose icon follows the cast connection state, or nothing when isVisible
 * is false.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.utils.VideoCastState
import tech.torravel.walkfit.components_compose.utils.painter

@Composable
internal fun CastButtonContent(
    isVisible: Boolean,
    castState: ChromeCastState,
    onClick: (() -> Unit)?
) {
    if (isVisible) {
        // Unknown, no devices and not connected all share the default icon, while connected and
        // connecting each get their own.
        val castStateIcon = when (castState) {
            ChromeCastState.UNKNOWN_STATE,
            ChromeCastState.NO_DEVICES_AVAILABLE,
            ChromeCastState.NOT_CONNECTED -> VideoCastState.Default
            ChromeCastState.CONNECTED -> VideoCastState.Connected
            ChromeCastState.CONNECTING -> VideoCastState.Connecting
        }

        val painter = castStateIcon.painter()
        val tint = MaterialTheme.colors.j()
        // Wrapping the nullable onClick gives the button a non-null action that does nothing when
        // onClick is null. It is keyed on onClick so a new callback is picked up.
        val clickAction = remember(onClick) { CastClickAction(onClick) }

        WalkIconButton(
            onClick = clickAction,
            painter = painter,
            tint = tint
        )
    }
}
