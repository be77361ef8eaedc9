/*
 * Previews the default enabled state with every optional flag on, so the icon indicator, the
 * recommended badge and both rounded ends with no divider render together inside 16dp padding.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun SettingsButtonPreview1() {
    SettingsButton(
        titleText = "Sample title",
        iconRes = R.drawable.ic_premium_crown_black,
        showIndicator = true,
        showLabel = true,
        roundedStart = true,
        roundedEnd = true,
        modifier = Modifier.padding(16.dp),
        onClick = {}
    )
}
