/*
 * Shows a scrolling picker of step counts from 1000 to 20000 and reports the user's choices
 * through onSelected. A picker state built from the step list drives the WalkValuePicker and is
 * also watched by a SideKeyEffect keyed on its list state. That effect's callback forwards the
 * current value, except on its first run, which a remembered flag skips.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberWalkValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.WalkValuePicker
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.contentAlpha

@Composable
internal fun StepPicker(
    selected: Int?,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds 20 values (1000, 2000, … 20000), remembered so the list is built once.
    val steps = remember { (1000..20000 step 1000).toList() }
    val pickerState = rememberWalkValuePickerState(steps, null, selected, 3, 40)
    // Kept apart from the callback's remember, so the flag keeps its value when the callback is
    // rebuilt.
    val wasInitialValueSetState = remember { mutableStateOf(false) }
    // Rebuilt when pickerState or onSelected changes, so it never calls a stale callback.
    val onSelectedCallback = remember(pickerState, onSelected) {
        {
            // The first call only reflects the initial value, so it is not reported as a selection.
            if (wasInitialValueSetState.value) {
                // A null currentValue reports nothing.
                pickerState.currentValue?.let(onSelected)
            }
            wasInitialValueSetState.value = true
        }
    }
    SideKeyEffect(pickerState.listState.value, onSelectedCallback)
    MaterialTheme.typography
    // Throws IllegalStateException when the provided typography is not a WalkExtraTypography.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                "Check your ExtendedMaterialTheme declaration"
        )
    val textStyle = extraTypography.body1
    WalkValuePicker(
        state = pickerState,
        modifier = modifier,
        textStyle = textStyle,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(horizontal = 16.dp),
        fontSize = 18.sp,
        alpha = contentAlpha(),
        itemContent = { value: Int -> Text(text = value.toString()) }
    )
}
