/*
 * Shows PasswordEditField in the preview holding text, with the visibility toggle shown, the
 * password visible and a supporting message.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PasswordEditFieldPreview3() {
    val callback = remember { { _: String -> } }
    val textInput = remember { {} }
    // Of the three password previews, only this one sets showVisibilityToggle to true and passes
    // supportingText.
    PasswordEditField(
        value = "pdfgdf",
        showVisibilityToggle = true,
        isPasswordVisible = true,
        onValueChange = callback,
        onVisibilityClick = textInput,
        supportingText = "Invalid field"
    )
}
