/*
 * Rebuilds a MutableEmailInputState from a saved (text, errorMessage) pair, reusing the context
 * and error messages held by this restorer.
 */
package tech.torravel.walkfit.components_compose

import android.content.Context

internal class EmailInputStateRestorer(
    val context: Context,
    val invalidEmailErrorMessage: String,
    val emailIsUsedErrorMessage: String,
    val commonErrorMessage: String,
) : Function1<Pair<String, String?>, MutableEmailInputState> {
    override fun invoke(pair: Pair<String, String?>): MutableEmailInputState {
        // The pair's first element becomes the text, and its second, which may be null, becomes
        // the current error message. This matches the pair that EmailInputStateSaver produces for
        // case 0.
        return MutableEmailInputState(
            context = context,
            invalidEmailErrorMessage = invalidEmailErrorMessage,
            emailIsUsedErrorMessage = emailIsUsedErrorMessage,
            commonErrorMessage = commonErrorMessage,
            text = pair.first,
            errorMessage = pair.second,
        )
    }
}
