/*
 * Shows PasswordEditField in the IDE preview with fixed text, no visibility toggle, and the
 * password marked visible.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PasswordEditFieldPreview1() {
    // No-op handler, so typing in the preview never changes the fixed value "test".
    val callback = remember { { _: String -> } }
    val textInput = remember { {} }
    PasswordEditField(
        value = "test",
        showVisibilityToggle = false,
        isPasswordVisible = true,
        onValueChange = callback,
        onVisibilityClick = textInput
    )
}
