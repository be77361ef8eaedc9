/*
 * Shows a wheel-style picker of whole ages and reports the age the user scrolls to. The age list
 * is built once and passed, with the given age as the starting value, into a value-picker state. A
 * side-key effect watches that state's flow and forwards values to onSelected, skipping the first
 * one through a remembered flag. Styling comes from the Walk extra typography, which the
 * surrounding theme must provide.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.value_picker.ValuePicker
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.unselectedContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun AgePicker(
    age: Int?,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntRange is inclusive, so this holds 85 ages, 16 through 100, and remember keeps the list
    // from being rebuilt on recomposition.
    val allowedAges = remember { IntRange(16, 100).toList() }
    val pickerState = rememberValuePickerState(allowedAges, null, age, 3, 40)
    val initialized = remember { mutableStateOf(false) }
    // The first call only marks the picker as initialized; later changes are reported
    SideKeyEffect(pickerState.flow, remember(pickerState, onSelected) {
        {
            if (initialized.value) {
                // A null picker value is dropped rather than reported.
                pickerState.value()?.let(onSelected)
            }
            // Set after the check, so the emission for the starting age is not echoed back to
            // onSelected as if the user had picked it.
            initialized.value = true
        }
    })

    MaterialTheme.typography
    // Throws when the theme supplies no extra typography or a different kind, so AgePicker only
    // works inside a theme that provides WalkExtraTypography.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    ValuePicker(
        state = pickerState,
        modifier = modifier,
        backgroundResContent = { ResourceIcon(id = R.drawable.bg_selector) },
        textStyle = extraTypography.valuePicker,
        unselectedAlpha = unselectedContentAlpha(),
        selectedTextFontSize = 18.sp,
        paddingValues = PaddingValues(horizontal = 16.dp),
        alignment = Alignment.CenterHorizontally
    )
}

@PreviewLightDark
@Composable
private fun AgePickerPreview() {
    ThemedSurface {
        AgePicker(
            age = null,
            onSelected = {},
        )
    }
}
