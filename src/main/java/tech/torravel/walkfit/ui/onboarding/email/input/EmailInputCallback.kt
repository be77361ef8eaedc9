/*
 * Runs a one-argument screen callback picked by the id. The two untyped fields are cast per
 * branch, and branch 0 ignores the invoke argument entirely.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import android.content.Context
import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.core.extensions.openLocalizedUrl

/**
 * One-argument callbacks of the email input screen, selected by [switchingId].
 */
class EmailInputCallback(
    val first: Any?,
    val switchingId: Int,
    val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (switchingId) {
            0 -> {
                // Sends whatever email the input state holds at the moment of the call.
                val emailState = second as EmailInputState
                val email = emailState.email
                val vm = first as EmailInputViewModel
                vm.sendEmail(email)
            }
            else -> {
                // Every other id expects the argument to be a URL string. The privacy handler runs
                // first, and then the URL is opened with the given context.
                val url = argument as String
                val onPrivacyClickSafe = first as MutableState<() -> Unit>
                val context = second as Context
                onPrivacyClickSafe.value.invoke()
                context.openLocalizedUrl(url)
            }
        }
        return Unit
    }
}
