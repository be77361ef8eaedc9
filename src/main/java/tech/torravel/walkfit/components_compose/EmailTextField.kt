/*
 * Connects an e-mail text field to a saveable mutable state. rememberEmailInputState creates the
 * state, keeps it across recreation through a Saver that stores it as a pair of strings, and
 * replays a server error passed in a holder. EmailTextField then shows that state's text and
 * writes each edit back through onEmailInputChange. The field needs a state from
 * rememberEmailInputState, because it casts the interface to the mutable class.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect

@Composable
fun EmailTextField(
    placeholder: String,
    state: EmailInputState,
    modifier: Modifier
) {
    // Keyed on state, so the cast runs again only when a different state object arrives; an
    // EmailInputState that is not a MutableEmailInputState throws a ClassCastException here.
    val mState = remember(state) {
        state as MutableEmailInputState
    }
    AppOutlineTextField(
        value = mState.text,
        onValueChange = mState::onEmailInputChange,
        placeholder = placeholder,
        modifier = modifier,
        disabled = false,
        leadingIcon = painterResource(R.drawable.ic_facebook_filled_24),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Go),
    )
}

@Composable
fun rememberEmailInputState(
    invalidEmailErrorMessage: String,
    emailIsUsedErrorMessage: String,
    commonErrorMessage: String,
    error: ImmutableHolder<AppError?>? = null
): EmailInputState {
    val context = LocalContext.current
    // Remembered with no keys, so save and restore keep the context and messages of the first
    // composition even if later arguments differ.
    val saver = remember {
        Saver<MutableEmailInputState, Pair<String, String?>>(
            save = { @Suppress("UNCHECKED_CAST") (EmailInputStateSaver(0)(this, it) as Pair<String, String?>) },
            restore = EmailInputStateRestorer(
                context = context,
                invalidEmailErrorMessage = invalidEmailErrorMessage,
                emailIsUsedErrorMessage = emailIsUsedErrorMessage,
                commonErrorMessage = commonErrorMessage
            )
        )
    }
    // init runs only when nothing was saved; after recreation the saver's restore builds the state
    // instead.
    val state = rememberSaveable(
        saver = saver,
        init = {
            MutableEmailInputState(
                context = context,
                invalidEmailErrorMessage = invalidEmailErrorMessage,
                emailIsUsedErrorMessage = emailIsUsedErrorMessage,
                commonErrorMessage = commonErrorMessage
            )
        }
    )
    // Shows the "e-mail already used" or the common message for a server error in the holder.
    SideKeyEffect(error) {
        ClickLambda(error, 0, state).invoke()
    }
    return state
}
