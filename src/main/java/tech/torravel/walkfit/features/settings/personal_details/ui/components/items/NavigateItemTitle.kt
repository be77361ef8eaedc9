/*
 * Draws a title text from a string resource id in the Walk subtitleLarge style. It differs from
 * StaticItemTitle only in maxLines = 1, which cuts the text off after its first line.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun NavigateItemTitle() {
    // A theme whose extra typography is not a WalkExtraTypography makes error() throw here, during
    // composition.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    Text(
        text = stringResource(2132018738),
        maxLines = 1,
        style = typography.subtitleLarge
    )
}
