/*
 * Shows CircleIndicator unselected for the IDE preview. In this state the outline colour comes
 * from the WalkExtraColors lookup.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.WalkMaterialTheme

@Preview
@Composable
fun CircleIndicatorPreviewUnselected() {
    WalkMaterialTheme {
        CircleIndicator(selected = false, modifier = Modifier)
    }
}
