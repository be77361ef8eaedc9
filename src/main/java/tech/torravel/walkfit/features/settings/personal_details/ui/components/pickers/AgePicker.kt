/*
 * Shows a three-row wheel of ages 16 to 100, styled with the theme's extra typography, that opens
 * on the given age and reports later changes through onSelect. An effect keyed on the picker's
 * current value runs a block that sets a flag on its first run and calls onSelect only on later
 * runs, so the opening value is not passed back as a user choice.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun AgePicker(
    age: Int?,
    onSelect: (age: Int) -> Unit,
    modifier: Modifier
) {
    val pickerValue = remember {
        (16..100).toList()
    }
    val valuePickerState = rememberValuePickerState(
        values = pickerValue,
        initialValue = age,
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )
    // The flag is remembered so it keeps its value across recompositions.
    val isInitialized = remember { mutableStateOf(false) }
    SideKeyEffect(valuePickerState.currentValue.value) {
        if (isInitialized.value) {
            // If the current value is null, the block returns early and onSelect is not called.
            onSelect(valuePickerState.currentValue.value ?: return@SideKeyEffect)
        } else {
            isInitialized.value = true
        }
    }

    // Fails at once if the provided extra typography is not a WalkExtraTypography, because
    // titleMedium below is read from that type.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    ValuePicker(
        state = valuePickerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        textStyle = extraTypography.titleMedium,
        textColor = mediumContentColor(),
        fontSize = 18.sp,
        horizontalAlignment = Alignment.CenterHorizontally,
        prefixContent = {},
    )
}
