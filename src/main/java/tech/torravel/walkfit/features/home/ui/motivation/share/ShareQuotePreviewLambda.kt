/*
 * Holds a composable lambda that draws one full-width caption line from the home feature's string
 * resources, styled with the large caption of the app's extra typography.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.R

/**
 * Calling it inside a theme that does not provide WalkExtraTypography through LocalExtraTypography
 * throws IllegalStateException, because the safe cast returns null.
 */
internal val ShareQuotePreviewLambda: @Composable () -> Unit = {
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.post_how_are_u_today),
        modifier = Modifier.fillMaxWidth(),
        style = typography.captionLarge
    )
}
