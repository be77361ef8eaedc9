/*
 * Captures the audio toggle states, orientation, visibility, both click handlers and the modifier
 * so that invoke can pass them to AudioButtons.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Restart lambda for AudioButtons.
 */
internal class VideoControlsLambda(
    private val isMusicOn: Boolean,
    private val isSoundOn: Boolean,
    private val isLandscape: Boolean,
    private val isVisible: Boolean,
    private val onSoundClick: () -> Unit,
    private val onMusicClick: () -> Unit,
    private val modifier: Modifier,
) {
    /**
     * The arguments are positional, so their order must keep matching the AudioButtons parameter
     * list.
     */
    @Composable
    operator fun invoke() {
        AudioButtons(
            isMusicOn,
            isSoundOn,
            isLandscape,
            isVisible,
            onSoundClick,
            onMusicClick,
            modifier,
        )
    }
}
