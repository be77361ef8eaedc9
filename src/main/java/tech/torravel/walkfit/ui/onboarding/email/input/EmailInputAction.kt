/*
 * Runs a no-argument screen callback. The integer fixed at construction picks the branch, and the
 * untyped target is cast to what that branch needs, so each id must be paired with a matching
 * target or invoking it throws.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.MutableState

/**
 * No-argument callbacks of the email input screen, selected by [switchingId].
 */
class EmailInputAction(
    val switchingId: Int,
    val target: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (switchingId) {
            0 -> {
                val vm = target as EmailInputViewModel
                vm.trackScreenLoad()
            }
            1 -> (target as EmailInputViewModel).onLinkClick("privacy")
            2 -> (target as EmailInputViewModel).onLinkClick("privacy")
            else -> {
                // Any id other than 0, 1 or 2 treats the target as a state holding the close
                // handler and reads its current value at call time.
                val onCloseClickSafe = target as MutableState<() -> Unit>
                onCloseClickSafe.value.invoke()
            }
        }
        return Unit
    }
}
