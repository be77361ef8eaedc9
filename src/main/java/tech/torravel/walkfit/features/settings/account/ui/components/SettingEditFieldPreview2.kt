/*
 * Shows SettingEditField in the preview with an empty value and a placeholder, the state before
 * the user types anything.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun SettingEditFieldPreview2() {
    // No-op handler, so the value stays empty in the preview.
    val callback = remember { { _: String -> } }
    SettingEditField(
        title = "Email",
        value = "",
        onValueChange = callback,
        placeholder = "enter",
    )
}
