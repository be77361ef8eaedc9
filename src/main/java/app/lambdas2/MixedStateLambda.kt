/*
 * Runs one of five small callbacks chosen by kind, and the fields payload and flag change meaning
 * with each kind. Kind 0 is the positive-button action of a retry bottom sheet. Kind 1 appends one
 * byte to a StringBuilder. Kinds 2, 3 and above turn a login, reset-password or change-password UI
 * state into a copy with its button updated. In every state kind, a set flag forces
 * ButtonState.Progress; otherwise the button is worked out from the incoming state.
 */
package app.lambdas2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.features.auth.ui.login.LoginViewModel
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiState
import tech.torravel.walkfit.features.auth.ui.reset.ResetPasswordViewModel
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiState
import tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordViewModel
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordState

class MixedStateLambda : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val payload: Any?

    @JvmField
    val flag: Boolean

    /**
     * This form is for kind 1. The payload is the StringBuilder that each invoke appends to, and
     * flag decides whether a space byte becomes '+'.
     */
    constructor(builder: StringBuilder, flag: Boolean) {
        kind = 1
        payload = builder
        this.flag = flag
    }

    /**
     * In this general form the caller must pair payload with kind: a Function1 for 0, a
     * StringBuilder for 1, or the matching view model for 2, 3 and above.
     */
    constructor(flag: Boolean, payload: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.payload = payload
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = input as BottomSheetDialogFragment
                @Suppress("UNCHECKED_CAST")
                val onRetryClick = payload as Function1<Any?, Any?>
                // With flag set, dismiss runs on the fragment before onRetryClick receives it.
                if (flag) {
                    fragment.dismiss()
                }
                onRetryClick.invoke(fragment)
                return Unit
            }
            1 -> {
                // A byte found in a or f is appended as its own char, and any other byte goes
                // through g unless it is a space with flag set. Example: with flag true, byte 32
                // in neither set yields '+'.
                val byteValue = input as Byte
                val contains = a.contains(byteValue)
                val builder = payload as StringBuilder
                if (!contains && !f.contains(byteValue)) {
                    // a space may become '+', everything else is percent-encoded
                    if (flag && byteValue.toInt() == 32) {
                        builder.append('+')
                    } else {
                        builder.append(g(byteValue))
                    }
                } else {
                    builder.append(byteValue.toInt().toChar())
                }
                return Unit
            }
            2 -> {
                val state = input as LoginUiState
                val buttonState: ButtonState
                if (flag) {
                    buttonState = ButtonState.Progress
                } else {
                    val email = state.email.value
                    val password = state.password.value
                    // Enabled only for a valid email and a non-empty password, as LoginViewModel
                    // resolves it.
                    payload as LoginViewModel
                    // Example: a valid email with an empty password still gives Disabled, since
                    // both checks must pass.
                    buttonState = if (password.isNotEmpty() && email.isValidEmail()) ButtonState.Enabled else ButtonState.Disabled
                }
                // The input state is not changed. The copy differs only in loginButton, so the
                // caller must keep the returned value.
                return state.copy(loginButton = buttonState)
            }
            3 -> {
                val state = input as ResetPasswordUiState
                val buttonState: ButtonState?
                if (flag) {
                    buttonState = ButtonState.Progress
                } else {
                    val email = state.email
                    payload as ResetPasswordViewModel
                    if (ButtonState.Progress == null) {
                        buttonState = null
                    } else if (email.isValidEmail()) {
                        buttonState = ButtonState.Enabled
                    } else {
                        buttonState = ButtonState.Disabled
                    }
                }
                return state.copy(resetPasswordButton = buttonState!!)
            }
            else -> {
                val state = input as ChangePasswordState
                // Without flag, the button comes from the view model's saveButtonState extension
                // applied to this state.
                return state.copy(
                    saveButton = if (flag) ButtonState.Progress
                    else with(payload as ChangePasswordViewModel) { state.saveButtonState() }
                )
            }
        }
    }
}
