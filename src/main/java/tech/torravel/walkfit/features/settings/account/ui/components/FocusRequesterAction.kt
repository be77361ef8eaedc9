package tech.torravel.walkfit.features.settings.account.ui.components

import androidx.compose.ui.focus.FocusRequester
import tech.torravel.walkfit.utils.extension.tryRequestFocus

/**
 * Focus action shared by several callers; [variant] 0 and 1 call b() directly,
 * any other value goes through tryRequestFocus.
 */
class FocusRequesterAction(val focusRequester: FocusRequester, val variant: Int) : Function0<Unit> {
    override fun invoke() {
        // Only 0 and 1 use b(); every other variant, including negatives, falls back to
        // tryRequestFocus.
        when (variant) {
            0, 1 -> focusRequester.b()
            else -> focusRequester.tryRequestFocus()
        }
    }
}
