/*
 * Shows an onboarding title as auto-sized text, centered and limited to three lines unless the
 * caller overrides these defaults.
 */
package tech.torravel.walkfit.ui.onboarding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The default style reads the extra typography from the composition local. If that value is not a
 * WalkExtraTypography, including when it is null, the cast gives null and error throws an
 * IllegalStateException during composition. Callers outside the matching theme must pass style
 * explicitly.
 */
@Composable
fun OnBoardingTitle(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")).titleLarge
) {
    AutoSizeTextString(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style
    )
}
