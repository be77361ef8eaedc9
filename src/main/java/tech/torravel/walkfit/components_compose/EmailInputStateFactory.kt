/*
 * Builds a new MutableEmailInputState with empty text and no error, passing on the context and the
 * three error messages given at construction. As a Function0 it can serve as a zero-argument state
 * initializer.
 */
package tech.torravel.walkfit.components_compose

import android.content.Context

internal class EmailInputStateFactory(
    val context: Context,
    val invalidEmailErrorMessage: String,
    val emailIsUsedErrorMessage: String,
    val commonErrorMessage: String,
) : Function0<MutableEmailInputState> {
    override fun invoke(): MutableEmailInputState {
        // Every call returns a separate instance, so each caller gets its own state.
        return MutableEmailInputState(
            context = context,
            invalidEmailErrorMessage = invalidEmailErrorMessage,
            emailIsUsedErrorMessage = emailIsUsedErrorMessage,
            commonErrorMessage = commonErrorMessage,
            text = "",
            errorMessage = null,
        )
    }

}
