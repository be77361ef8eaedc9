/*
 * Renders a settings entry with a one-line title and a switch in a row, and a description below it
 * drawn at medium content alpha. The component keeps no state of its own: tapping the column or
 * the switch only reports a value through onCheckedChange, so the caller must pass the updated
 * checked value back. Both texts need a WalkExtraTypography provided through LocalExtraTypography,
 * or composition stops with an error.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.clickableItem
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun SettingToggle(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Tapping anywhere in the column sends the negation of checked, so checked=true sends false;
    // enabled is passed to clickableItem so the same flag governs both the column click and the
    // switch.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickableItem(enabled = enabled) { onCheckedChange(!checked) }
    ) {
        Row {
            // The theme typography is read before the extra typography is resolved
            MaterialTheme.typography
            // If the provided extra typography is absent or of another type, the safe cast yields
            // null and error() throws IllegalStateException.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

            // weight(1f) gives the title the width left after the switch, so a long title is cut
            // to one line with an ellipsis instead of pushing the switch aside.
            Text(
                text = title,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = extraTypography.bodyLarge,
            )

            // The switch hands its new value straight to the same onCheckedChange callback that
            // the column click uses.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(24.dp),
                enabled = enabled,
            )
        }

        // Medium content alpha marks the description as secondary to the title.
        MediumContentAlphaProvider {
            // The theme typography is read before the extra typography is resolved
            MaterialTheme.typography
            // This is resolved again because the earlier value exists only inside the Row's
            // lambda.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

            // With no maxLines set, the description can wrap over several lines.
            Text(
                text = description,
                modifier = Modifier.padding(top = 8.dp),
                overflow = TextOverflow.Ellipsis,
                style = extraTypography.captionLarge,
            )
        }
    }
}
