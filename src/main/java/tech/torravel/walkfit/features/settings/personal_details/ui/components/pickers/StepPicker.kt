/*
 * Offers a scrolling choice of daily step goals, from 1000 to 20000 in steps of 1000, with the
 * given value preselected. After the first value it observes, it passes each further change in the
 * picker's current value to onSelect.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.pickers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor

@Composable
internal fun StepPicker(
    selected: Int?,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
) {
    // The list is built once with 20 entries (1000, 2000, …, 20000) and is kept across
    // recompositions.
    val values = remember {
        (1000..20000)
            .step(1000)
            .toList()
    }
    // The state starts at `selected`, shows 3 rows and uses 40 dp per row.
    val pickerState = rememberValuePickerState(
        values = values,
        initialValue = selected,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )
    // Despite its name, a true flag means the first value has already been seen. It starts false
    // so that the preselected value is not sent back to onSelect as if the user had changed it.
    val isFirstRendering = remember { mutableStateOf(false) }
    // Reports the selected value whenever it changes, skipping the initial one
    SideKeyEffect(pickerState.currentValue.value) {
        // A null current value is ignored and does not flip the flag. The first non-null value
        // only sets the flag. For example, opening at 5000 reports nothing, and then scrolling to
        // 6000 calls onSelect(6000).
        val value = pickerState.currentValue.value ?: return@SideKeyEffect
        if (isFirstRendering.value) {
            onSelect(value)
        } else {
            isFirstRendering.value = true
        }
    }
    // The cast throws at composition unless the theme provides WalkExtraTypography.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    ValuePicker(
        state = pickerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        textStyle = typography.titleMedium,
        textColor = mediumContentColor(),
        itemHeight = 18.sp,
        horizontalAlignment = Alignment.CenterHorizontally,
        prefixContent = {},
    )
}
