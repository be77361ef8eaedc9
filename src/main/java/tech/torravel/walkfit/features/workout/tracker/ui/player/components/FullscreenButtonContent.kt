/*
 * Shows the fullscreen toggle icon button, with the icon chosen by isFullscreen, or nothing when
 * isVisible is false.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.walkfit.components_compose.WalkIconButton

@Composable
internal fun FullscreenButtonContent(
    isVisible: Boolean,
    isFullscreen: Boolean,
    onFullscreen: () -> Unit,
    onExitFullscreen: () -> Unit
) {
    if (isVisible) {
        val fullscreenIcon = if (isFullscreen) {
            R.drawable.ic_corners_in_24
        } else {
            R.drawable.ic_corners_out_24
        }
        val tint = MaterialTheme.colors.j()

        WalkIconButton(
            onClick = remember(isFullscreen, onFullscreen, onExitFullscreen) {
                FullscreenClickAction(
                    onFullscreen = onFullscreen,
                    onExitFullscreen = onExitFullscreen,
                    isFullscreen = isFullscreen
                )
            },
            iconRes = fullscreenIcon,
            tint = tint
        )
    }
}
