/*
 * Renders a bottom sheet for editing one personal-details value: step goal, height, weight, target
 * weight or age. The picker state chooses the header text, its unit suffix and which picker fills
 * the body. Every value change is turned into a PersonalDetailsEvent and passed to onNewEvent as
 * it happens. The Done action only sends a hide event. Theme extras are read from composition
 * locals and must be the walk-specific subtypes, or composition fails.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent

@Composable
fun PickerBottomSheet(
    state: BottomDialogState.Picker,
    onNewEvent: (PersonalDetailsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is a when expression with no else branch, so it must cover every Picker subtype. A new
    // subtype will not compile until it gets a label here.
    val label = stringResource(
        when (state) {
            is BottomDialogState.Picker.StepGoalPicker -> R.string.personal_details_step_goal
            is BottomDialogState.Picker.HeightPicker -> R.string.personal_details_height
            is BottomDialogState.Picker.WeightPicker -> R.string.personal_details_weight
            is BottomDialogState.Picker.TargetWeightPicker -> R.string.personal_details_target_weight
            is BottomDialogState.Picker.AgePicker -> R.string.personal_details_age
        }
    )
    // Only height, weight and target weight carry units. Height picks between imperial foot and
    // metric centimetre strings. Both weight kinds use the same lb or kg strings.
    val unit = when (state) {
        is BottomDialogState.Picker.HeightPicker -> when (state.units) {
            Units.IMPERIAL -> stringResource(R.string.units_imperial_foot)
            Units.METRIC -> stringResource(R.string.units_metric_cm)
        }

        is BottomDialogState.Picker.WeightPicker -> when (state.units) {
            Units.IMPERIAL -> stringResource(R.string.personal_details_units_imperial_lb)
            Units.METRIC -> stringResource(R.string.personal_details_units_metric_kg)
        }

        is BottomDialogState.Picker.TargetWeightPicker -> when (state.units) {
            Units.IMPERIAL -> stringResource(R.string.personal_details_units_imperial_lb)
            Units.METRIC -> stringResource(R.string.personal_details_units_metric_kg)
        }

        else -> stringResource(R.string.empty)
    }
    // If unit is blank, the title is the bare label; otherwise a label L and unit U give "L, U".
    // Keying remember on both strings recomputes the title when the state switches units or picker
    // kind.
    val title = remember(label, unit) { if (unit.isBlank()) label else "$label, $unit" }
    // The walk-specific theme extras must be provided by ExtendedMaterialTheme
    MaterialTheme.typography
    // The cast to WalkExtraTypography is checked. If the provided extras are missing or of another
    // type, this throws instead of drawing with the wrong styles.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    MaterialTheme.colors
    // Same check for colors; accent is read from WalkExtraColors below.
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Column(modifier = modifier) {
        // SpaceBetween pushes the title to the start of the row and the Done action to the end,
        // with both centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(all = 16.dp),
                style = typography.title
            )
            Text(
                text = stringResource(id = R.string.personal_details_dlg_value_picker_action_done),
                modifier = Modifier
                    .clickable {
                        // Done does not send the picked value; those events have already been sent
                        // by the picker callbacks below. This only asks for the dialog to be
                        // hidden.
                        onNewEvent(PersonalDetailsEvent.OnHideBottomDialogClick)
                    }
                    .padding(all = 16.dp),
                color = colors.accent,
                style = typography.title
            )
        }
        // The fixed 230dp height gives every picker the same area regardless of kind. Each picker
        // fills it with fillMaxSize.
        Box(modifier = Modifier.height(230.dp)) {
            // Each branch maps the picker's callback to its own event type, so the state subtype
            // decides which field an edit updates.
            when (state) {
                is BottomDialogState.Picker.AgePicker -> {
                    AgePicker(
                        currentValue = state.age,
                        onValueChanged = { age -> onNewEvent(PersonalDetailsEvent.AgeChanged(age)) },
                        modifier = Modifier.fillMaxSize()
                    )
                }

                is BottomDialogState.Picker.StepGoalPicker -> {
                    StepPicker(
                        currentValue = state.stepGoal,
                        onValueChanged = { steps ->
                            onNewEvent(PersonalDetailsEvent.StepGoalChanged(steps)) },
                        modifier = Modifier.fillMaxSize()
                    )
                }

                is BottomDialogState.Picker.HeightPicker -> {
                    // Height gets the current units along with the value, so the picker can show
                    // the matching scale.
                    HeightPicker(
                        currentUnits = state.units,
                        currentValue = state.height,
                        onValueChanged = { height ->
                            onNewEvent(PersonalDetailsEvent.HeightChanged(height)) },
                        modifier = Modifier.fillMaxSize()
                    )
                }

                is BottomDialogState.Picker.WeightPicker -> {
                    WeightPicker(
                        currentUnits = state.units,
                        currentValue = state.weight,
                        onValueChanged = { weight ->
                            onNewEvent(PersonalDetailsEvent.WeightChanged(weight)) },
                        modifier = Modifier.fillMaxSize()
                    )
                }

                is BottomDialogState.Picker.TargetWeightPicker -> {
                    // Target weight reuses WeightPicker and reads the state's weight field. Only
                    // the emitted event differs: TargetWeightChanged instead of WeightChanged.
                    WeightPicker(
                        currentUnits = state.units,
                        currentValue = state.weight,
                        onValueChanged = { weight ->
                            onNewEvent(PersonalDetailsEvent.TargetWeightChanged(weight)) },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

/**
 * The preview shows a metric weight picker at 70.0 with a no-op event handler.
 */
@Preview(showBackground = true)
@Composable
private fun ItemPickerBottomSheetPreview() {
    // PickerBottomSheet throws unless the surrounding theme provides the walk-specific typography
    // and color extras. The preview is wrapped in ThemedSurface for that reason.
    ThemedSurface {
        PickerBottomSheet(
            onNewEvent = { _ -> },
            state = BottomDialogState.Picker.WeightPicker(
                weight = 70.0,
                units = Units.METRIC
            ),
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
