/*
 * Shows a single-column value picker over items and reports the chosen value through onSelect. The
 * picker state is remembered with three visible rows of 40dp each. A side effect keyed on the
 * selected item forwards changes but ignores the first emission, so the initial value does not
 * trigger onSelect. Text style, text color and the selection band come from the Walk theme
 * extensions. Composition fails with an error when those extensions are not installed.
 */
package tech.torravel.walkfit.components_compose.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor

@Composable
fun OneValuePicker(
    items: PersistentList<Int>,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    postfix: ValuePickerPostfix? = null
) {
    // The initial value is the fixed 3, not one taken from items.
    val state = rememberValuePickerState(
        values = items,
        initialValue = remember { 3 },
        visibleItemsCount = 3,
        itemHeight = 40.dp
    )
    // Held in remembered state so the first-emission flag survives recomposition. It is never
    // reset afterwards.
    val isInitialized = remember { mutableStateOf(false) }

    // The first emission only marks the picker as initialized
    SideKeyEffect(state.selectedItem, remember(state, onSelect) {
        {
            // The lambda is remembered on state and onSelect, so a new onSelect yields a new
            // lambda while isInitialized keeps its value.
            if (isInitialized.value) {
                // A null selection is skipped rather than passed on.
                state.selectedItem?.let(onSelect)
            } else {
                isInitialized.value = true
            }
        }
    })

    MaterialTheme.typography
    // The safe cast combined with error makes a missing or differently typed theme extension fail
    // at once, with a message naming the expected type.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    // The prefix content paints the selection band. It is a box inset 16dp on each side to match
    // the horizontal content padding, filled with pickerSelectionBackground and rounded with
    // cornerSmall.
    ValuePicker(
        state = state,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        textStyle = extraTypography.pickerValue,
        textColor = mediumContentColor(),
        textSize = 18.sp,
        postfix = postfix,
        horizontalAlignment = Alignment.CenterHorizontally,
        prefixContent = {
            MaterialTheme.colors
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Box(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .background(
                        color = extraColors.pickerSelectionBackground,
                        shape = RoundedCornerShape(Dimens.Shapes.cornerSmall)
                    )
            )
        },
    )
}
