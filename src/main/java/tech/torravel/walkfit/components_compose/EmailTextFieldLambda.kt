package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes literal text for the hint and for each of the three error messages.
 */
val emailTextFieldLambda: @Composable () -> Unit = {
    EmailTextField(
        hint = "Email",
        state = rememberEmailInputState(
            errorGeneric = "Something went wrong",
            errorInvalid = "Invalid email",
            errorUsed = "Email is already used"
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
