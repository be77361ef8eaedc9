/*
 * Design-time preview of GpsTrackingSetting inside AppTheme, supplying the required modifier as 16
 * dp of padding.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme

@Preview
@Composable
private fun GpsTrackingSettingPreview() {
        // Holds the toggle value across recompositions; onCheckedChange writes it back, so
        // flipping the switch in interactive preview updates the card.
        var checked by remember { mutableStateOf(true) }

        AppTheme {
            GpsTrackingSetting(
                checked = checked,
                onCheckedChange = { checked = it },
                modifier = Modifier.padding(16.dp),
            )
        }
    }
