/*
 * Shows the discount subtitle string as full-width, centred text, inset 16 dp on each side, using
 * captionMedium from the app's extra typography. Composition fails if that typography is not a
 * WalkExtraTypography.
 */
package tech.torravel.walkfit.ui.payment.guides.a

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

@Composable
internal fun GuideSubtitle() {
    val subtitle = stringResource(R.string.guides_payment_discount_subtitle)
    // A missing extra typography, or one of another type, throws IllegalStateException instead of
    // falling back to a default style.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // fillMaxWidth is needed for TextAlign.Center to centre the text across the screen; without
    // it, the Text would wrap its content and alignment would have no visible effect.
    Text(
        text = subtitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        style = typography.captionMedium,
        textAlign = TextAlign.Center
    )
}
