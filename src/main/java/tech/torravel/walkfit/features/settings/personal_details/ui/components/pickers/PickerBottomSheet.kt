/*
 * Shows a bottom sheet for one personal-details picker: a header row with a title and a Done
 * action, then a fixed-height area holding the picker that matches the given state. The title
 * comes from the state's subtype, and for height and weight pickers the unit label is added to it
 * based on the state's units. Every picker reports its selection through onNewEvent as a separate
 * PersonalDetailsEvent, while Done sends only the hide event. The sheet keeps no state of its own;
 * each value it shows is read from the state it receives.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent

@Composable
internal fun PickerBottomSheet(
    state: BottomDialogState.Picker,
    onNewEvent: (PersonalDetailsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This `when` has no else branch and uses `is` checks, so it compiles only because the five
    // Picker subtypes cover every case. A new subtype must be handled here, in the subtitle and in
    // the picker `when` below.
    val titleRes = when (state) {
        is BottomDialogState.Picker.AgePicker -> R.string.your_age
        is BottomDialogState.Picker.HeightPicker -> R.string.your_height
        is BottomDialogState.Picker.WeightPicker -> R.string.your_weight
        is BottomDialogState.Picker.StepGoalPicker -> R.string.your_daily_step_goal
        is BottomDialogState.Picker.TargetWeightPicker -> R.string.target_weight
    }
    val title = stringResource(id = titleRes)
    // The subtitle is a unit label that depends on the imperial or metric setting. Height shows
    // feet/inches or cm, and both weight pickers show lb or kg. Age and step goal fall to the else
    // branch and use the common_empty resource instead.
    val subtitle = with(state) {
        when (this) {
            is BottomDialogState.Picker.HeightPicker -> {
                if (units == Units.IMPERIAL) {
                    stringResource(tech.torravel.walkfit.R.string.feet_inches) }
                else stringResource(tech.torravel.walkfit.R.string.cm) }

            is BottomDialogState.Picker.WeightPicker -> {
                if (units == Units.IMPERIAL) stringResource(tech.torravel.walkfit.R.string.lb) else stringResource(
                    tech.torravel.walkfit.R.string.kg)
            }

            is BottomDialogState.Picker.TargetWeightPicker -> {
                if (units == Units.IMPERIAL) stringResource(tech.torravel.walkfit.R.string.lb) else stringResource(
                    tech.torravel.walkfit.R.string.kg)
            }

            else -> stringResource(tech.torravel.walkfit.R.string.common_empty)
        }
    }
    // Because of the isBlank check, pickers without a unit show only the title with no trailing ",
    // ". Otherwise the two parts are joined with a comma, for example title plus the kg label. The
    // result is recomputed only when the title or the subtitle changes.
    val modTitle = remember(title, subtitle) {
        if (subtitle.isBlank()) title else "$title, $subtitle"
    }
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both casts throw at composition if the surrounding theme supplies plain extra
            // typography or colors rather than the Walk-specific ones. The sheet therefore needs a
            // theme that provides WalkExtraTypography and WalkExtraColors.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = modTitle,
                modifier = Modifier.padding(16.dp),
                style = typography.subtitleLarge,
            )
            // Done only hides the sheet. Each scroll selection has already been sent through
            // its own event.
            Text(
                text = stringResource(id = R.string.done),
                modifier = Modifier
                    .clickable(onClick = { onNewEvent(PersonalDetailsEvent.OnHideBottomDialogClick) })
                    .padding(16.dp),
                color = colors.accentColor,
                style = typography.subtitleLarge,
            )
        }
        // The picker area has a fixed 230 dp height, and each picker fills it with fillMaxSize.
        // This keeps the sheet the same height whichever picker is shown.
        Box(modifier = Modifier.height(230.dp)) {
            // Target weight reuses WeightPicker with the same units but sends
            // TargetWeightChanged, so the two weights stay separate.
            when (state) {
                is BottomDialogState.Picker.StepGoalPicker -> StepPicker(
                    selected = state.stepGoal,
                    modifier = Modifier.fillMaxSize(),
                    onSelect = { onNewEvent(PersonalDetailsEvent.StepGoalChanged(it)) },
                )

                is BottomDialogState.Picker.HeightPicker -> HeightPicker(
                    units = state.units,
                    value = state.height,
                    modifier = Modifier.fillMaxSize(),
                    onSelect = { onNewEvent(PersonalDetailsEvent.HeightChanged(it)) },
                )

                is BottomDialogState.Picker.WeightPicker -> WeightPicker(
                    weight = state.weight,
                    units = state.units,
                    modifier = Modifier.fillMaxSize(),
                    onSelect = { onNewEvent(PersonalDetailsEvent.WeightChanged(it)) },
                )

                is BottomDialogState.Picker.TargetWeightPicker -> WeightPicker(
                    weight = state.weight,
                    units = state.units,
                    modifier = Modifier.fillMaxSize(),
                    onSelect = { onNewEvent(PersonalDetailsEvent.TargetWeightChanged(it)) },
                )

                is BottomDialogState.Picker.AgePicker -> AgePicker(
                    age = state.age,
                    modifier = Modifier.fillMaxSize(),
                    onSelect = { onNewEvent(PersonalDetailsEvent.AgeChanged(it)) },
                )
            }
        }
    }
}
