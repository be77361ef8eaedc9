/*
 * Shows a full-width EmailTextField with an "Email" placeholder. Its state comes from
 * rememberEmailInputState, which receives separate messages for an invalid email, an email that is
 * already used, and any other failure.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val emailTextFieldLambda: @Composable () -> Unit = {
    EmailTextField(
        placeholder = "Email",
        state = rememberEmailInputState(
            invalidEmailErrorMessage = "Invalid email",
            emailIsUsedErrorMessage = "Email is already used",
            commonErrorMessage = "Something went wrong"
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
