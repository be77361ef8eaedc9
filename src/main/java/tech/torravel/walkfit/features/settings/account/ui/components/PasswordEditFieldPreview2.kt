/*
 * Shows PasswordEditField in the preview with an empty, hidden value and no toggle. Among the
 * password previews, only this one passes a label.
 */
package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PasswordEditFieldPreview2() {
    val callback = remember { { _: String -> } }
    // remember keeps each no-op lambda as the same instance across recompositions.
    val textInput = remember { {} }
    PasswordEditField(
        value = "",
        showVisibilityToggle = false,
        isPasswordVisible = false,
        onValueChange = callback,
        onVisibilityClick = textInput,
        label = "Password"
    )
}
