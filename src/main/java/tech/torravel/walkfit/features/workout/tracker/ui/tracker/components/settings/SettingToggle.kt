/*
 * Draws a settings row with a single-line title beside a small switch and a description
 * underneath. Tapping the row or the switch reports the flipped value through the same callback.
 * The component keeps no state of its own: the caller owns checked and must pass the new value
 * back in for the switch to move.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.settings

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.simpleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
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
    Column(
        modifier = modifier
            .fillMaxWidth()
            .simpleClickable(enabled) { onCheckedChange(!checked) }
    ) {
        Row {
            // The extra typography is looked up after the theme typography
            MaterialTheme.typography
            // If the provided extra typography is not a WalkExtraTypography, the safe cast yields
            // null and error throws an IllegalStateException. The row must therefore be placed
            // inside a theme that provides this typography.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

            Text(
                text = title,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleTypography.settingTitle
            )

            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(24.dp),
                enabled = enabled
            )
        }

        MaterialTheme.typography
        val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        // No maxLines is set, so the description wraps across as many lines as it needs.
        Text(
            text = description,
            modifier = Modifier.padding(top = 8.dp),
            overflow = TextOverflow.Ellipsis,
            style = descriptionTypography.settingDescription
        )
    }
}

@Preview
@Composable
fun SettingTogglePreview() {
    // The two previews show the off state and the on state stacked in one column.
    ThemedSurface {
        Column {
            SettingToggle(
                title = "Sound Effects",
                description = "Toggle visual feedback for your workouts",
                checked = false,
                onCheckedChange = {}
            )

            SettingToggle(
                title = "Reminders",
                description = "will keep your progress with streaks",
                checked = true,
                onCheckedChange = {}
            )
        }
    }
}
