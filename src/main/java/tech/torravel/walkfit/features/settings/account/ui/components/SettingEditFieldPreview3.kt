/*
 * Shows SettingEditField in the preview with a value and a supporting message, the same case
 * PasswordEditFieldPreview3 covers for passwords.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun SettingEditFieldPreview3() {
    // No-op handler keeps the value fixed at "test".
    val callback = remember { { _: String -> } }
    SettingEditField(
        title = "Email",
        value = "test",
        onValueChange = callback,
        supportingText = "Invalid field"
    )
}
