/*
 * Holds a composable lambda that draws a centered subtitle from a string resource, padded and full
 * width, styled with the app's extended body typography.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val titleLambda: @Composable () -> Unit = {
    val modifier = Modifier
        .padding(top = 16.dp)
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
    val text = stringResource(R.string.onboarding_3_2_subtitle)
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = extraTypography.bodyLarge,
    )
}
