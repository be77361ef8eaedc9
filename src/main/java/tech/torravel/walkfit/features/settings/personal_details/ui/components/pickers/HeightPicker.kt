/*
 * Shows a height selector as scrolling value pickers, laid out according to the unit system.
 * HeightPicker only dispatches. The imperial variant splits the incoming value with
 * ConvertUtils.toFootInch into a feet wheel and an inches wheel, while the metric variant uses one
 * wheel labelled cm. In each variant, the picker states, onSelect and a remembered flag are
 * wrapped in a callback object that SideKeyEffect receives along with the current picker values.
 * Theme lookups throw if the surrounding theme lacks the walk-specific colour and typography
 * classes.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.fitapps_core.utils.ConvertUtils
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.pickers.CombinedSelectCallback
import tech.torravel.walkfit.components_compose.pickers.SelectOnInitCallback
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor

@Composable
fun HeightPicker(
    units: Units,
    value: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier
) {
    // Both branches get the same value, callback and modifier unchanged, so no unit conversion
    // happens here.
    when (units) {
        Units.IMPERIAL -> ImperialHeightPicker(value, onSelect, modifier)
        Units.METRIC -> MetricHeightPicker(value, onSelect, modifier)
    }
}

@Composable
fun ImperialHeightPicker(
    value: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier
) {
    // Computed only on first composition because remember has no keys, so a later change of value
    // doesn't move the wheels.
    val feetInch = remember { ConvertUtils.toFootInch(value) }

    // The range runs from the foot part of toFootInch(12) to that of toFootInch(107), so its
    // bounds follow whatever that conversion returns.
    val feetItems = remember {
        (ConvertUtils.toFootInch(12).feet..ConvertUtils.toFootInch(107).feet).map { it }
    }
    val feetPickerState = rememberValuePickerState(
        values = feetItems,
        initialValue = feetInch.feet,
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )
    // Twelve entries, 0 through 11, one per inch below a whole foot.
    val inchesItems = remember { (0..11).map { it } }
    val inchesPickerState = rememberValuePickerState(
        values = inchesItems,
        initialValue = feetInch.inch,
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )

    // Kept outside the keyed remember below, so a callback rebuilt after onSelect changes receives
    // this same flag object.
    val wasInitializedFlag = remember { mutableStateOf(false) }

    // The callback is rebuilt only when a picker state or onSelect changes.
    SideKeyEffect(
        feetPickerState.value,
        inchesPickerState.value,
        remember(
            feetPickerState,
            inchesPickerState,
            onSelect
        ) {
            CombinedSelectCallback(
                feetPickerState,
                inchesPickerState,
                onSelect,
                wasInitializedFlag
            )
        }
    )

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The safe cast falls through to error(), so composing without a WalkExtraTypography in
        // LocalExtraTypography throws at runtime. The same check repeats for each element below.
        val feetTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Equal weights split the row space left after the dot between the two wheels. Feet align
        // to the end and inches to the start, with the wider 36.dp padding on the side facing the
        // dot.
        ValuePicker(
            state = feetPickerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 36.dp
            ),
            textStyle = feetTypography.titleMedium,
            selectedTextColor = mediumContentColor(),
            textSize = 18.sp,
            horizontalAlignment = Alignment.End,
            postfixContent = { Text(text = "ft") }
        )
        val separatorColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        val separatorTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Given the same 40.dp height as one picker item, and the row centres it vertically.
        Text(
            text = ".",
            modifier = Modifier
                .height(
                    height = 40.dp
                )
                .background(
                    color = separatorColors.pickerSeparatorBackground,
                    shape = RectangleShape
                ),
            style = separatorTypography.titleMedium
        )
        val inchesTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        ValuePicker(
            state = inchesPickerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(
                start = 36.dp,
                end = 16.dp
            ),
            textStyle = inchesTypography.titleMedium,
            selectedTextColor = mediumContentColor(),
            textSize = 18.sp,
            horizontalAlignment = Alignment.Start,
            postfixContent = { Text(text = "in") }
        )
    }
}

@Composable
fun MetricHeightPicker(
    value: Int?,
    onSelect: (Int) -> Unit,
    modifier: Modifier
) {
    // The range 30..272 is inclusive, which gives 243 entries.
    val heightItems = remember { (30..272).map { it } }
    // A null value starts the picker at its first item.
    val pickerState = rememberValuePickerState(
        values = heightItems,
        initialValue = value ?: heightItems.first(),
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )

    // Remembered without keys, so it outlives callback rebuilds when onSelect changes.
    val wasInitializedFlag = remember { mutableStateOf(false) }

    SideKeyEffect(
        pickerState.value,
        remember(
            pickerState,
            onSelect
        ) {
            SelectOnInitCallback(
                pickerState,
                onSelect,
                wasInitializedFlag
            )
        }
    )

    // Throws if the theme provides no WalkExtraTypography.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // Unlike the imperial wheels, this picker takes the caller's modifier directly, so the caller
    // controls its size.
    ValuePicker(
        state = pickerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        textStyle = typography.titleMedium,
        selectedTextColor = mediumContentColor(),
        textSize = 18.sp,
        horizontalAlignment = Alignment.CenterHorizontally,
        postfixContent = { Text(text = "cm") }
    )
}
