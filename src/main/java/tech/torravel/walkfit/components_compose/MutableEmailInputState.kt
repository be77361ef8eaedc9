/*
 * Holds an email field's text and error message as Compose state and exposes them through
 * EmailInputState. isError is derived from the error message, and isValid checks the text format.
 * When the format is wrong, isValid also writes the invalid-email message into the error state.
 */
package tech.torravel.walkfit.components_compose

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import tech.torravel.fitapps_core.extention.isValidEmail

@Stable
internal class MutableEmailInputState(
    context: Context,
    private val invalidEmailErrorMessage: String,
    val emailIsUsedErrorMessage: String,
    val commonErrorMessage: String,
    text: String = "",
    errorMessage: String? = null,
) : EmailInputState {
    val emailState = mutableStateOf(text)
    val errorState = mutableStateOf(errorMessage)
    override val text: String
        get() = emailState.value

    override val errorMessage: String?
        get() = errorState.value

    /**
     * This is recomputed only when errorState changes. A null or empty message both count as no
     * error.
     */
    private val isValidState =
        derivedStateOf {
            !errorMessage.isNullOrEmpty()
        }
    override val isError: Boolean
        get() = isValidState.value

    /**
     * Reading this is not pure. On failure it sets errorState, which turns isError to true.
     */
    override val isValid: Boolean
        get() = if (text.isValidEmail()) {
            true
        } else {
            errorState.value = invalidEmailErrorMessage
            false
        }

    /** Every edit stores the new email and clears the previous error. */
    fun onEmailInputChange(newEmail: String) {
        ModeCallbackLambda(0, this).invoke(newEmail)
    }

}
