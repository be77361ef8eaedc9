/*
 * Shows a card of switch rows for the optional warm-up and cool-down sections of a workout
 * preview. WorkoutPreviewSectionsSwitches chooses which rows to show from whether each checked
 * value is null, and draws each one with WorkoutPreviewSwitchRow. The caller owns the checked
 * state, so a row changes only when the caller passes a new value after its callback runs.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow

/**
 * Tapping anywhere in the 72dp row sends the inverse of the current value to onCheckedChange, the
 * same result as toggling the Switch, so both paths reach the caller alike.
 */
@Composable
internal fun WorkoutPreviewSwitchRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .height(72.dp)
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The extra typography provided by the theme must be the walk-specific one
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // weight(1f) gives the label the width left beside the Switch, and maxLines = 1 keeps a
        // long label on one line so the Switch stays in place.
        Text(
            text = text,
            style = typography.subtitleLarge,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * A null value hides that section's row, while false shows the row switched off; for example,
 * warmUpChecked = null and coolDownChecked = true show only the cool-down row, turned on.
 */
@Composable
fun WorkoutPreviewSectionsSwitches(
    warmUpChecked: Boolean?,
    onWarmUpCheckedChange: (Boolean) -> Unit,
    coolDownChecked: Boolean?,
    onCoolDownCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .applyShadow(MaterialTheme.shapes.medium),
    ) {
        Column {
            if (warmUpChecked != null) {
                WorkoutPreviewSwitchRow(
                    text = stringResource(R.string.walk_workout_preview_warm_up_switch),
                    checked = warmUpChecked,
                    onCheckedChange = onWarmUpCheckedChange
                )
                // The divider is added only together with the warm-up row.
                HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp))
            }
            if (coolDownChecked != null) {
                WorkoutPreviewSwitchRow(
                    text = stringResource(R.string.walk_workout_preview_cool_down_switch),
                    checked = coolDownChecked,
                    onCheckedChange = onCoolDownCheckedChange
                )
            }
        }
    }
}
