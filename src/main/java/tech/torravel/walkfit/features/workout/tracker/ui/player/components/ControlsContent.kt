/*
 * Draws the player's centered control row over a lightly dimmed full-size box, with previous,
 * pause and next buttons. Nothing is drawn when isVisible is false, and the chevrons appear only
 * when showControls is true. The pause click goes through ResetOnClickAction, which hides the
 * overlay through visibleState before toggling unless the player is locked.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.foundation.background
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

import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
internal fun ControlsContent(
    isVisible: Boolean,
    showControls: Boolean,
    onPrevious: () -> Unit,
    isLocked: Boolean,
    onToggle: () -> Unit,
    onNext: () -> Unit,
    visibleState: MutableState<Boolean>
) {
    if (isVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0A0A0A).copy(alpha = 0.12f), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // The row takes 30% of the width, and the two equally weighted spacers split the
            // leftover space, so the pause button stays centered even without chevrons.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.3f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showControls) {
                    ExerciseNavButton(
                        iconRes = R.drawable.ic_chevron_left_24,
                        onClick = onPrevious
                    )
                }

                Spacer(Modifier.weight(1f))

                PauseButton(
                    isLocked = isLocked,
                    onClick = remember(isLocked, onToggle) {
                        ResetOnClickAction(
                            resetOnClick = isLocked,
                            onClick = onToggle,
                            visibleState = visibleState
                        )
                    },
                )

                Spacer(Modifier.weight(1f))

                if (showControls) {
                    ExerciseNavButton(
                        iconRes = R.drawable.ic_chevron_right_24,
                        onClick = onNext
                    )
                }
            }
        }
    }
}
