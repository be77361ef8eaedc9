/*
 * Renders the audio-guidance on/off row of the workout tracker settings, a themed Surface around a
 * SettingToggle whose title and description come from string resources.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.core_compose.extensions.withBackground
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun AudioGuidanceSetting(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the outer Surface, together with the theme background colour,
    // while the inner toggle starts from a fresh Modifier, so caller modifiers never reach the
    // padded content.
    Surface(modifier = modifier.withBackground(MaterialTheme.colors.background)) {
        // No state is kept here: the switch shows the caller's checked value and forwards changes
        // unchanged, so the caller must update checked or the toggle will not move.
        SettingToggle(
            modifier = Modifier.padding(20.dp),
            title = stringResource(id = R.string.workout_settings_audio_guidance),
            description = stringResource(id = R.string.workout_settings_audio_guidance_description),
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

@Composable
private fun AudioGuidanceSettingPreview() {
    // ThemedSurface supplies the theme that MaterialTheme.colors reads; with a no-op callback the
    // toggle stays checked.
    ThemedSurface {
        AudioGuidanceSetting(
            checked = true,
            onCheckedChange = {},
        )
    }
}
