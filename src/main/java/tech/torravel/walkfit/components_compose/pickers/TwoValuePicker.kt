/*
 * Shows two value pickers side by side, with optional content between them, and reports the pair
 * of selected items through onSelect. Both picker states come from rememberValuePickerState with
 * fixed initial values, three visible items and 40 dp rows. The SideKeyEffect block is keyed on
 * both selections and reads and writes a remembered isInitialized flag. Because of that flag, the
 * block's first run never calls onSelect.
 */
package tech.torravel.walkfit.components_compose.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun TwoValuePicker(
    firstItems: PersistentList<Int>,
    secondItems: PersistentList<Int>,
    onSelect: (Pair<Int, Int>) -> Unit,
    modifier: Modifier = Modifier,
    firstPostfix: ValuePickerPostfix? = null,
    secondPostfix: ValuePickerPostfix? = null,
    content: (@Composable () -> Unit)? = null
) {
    // The start values are fixed at 3 for the first picker and 1 for the second. They are not
    // derived from the parameters, so callers cannot change them.
    val firstInitialValue = remember { 3 }
    val firstValuePickerState = rememberValuePickerState(
        firstItems,
        initialValue = firstInitialValue,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )
    val secondInitialValue = remember { 1 }
    val secondValuePickerState = rememberValuePickerState(
        secondItems,
        initialValue = secondInitialValue,
        visibleItemsCount = 3,
        itemHeight = 40.dp,
    )

    // The flag lives in remembered state, so it keeps its value across recompositions.
    var isInitialized by remember { mutableStateOf(false) }
    // Both selected items are passed as keys to SideKeyEffect.
    SideKeyEffect(
        firstValuePickerState.selectedItem,
        secondValuePickerState.selectedItem,
    ) {
        val firstPickerIndex: Int? = firstValuePickerState.selectedItem
        val secondPickerIndex: Int? = secondValuePickerState.selectedItem
        // The first call only marks the pickers as initialized
        if (isInitialized && firstPickerIndex != null && secondPickerIndex != null) {
            // The pair is sent in (first, second) order. If either picker has no selection,
            // nothing is sent, but the flag below is still set.
            onSelect(firstPickerIndex to secondPickerIndex)
        }
        isInitialized = true
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MaterialTheme.typography
        // This throws IllegalStateException unless the current LocalExtraTypography is a
        // WalkExtraTypography, so the pickers must be composed under a theme that provides one.
        val firstTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Each picker has weight 1f, so the two split the width left after the content equally.
        // Their alignment and padding mirror each other, so the values sit toward the middle of
        // the row.
        ValuePicker(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = firstValuePickerState,
            textStyle = firstTypography.pickerText,
            postfix = firstPostfix,
            unselectedTextColor = mediumContentColor(),
            fontSize = 18.sp,
            contentPadding = PaddingValues(start = 16.dp, end = 22.dp),
            horizontalAlignment = Alignment.End,
            prefixContent = {},
        )
        // When present, the content keeps its own width between the two weighted pickers.
        if (content != null) {
            content()
        }
        MaterialTheme.typography
        // This is the same typography check as for the first picker, repeated for the second.
        val secondTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        ValuePicker(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = secondValuePickerState,
            textStyle = secondTypography.pickerText,
            postfix = secondPostfix,
            unselectedTextColor = mediumContentColor(),
            fontSize = 18.sp,
            contentPadding = PaddingValues(start = 22.dp, end = 16.dp),
            horizontalAlignment = Alignment.Start,
            prefixContent = {},
        )
    }
}
