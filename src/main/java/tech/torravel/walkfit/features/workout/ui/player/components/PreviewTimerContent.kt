/*
 * Composable adapter that shows a full-size PreviewTimer from frameDuration and totalDuration. Its
 * operator invoke accepts an AnimatedVisibilityScope, so an instance fits animated-visibility
 * content, though the scope goes unused.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration

class PreviewTimerContent(
    private val frameDuration: Duration,
    private val totalDuration: Duration
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        PreviewTimer(
            frameDuration = frameDuration,
            totalDuration = totalDuration,
            modifier = Modifier.fillMaxSize()
        )
    }
}
