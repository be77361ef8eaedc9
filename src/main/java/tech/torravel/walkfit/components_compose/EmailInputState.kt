/*
 * Read-only view of an e-mail field: its text, validity and optional error message.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Stable

@Stable
interface EmailInputState {
    val isValid: Boolean
    val errorMessage: String?
    val isError: Boolean
    val text: String
}
