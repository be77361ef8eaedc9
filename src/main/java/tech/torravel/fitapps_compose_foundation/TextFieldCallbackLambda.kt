/*
 * Routes text field callbacks by mode, and each mode stores the latest value in state. Mode 0
 * stores and forwards a TextLayoutResult, and mode 1 tracks focus and reports losing it. Mode 2
 * stores and forwards a String; it is the secondary constructor's mode and also the fallback for
 * any other value.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextLayoutResult
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiEvent

class TextFieldCallbackLambda(
    val mode: Int,
    val state: MutableState<Any?>,
    val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    constructor(
        state: MutableState<Any?>,
        callback: (Any?) -> Unit,
    ) : this(
        mode = 2,
        state = state,
        callback = callback,
    )

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                p1 as TextLayoutResult
                state.value = p1
                callback(p1)
            }

            1 -> {
                p1 as FocusState
                // The previous focus is read before the store below; a null previous state sends
                // no event.
                val entryFocusState = state.value as FocusState?
                if (!p1.isFocused && entryFocusState?.isFocused == true) {
                    // Sent only on a change from focused to unfocused.
                    callback(LoginUiEvent.EmailFieldFocusRemoved)
                }
                // Stored after the comparison, so the next call compares against this state.
                state.value = p1
            }

            else -> {
                p1 as String
                state.value = p1
                callback(p1)
            }
        }
    }
}
