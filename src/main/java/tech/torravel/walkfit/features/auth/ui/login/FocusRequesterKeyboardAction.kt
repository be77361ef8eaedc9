package tech.torravel.walkfit.features.auth.ui.login

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * A function object, so it can be passed wherever a keyboard action lambda is expected.
 */
internal class FocusRequesterKeyboardAction(
    private val requester: FocusRequester,
    private val actionId: Int
) : (KeyboardActionScope) -> Unit {
    // Every action moves the focus to the given requester.
    override fun invoke(scope: KeyboardActionScope) {
        requester.requestFocus()
    }
}
