/*
 * Previews TwoValuePicker with the same five values in both columns and an empty onSelect
 * callback, so selecting in the preview has no effect.
 */
package tech.torravel.walkfit.components_compose.pickers

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
private fun TwoValuePickerPreview() {
    TwoValuePicker(
        firstItems = persistentListOf(1, 2, 3, 4, 5),
        secondItems = persistentListOf(1, 2, 3, 4, 5),
        onSelect = { index ->

        }
    )
}
