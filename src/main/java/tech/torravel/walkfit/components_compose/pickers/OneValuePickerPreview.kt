/*
 * Renders OneValuePicker in the IDE preview with the values one to five and a selection callback
 * that does nothing.
 */
package tech.torravel.walkfit.components_compose.pickers

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
private fun OneValuePickerPreview() {
    OneValuePicker(
        items = persistentListOf(1, 2, 3, 4, 5),
        onSelect = { index ->

        }
    )
}
