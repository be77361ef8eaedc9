/*
 * Renders a weight picker with two wheels: one for the whole number, with a range set by the unit
 * system, and one for tenths, separated by a dot. Both wheel states start from the incoming weight
 * and are rebuilt when that weight changes. A side effect keyed on both wheels' current values
 * joins the two readings into a Double and passes it to onSelected. The first time this callback
 * runs it does not report a value. The theme must provide Walk-specific extra colors and
 * typography, or composition throws.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.floor
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.getValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.fitapps_core.extention.decimalPart
import tech.torravel.walkfit.components_compose.theme.appContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.common.models.tools.Units

@Composable
fun WeightPicker(
    units: Units,
    weight: Double,
    onSelected: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Whole part of the weight, in lb or kg depending on the units
    val weightIntegerPart = remember(units) {
        // The ranges are inclusive: imperial gives 266 whole values from 66 to 331, and metric
        // gives 171 from 30 to 200.
        val (minWeight, maxWeight) = when (units) {
            Units.IMPERIAL -> 66 to 331
            Units.METRIC -> 30 to 200
        }
        (minWeight..maxWeight).map { it }
    }
    val weightIntegerState = getValuePickerState(
        weightIntegerPart,
        null,
        remember(weight) {
            // Flooring keeps only the whole part, so 72.6 seeds 72. Keying remember on weight
            // seeds the wheel again whenever the caller passes a new weight.
            floor(weight).toInt()
        },
        3,
        40.dp,
    )
    // Tenths of the weight
    val weightDecimalPart = remember {
        (0..9).toList()
    }
    val weightDecimalState = getValuePickerState(
        weightDecimalPart,
        null,
        remember(weight) {
            // The seed is looked up among the 0..9 tenths list, so it has to be one of those ten
            // Int values.
            weight.decimalPart
        },
        3,
        40.dp,
    )

    // This flag lets the first run of the callback set it without reporting the value the wheels
    // started with.
    var isCompositionFinished by remember { mutableStateOf(false) }
    val onSelectedChanged = remember(weightIntegerState, weightDecimalState, onSelected) {
        {
            val selectedIntegerValue = weightIntegerState.selectedValue
            val selectedDecimalValue = weightDecimalState.selectedValue
            // Nothing is reported until the flag is set and both wheels have a selected value. If
            // either wheel returns null, the call is skipped.
            if (isCompositionFinished && selectedIntegerValue != null && selectedDecimalValue != null) {
                // With 72 and 6 selected, 72 + 6.0 / 10 gives 72.6. Converting to Double first
                // avoids integer division, which would drop the tenths to 0.
                val resultWeight = selectedIntegerValue + selectedDecimalValue.toDouble() / 10
                onSelected.invoke(resultWeight)
            }
            // The flag is set after the check, so only the first call is swallowed. Every later
            // call can report a value.
            isCompositionFinished = true
        }
    }
    // The callback is passed together with both wheels' current values, which serve as keys, so a
    // change on either wheel reaches onSelectedChanged.
    SideKeyEffect(
        weightIntegerState.currentValue.value,
        weightDecimalState.currentValue.value,
        onSelectedChanged,
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        val integerModifier = Modifier
            .fillMaxWidth()
            .weight(1F)
        MaterialTheme.typography
        // The cast must succeed because pickerText exists only on WalkExtraTypography. Any other
        // theme extras fail here with error.
        val integerTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // The whole-number wheel aligns its text to the End, with wider end padding, so its digits
        // sit toward the dot.
        ValuePicker(
            state = weightIntegerState,
            modifier = integerModifier,
            textStyle = integerTypography.pickerText,
            textColor = appContentColor(),
            textSize = 18.sp,
            contentPadding = PaddingValues(start = 16.dp, end = 36.dp),
            horizontalAlignment = Alignment.End,
            textFormatter = { it.toString() },
        )

        // The separator uses the same 40.dp that is passed to both picker states.
        val separatorHeightModifier = Modifier.height(40.dp)
        MaterialTheme.colors
        // The pickerBackground color exists only on WalkExtraColors, so a different extras type
        // ends composition with error.
        val separatorColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        val separatorModifier = separatorHeightModifier
            .background(color = separatorColors.pickerBackground, shape = RectangleShape)
        MaterialTheme.typography
        val separatorTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = ".",
            style = separatorTypography.pickerText,
            modifier = separatorModifier
        )

        val decimalModifier = Modifier
            .fillMaxWidth()
            .weight(1F)
        MaterialTheme.typography
        val decimalTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // This wheel mirrors the whole-number wheel: Start alignment and the wider padding on the
        // start side keep the tenths next to the dot.
        ValuePicker(
            state = weightDecimalState,
            modifier = decimalModifier,
            textStyle = decimalTypography.pickerText,
            textColor = appContentColor(),
            textSize = 18.sp,
            contentPadding = PaddingValues(start = 36.dp, end = 16.dp),
            horizontalAlignment = Alignment.Start,
            textFormatter = { it.toString() },
        )
    }
}
