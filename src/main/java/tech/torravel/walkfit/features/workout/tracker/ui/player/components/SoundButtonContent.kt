/*
 * Shows a sound toggle icon button, or nothing when isVisible is false.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.walkfit.components_compose.WalkIconButton

@Composable
internal fun SoundButtonContent(
    isVisible: Boolean,
    isSoundOn: Boolean,
    onSoundClick: () -> Unit
) {
    if (isVisible) {
        // The icon only reflects isSoundOn and the click just forwards to onSoundClick, so the
        // caller owns the sound state and must pass the new value back.
        val soundIconRes = if (isSoundOn)
            R.drawable.ic_sound_on_24
        else
            R.drawable.ic_sound_off_24
        val tint = MaterialTheme.colors.j()

        WalkIconButton(
            onClick = onSoundClick,
            iconRes = soundIconRes,
            tint = tint
        )
    }
}
