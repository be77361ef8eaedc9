package tech.torravel.walkfit.features.settings.integrations.ui.google_fit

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
 * Kept as a top-level value so every recomposition receives the same lambda instance instead of a
 * new one.
 */
private val topAppBarLambda: @Composable () -> Unit = {
    BaseTopAppBar(
        backButton = { BackButton() }
    )
}

/**
 * A missing or different typography throws during composition instead of falling back to a default
 * style. Any screen that shows this text must sit inside a theme that supplies
 * WalkExtraTypography.
 */
private val textLambda: @Composable () -> Unit = {
    MaterialTheme.typography
    // The extra typography must be provided by the theme as WalkExtraTypography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(id = R.string.settings_go_to_google_fit),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = extraTypography.captionMedium,
        textAlign = TextAlign.Center
    )
}
