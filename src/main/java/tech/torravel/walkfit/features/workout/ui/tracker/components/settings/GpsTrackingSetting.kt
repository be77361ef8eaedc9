/*
 * Renders the GPS tracking option as a card around a SettingToggle, laid out like
 * AudioGuidanceSetting. Here the padding sits on a wrapping Column, and enabled is passed
 * explicitly as true. The caller owns the checked value, and changes flow back through
 * onCheckedChange.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.core_compose.extensions.applyShadow

@Composable
fun GpsTrackingSetting(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.medium)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
        ) {
            SettingToggle(
                title = stringResource(R.string.compose_setting_gps_tracking),
                description = stringResource(R.string.compose_setting_gps_tracking_description),
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = true,
            )
        }
    }
}
