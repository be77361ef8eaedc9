/*
 * Previews the same flags as the first preview but in the Progress state, so the spinner replaces
 * the title and badge. Since the state is not Enabled, the row is not clickable and the empty
 * onClick is never invoked.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.ButtonState

@Preview
@Composable
private fun SettingsButtonPreview2() {
    SettingsButton(
        titleText = "Sample title",
        iconRes = R.drawable.ic_premium_crown_black,
        showIndicator = true,
        showLabel = true,
        roundedStart = true,
        roundedEnd = true,
        modifier = Modifier.padding(16.dp),
        state = ButtonState.Progress,
        onClick = {}
    )
}
