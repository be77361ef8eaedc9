/*
 * Builds and remembers the height picker state, seeding the centimetre, foot and inch wheels from
 * one default height, and wires wheel changes back to the caller. Under metric, wheel choices
 * reach onHeightChange in centimetres; under imperial, in total inches. A units wheel change goes
 * to onUnitsChange. A number placed in heightState is pushed the other way, into the wheels. Only
 * the branch for the currently selected units listens for height changes, and a units switch stops
 * all running scrolls first.
 */
@file:JvmName("HeightValuePickerStateKt")

package tech.torravel.walkfit.ui.onboarding.height

import androidx.compose.foundation.MutatePriority
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.LaunchedEffectOnChange
import tech.torravel.fitapps_compose_core.utils.LaunchedEffectOnDoubleChange
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.utils.ConvertUtils
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.utils.ObDFlowValuePickerUtils

@Composable
internal fun rememberHeightValuePickerState(
    height: Double?,
    userUnits: Units,
    useDefaultHeight: Boolean,
    onUnitsChange: (Units) -> Unit,
    onHeightChange: (Double) -> Unit,
): HeightValuePickerState {
    MaterialTheme.typography
    // error() throws IllegalStateException when the theme provides no WalkExtraTypography, so this
    // composable must run inside a theme that supplies it.
    val valueTextStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
        .displayMedium
    MaterialTheme.typography
    val unitTextStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
        .titleMedium
    val onUnitsChangedState = rememberActionState(onUnitsChange)
    val onHeightChangedState = rememberActionState(onHeightChange)
    val defaultHeight = ObDFlowValuePickerUtils.rememberDefaultHeight(height, userUnits, useDefaultHeight)

    // Computed once with no remember key, so later changes to height or userUnits do not move the
    // wheel. Imperial defaults are inches: 70 / 0.393701 ≈ 177.8, truncated to 177 cm.
    val cmInitial = remember {
        val heightInCm = when (userUnits) {
            Units.METRIC -> defaultHeight
            Units.IMPERIAL -> defaultHeight / 0.393701f
        }
        heightInCm.toInt()
    }
    // 243 centimetre choices, 30 through 272 inclusive.
    val cmValues = remember { (30..272).toList() }
    val cmState = rememberValuePickerState(
        values = cmValues,
        initialValue = cmInitial,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )

    // The feet and inch wheels each make their own rememberFootInch call with the same inputs, so
    // both start from the same split.
    val feetFootInch = rememberFootInch(defaultHeight, userUnits)
    val feetValues = remember { (1..8).toList() }
    val feetState = rememberValuePickerState(
        values = feetValues,
        validator = remember { { feet: Int -> feet.toString() } },
        initialValue = feetFootInch.feet,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )

    val inchFootInch = rememberFootInch(defaultHeight, userUnits)
    val inchValues = remember { (0..11).toList() }
    val inchesState = rememberValuePickerState(
        values = inchValues,
        validator = remember { { inch: Int -> inch.toString() } },
        initialValue = inchFootInch.inch,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )

    val unitsValues = remember { Units.values().toList() }
    val unitsState = rememberValuePickerState(
        values = unitsValues,
        validator = UnitsLabelMapper(LocalContext.current),
        initialValue = userUnits,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )

    val context = LocalContext.current
    // Remembered without keys, so the styles, context and wheel states captured on first
    // composition stay for the life of this call site. Later theme or context changes are not
    // picked up.
    val pickerState = remember {
        HeightValuePickerStateImpl(
            unitsState = unitsState,
            cmState = cmState,
            footState = feetState,
            inchState = inchesState,
            unitTextStyle = unitTextStyle,
            valueTextStyle = valueTextStyle,
            context = context,
        )
    }

    // Stops any running scroll of the value pickers when the selected units change
    val pick = unitsState.state.value
    LaunchedEffect(key1 = pick) {
        feetState.stopScroll(MutatePriority.Default)
        inchesState.stopScroll(MutatePriority.Default)
        cmState.stopScroll(MutatePriority.Default)
    }

    LaunchedEffectOnChange(key1 = pickerState.unitsState.state.value) {
        val selectedUnits = pickerState.unitsState.state.value
        // Only a selection different from userUnits is reported; moving back to the caller's
        // current units sends nothing.
        if (selectedUnits != null && selectedUnits != userUnits) {
            onUnitsChangedState.value(selectedUnits)
        }
    }
    val heightValue = pickerState.heightState.value
    LaunchedEffectOnChange(key1 = heightValue) {
        // A null heightState does nothing. Under metric the number is truncated to whole
        // centimetres. Under imperial it is truncated and passed to ConvertUtils.toFootInch as an
        // inch total, the same call rememberFootInch makes.
        val heightToShow = pickerState.heightState.value ?: return@LaunchedEffectOnChange
        when (unitsState.state.value) {
            Units.METRIC -> cmState.state.value = heightToShow.toInt()
            Units.IMPERIAL -> {
                val footInch = ConvertUtils.toFootInch(heightToShow.toInt())
                feetState.state.value = footInch.feet
                inchesState.state.value = footInch.inch
            }

            null -> Unit
        }
    }

    // Each branch keeps its own remembered expected values, and Compose drops them when the branch
    // leaves composition. Switching units back therefore reseeds them from the wheel's value at
    // that moment, and that value alone is not reported.
    when (unitsState.state.value) {
        Units.METRIC -> {
            var expected by remember { mutableStateOf(cmState.state.value) }
            LaunchedEffectOnChange(key1 = cmState.state.value) {
                val centimeters = cmState.state.value
                // Comparing with the last reported value keeps the starting or reseeded value from
                // being sent as a change. For example, moving from 170 to 171 reports 171.0, and
                // 171 becomes the new expected value.
                if (centimeters != null && expected != centimeters) {
                    onHeightChangedState.value(centimeters.toDouble())
                    expected = pickerState.cmState.state.value
                }
            }
        }

        Units.IMPERIAL -> {
            var expectedFeet by remember { mutableStateOf(feetState.state.value) }
            var expectedInch by remember { mutableStateOf(inchesState.state.value) }
            LaunchedEffectOnDoubleChange(
                key1 = feetState.state.value,
                key2 = inchesState.state.value,
            ) {
                val feet = feetState.state.value
                val inch = inchesState.state.value
                val feetChanged = expectedFeet != feet
                val inchChanged = expectedInch != inch
                // Fires when both wheels are non-null and either differs from its last reported
                // value; for example, 5 ft and 10 in report 5 * 12 + 10 = 70.0 inches.
                if (feet != null && inch != null && (feetChanged || inchChanged)) {
                    // Height in inches
                    onHeightChangedState.value((feet * 12 + inch).toDouble())
                    expectedFeet = pickerState.footState.state.value
                    expectedInch = pickerState.inchState.state.value
                }
            }
        }

        else -> Unit
    }
    return pickerState
}

@Composable
internal fun rememberFootInch(height: Double, units: Units): ConvertUtils.FootInch = remember {
    val heightInInches = when (units) {
        Units.METRIC -> height * 0.393701f
        Units.IMPERIAL -> height
    }
    ConvertUtils.toFootInch(heightInInches.toInt())
}
