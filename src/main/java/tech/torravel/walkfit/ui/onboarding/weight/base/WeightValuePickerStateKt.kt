/*
 * Builds and remembers the state for a weight picker with separate wheels for whole kilograms,
 * tenths of a kilogram, whole pounds and the unit. All wheels are seeded once from the incoming
 * weight and unit, then bundled into WeightValuePickerStateImpl. Effects stop weight scrolls on a
 * unit switch, report unit changes, and pass changes of the combined value to
 * SyncWeightPickersEffect. Only the change handler for the selected unit is composed, so weight
 * updates come from the active wheels alone.
 */
package tech.torravel.walkfit.ui.onboarding.weight.base

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlin.math.floor
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun rememberWeightValuePickerState(
    weight: Double,
    userUnits: Units,
    onUnitsChange: (Units) -> Unit,
    onWeightChange: (Double) -> Unit
): WeightValuePickerState {
    // Fails at composition if the theme does not provide WalkExtraTypography as its extra
    // typography.
    val valueTextStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
        .displaySmall
    val unitTextStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
        .titleMedium
    // Lets the remembered effects below call the caller's latest lambdas without being rebuilt
    // when new lambdas arrive.
    val safeOnUnitsChanged = rememberUpdatedState(newValue = onUnitsChange)
    val safeOnWeightChanged = rememberUpdatedState(newValue = onWeightChange)
    val weightInKg = rememberWeightInKg(weight, userUnits)

    // With no keys this runs only on first composition, so a later weight does not reseed the
    // wheel. For example, 72.58 kg gives 72, which is passed as the initial value itself.
    val kgIndex = remember {
        floor(weightInKg).toInt()
    }

    val kgItems = remember {
        (30..200).toList()
    }

    val kgState = rememberValuePickerState(
        values = kgItems,
        initialValue = kgIndex,
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )

    // Takes the tenths digit by truncation, not rounding: 72.58 * 10 = 725.8, then 725 % 10 = 5.
    val decimalIndex = remember {
        (weightInKg * 10).toInt() % 10
    }

    val decimalItems = remember {
        (0..9).toList()
    }

    val kgDecimalState = rememberValuePickerState(
        values = decimalItems,
        initialValue = decimalIndex,
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )

    // Metric 72.58 kg / 0.45359236 ≈ 160.01, floored to 160; an imperial weight of 160.9 is
    // floored to 160.
    val poundsIndex = remember {
        floor(
            when (userUnits) {
                // Kilograms to pounds
                Units.METRIC -> weight / 0.45359236f
                Units.IMPERIAL -> weight
            }
        ).toInt()
    }

    // Covers about the same span as 30..200 kg: 30 kg ≈ 66.1 lb and 200 kg ≈ 440.9 lb.
    val poundsItems = remember {
        (66..441).toList()
    }

    val lbState = rememberValuePickerState(
        values = poundsItems,
        initialValue = poundsIndex,
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )

    val unitsItems = remember {
        Units.values().asList()
    }

    val context = LocalContext.current

    val unitsState = rememberValuePickerState(
        values = unitsItems,
        labelFormatter = UnitsLabelFormatter(context),
        initialValue = userUnits,
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )

    // Remembered without keys, so the picker states, text styles and context are captured once.
    val state = remember {
        WeightValuePickerStateImpl(
            lbState, kgState,
            kgDecimalState, unitsState,
            valueTextStyle, unitTextStyle,
            context
        )
    }

    // Runs again on every unit switch, so any running scroll of the weight pickers stops when the
    // unit changes.
    LaunchedEffect(unitsState.state.value) {
        lbState.stopScroll(MutatePriority.Default)
        kgState.stopScroll(MutatePriority.Default)
        kgDecimalState.stopScroll(MutatePriority.Default)
    }

    // Keyed on userUnits so the effect is rebuilt when the caller's unit changes.
    SideKeyEffect(
        state.unitsState.state.value,
        remember(userUnits, safeOnUnitsChanged) {
            UnitsChangedEffect(state, userUnits, safeOnUnitsChanged)
        }
    )

    SideKeyEffect(
        state.valueState.value,
        remember(unitsState, lbState, kgState, kgDecimalState) {
            SyncWeightPickersEffect(state, unitsState, lbState, kgState, kgDecimalState)
        }
    )

    when (unitsState.state.value) {
        Units.METRIC -> {
            // These values live only while the metric branch is composed; after switching back
            // from imperial they are re-seeded from the current picker values.
            val kgValue = remember { mutableStateOf(kgState.state.value) }
            val decimalValue = remember { mutableStateOf(kgDecimalState.state.value) }
            SideKeyEffect(
                kgState.state.value,
                kgDecimalState.state.value,
                remember(kgState, kgDecimalState, safeOnWeightChanged) {
                    KgPickersChangeHandler(
                        kgState,
                        kgDecimalState,
                        state,
                        safeOnWeightChanged,
                        kgValue,
                        decimalValue
                    )
                }
            )
        }

        Units.IMPERIAL -> {
            // Like the metric branch, this is dropped when the unit switches and re-seeded on
            // return.
            val poundsValue = remember {
                mutableStateOf(lbState.state.value)
            }
            SideKeyEffect(
                lbState.state.value,
                remember(lbState, safeOnWeightChanged) {
                    PoundsChangeHandler(lbState, state, safeOnWeightChanged, poundsValue)
                }
            )
        }

        else -> Unit
    }

    return state
}

@Composable
fun rememberWeightInKg(weight: Double, units: Units) = remember {
    when (units) {
        Units.METRIC -> weight
        // Pounds to kilograms
        Units.IMPERIAL -> weight * 0.45359236f
    }
}
