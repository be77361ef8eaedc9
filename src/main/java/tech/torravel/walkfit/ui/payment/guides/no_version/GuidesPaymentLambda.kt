/*
 * Composable lambda that shows the localized guides-included string in the title style of the Walk
 * extended typography.
 */
package tech.torravel.walkfit.ui.payment.guides.no_version

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * This lambda must run inside a theme that provides a WalkExtraTypography. Otherwise the safe cast
 * yields null and error throws IllegalStateException before any text is drawn.
 */
internal val guidesIncludedText: @Composable () -> Unit = {
    val text = stringResource(id = R.string.guides_payment_guides_included)
    // The Material theme is read before the extended typography is resolved
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Text(
        text = text,
        style = typography.titleStyle
    )
}
