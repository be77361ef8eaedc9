package tech.torravel.walkfit.components_compose

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import tech.torravel.fitapps_core.extention.isEmail

@Stable
internal class MutableEmailInputState(
    context: Context,
    private val invalidEmailErrorMessage: String,
    private val emailIsUsedErrorMessage: String,
    private val commonErrorMessage: String,
    email: String,
    emailError: String?
) : EmailInputState {
    /**
     * Snapshot state, so composables reading text or errorMessage recompose when either changes.
     */
    private val emailState = mutableStateOf(email)
    private val errorState = mutableStateOf(emailError)
    override val text: String
        get() = emailState.value

    override val errorMessage: String?
        get() = errorState.value

    private val isValidState =
        derivedStateOf {
            errorMessage.isNullOrEmpty()
        }
    override val isError: Boolean
        get() = isValidState.value

    /**
     * A failed check records the invalid-email message. A passing check leaves any earlier error
     * in place.
     */
    override fun isValid() : Boolean =
        if (text.isEmail()) {
            true
        } else {
            errorState.value = invalidEmailErrorMessage
            false
        }
}
