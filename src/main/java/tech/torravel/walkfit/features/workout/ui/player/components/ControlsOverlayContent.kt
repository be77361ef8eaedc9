/*
 * Draws the controls overlay: a full-size dimming layer with a centered row, 30% of the width,
 * holding a VolumeButton between optional skip-back and skip-next buttons. The operator invoke
 * lets an instance act as animated-visibility content, and its scope argument is not used. Volume
 * clicks go through a remembered KeepOpenAction, which hides the overlay via expandedState unless
 * playback is on and then calls onToggle.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import tech.torravel.walkfit.R

class ControlsOverlayContent(
    private val showIcons: Boolean,
    private val onLeftClick: () -> Unit,
    private val isPlaying: Boolean,
    private val onToggle: () -> Unit,
    private val onRightClick: () -> Unit,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        visibilityScope: AnimatedVisibilityScope
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color(0xFF0A0A0A)
                        .copy(alpha = 0.12f),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(0.30f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showIcons) {
                    ControlButton(icon = R.drawable.skip_back, onClick = onLeftClick)
                }
                // The two equal-weight spacers split the leftover width evenly. With showIcons
                // false, the volume button therefore sits exactly centered.
                Spacer(modifier = Modifier.weight(1f))
                VolumeButton(
                    isPlaying = isPlaying, onClick = remember(isPlaying, onToggle) {
                        KeepOpenAction(
                            keepOpen = isPlaying,
                            onClick = onToggle,
                            visibilityState = expandedState
                        )
                    }
                )
                Spacer(modifier = Modifier.weight(1f))
                if (showIcons) {
                    ControlButton(icon = R.drawable.skip_next, onClick = onRightClick)
                }
            }
        }
    }
}
