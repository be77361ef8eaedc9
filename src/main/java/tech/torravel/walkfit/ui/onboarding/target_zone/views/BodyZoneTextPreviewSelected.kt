/*
 * Shows BodyZoneText selected for the IDE preview inside WalkMaterialTheme. It uses the belly
 * label and a click handler that does nothing.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.WalkMaterialTheme

@Preview
@Composable
fun BodyZoneTextPreviewSelected() {
    WalkMaterialTheme {
        BodyZoneText(
            text = stringResource(R.string.onb_target_zone_belly),
            selected = true,
            onClick = {}
        )
    }
}
