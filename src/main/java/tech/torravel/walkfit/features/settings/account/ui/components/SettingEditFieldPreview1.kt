/*
 * Shows SettingEditField in the preview, titled Email, with a filled-in value and only the
 * required arguments.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun SettingEditFieldPreview1() {
    // remember keeps this no-op handler stable across recompositions.
    val callback = remember { { _: String -> } }
    SettingEditField(
        title = "Email",
        value = "test@example.com",
        onValueChange = callback
    )
}
