package tech.torravel.walkfit.features.auth.ui.login

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiState

internal val LoginTopBar: @Composable () -> Unit = {
    TopAppBar(null)
}

// Shows the email error text, or a plain gap when there is nothing to show.
internal val EmailErrorContent: @Composable (LoginUiState.Email.ErrorType?) -> Unit = { errorType ->
    when (errorType) {
        LoginUiState.Email.ErrorType.InvalidEmail -> {
            val text = stringResource(2132018242)
            val color = MaterialTheme.colors.error
            MaterialTheme.typography
            // Fails at first use if the theme does not provide the walk extra typography.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
                color = color,
                style = extraTypography.errorText
            )
        }

        // Credential errors show no text under the field, and they keep the same 16 dp gap as no
        // error, so the form does not jump.
        LoginUiState.Email.ErrorType.InvalidCredentials, null -> Spacer(Modifier.height(16.dp))
    }
}
