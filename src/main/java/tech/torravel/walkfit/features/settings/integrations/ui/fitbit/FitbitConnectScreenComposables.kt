/*
 * Holds the Fitbit connect screen's pieces as composable lambdas in private top-level values, so
 * each lambda object is built once and then reused. The top bar embeds the back-button lambda, and
 * the content lambda draws centered body text in the app's extended typography.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.BaseTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The body reads backButtonLambda only when composed, after all top-level values are initialized,
 * so declaring it further down is fine.
 */
private val topAppBarLambda = @Composable {
    BaseTopAppBar(
        backButton = backButtonLambda
    )
}

private val backButtonLambda = @Composable {
    BackButton()
}

/**
 * Fails at composition if the theme supplies no extended typography, or one that is not
 * WalkExtraTypography, since the safe cast then yields null.
 */
private val contentTextLambda = @Composable {
    MaterialTheme.typography
    // The extended typography must be provided by the app theme
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.fitbit_connect_screen_content_text),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(1f),
        style = typography.captionMedium,
        textAlign = TextAlign.Center
    )
}
