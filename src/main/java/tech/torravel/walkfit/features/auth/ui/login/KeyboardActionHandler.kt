/*
 * Hides the software keyboard when a keyboard action fires, and does nothing if no controller is
 * present; kind has no effect.
 */
package tech.torravel.walkfit.features.auth.ui.login

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

// Every variant selected by kind behaves the same way.
class KeyboardActionHandler(
    private val keyboardController: SoftwareKeyboardController?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
