package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The argument n is ignored; the flags captured at construction are used instead.
     */
    override fun invoke(composer: Composer?, n: Int) {
        // Bit 0 forces AudioButtons to re-run rather than skip.
        val updatedChangedFlags = updateChangedFlags(changed or 1)
        AudioButtons(
            isMusicOn,
            isSoundOn,
            isLandscape,
            isVisible,
            onSoundClick,
            onMusicClick,
            modifier,
            composer,
            updatedChangedFlags
        )
    }
}
