/*
 * Renders StepPicker inside WalkPreview for a design-time preview, with no starting selection and
 * a callback that ignores choices.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.pickers

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import tech.torravel.walkfit.components_compose.WalkPreview

@Preview(showBackground = true)
@Composable
private fun StepPickerPreview() {
    WalkPreview {
        StepPicker(
            selected = null,
            onSelected = { }
        )
    }
}
