/*
 * Shows CircleIndicator selected for the IDE preview inside WalkMaterialTheme. A bare Modifier is
 * passed because the parameter has no default.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.WalkMaterialTheme

@Preview
@Composable
fun CircleIndicatorPreviewSelected() {
    WalkMaterialTheme {
        CircleIndicator(selected = true, modifier = Modifier)
    }
}
