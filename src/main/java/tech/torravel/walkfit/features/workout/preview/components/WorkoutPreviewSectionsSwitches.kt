/*
 * Renders a card of on/off rows for a workout's warm-up and cool-down sections.
 * WorkoutPreviewSectionsSwitches picks which rows appear from two nullable flags. It hands each
 * row's state and callback to SectionSwitch, which draws the label and switch. The caller owns the
 * state: rows only report the requested new value through the callbacks. The two private previews
 * render SectionSwitch under the app themes.
 */
package tech.torravel.walkfit.features.workout.preview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkDivider
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.surfaceShape

/**
 * A null flag hides that row entirely, while false shows it switched off. For example,
 * warmUpChecked = true with coolDownChecked = null shows only the warm-up row and its divider.
 */
@Composable
fun WorkoutPreviewSectionsSwitches(
    warmUpChecked: Boolean?,
    onWarmUpCheckedChanged: (Boolean) -> Unit,
    coolDownChecked: Boolean?,
    onCoolDownCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
            .surfaceShape(
                shape = MaterialTheme.shapes.medium,
            )
    ) {
        Column {
            warmUpChecked?.let {
                SectionSwitch(
                    text = stringResource(R.string.workout_preview_switch_warm_up),
                    checked = it,
                    onCheckedChange = onWarmUpCheckedChanged,
                )

                // The divider sits inside the warm-up block, so it appears only when warm-up is
                // shown, including when no cool-down row follows it.
                WalkDivider(
                    horizontalPadding = 20.dp,
                )
            }
            coolDownChecked?.let {
                SectionSwitch(
                    text = stringResource(R.string.workout_preview_switch_cool_down),
                    checked = it,
                    onCheckedChange = onCoolDownCheckedChanged,
                )
            }

        }
    }
}

/**
 * A tap on the row and a toggle of the Switch both call onCheckedChange with the flipped value:
 * checked = true sends false. The display changes only when the caller passes the new value back
 * in.
 */
@Composable
fun SectionSwitch(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .height(72.dp)
            .clickable {
                onCheckedChange(!checked)
            }
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MaterialTheme.typography
        // The extra typography must be provided as WalkExtraTypography by the theme
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The label takes the width left over beside the Switch and is cut to one line, so long
        // text never pushes the Switch off the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = text,
            maxLines = 1,
            style = extraTypography.body,
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Shows two sample rows split by a divider rather than the flag-driven card.
 */
@Preview
@Composable
private fun WorkoutPreviewSectionsSwitchesPreview() {
    WhiteTheme {
        Surface(
            modifier = Modifier.padding(16.dp),
        ) {
            Column {
                SectionSwitchPreview()
                WalkDivider()
                SectionSwitchPreview()
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun SectionSwitchPreview() {
    ThemedSurface {
        SectionSwitch(
            text = "Include Warmup",
            checked = true,
            onCheckedChange = {},
            modifier = Modifier.background(Color.White),
        )
    }
}
