/*
 * Renders the audio guidance on/off option as a card that wraps a SettingToggle in a Surface. The
 * caller owns the checked value and receives each change through onCheckedChange.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.core_compose.extensions.applyShadow

@Composable
fun AudioGuidanceSetting(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.medium)
    ) {
        SettingToggle(
            modifier = Modifier.padding(20.dp),
            title = stringResource(R.string.compose_session_audio_guidance_title),
            description = stringResource(R.string.compose_session_audio_guidance),
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}
