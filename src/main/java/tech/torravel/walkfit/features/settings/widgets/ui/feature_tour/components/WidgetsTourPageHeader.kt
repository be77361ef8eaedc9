/*
 * Lays out a tour page's title and subtitle in a full-width column with 16dp side padding, 12dp
 * vertical padding and 8dp between the two texts, both aligned to the start. The title uses the
 * pageTitle style. The subtitle is an AnnotatedString, so callers can style parts of it, and it is
 * drawn inside MediumContentAlphaProvider with pageSubtitle. Each typography lookup fails with an
 * error if the theme's extra typography is not a WalkExtraTypography.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun WidgetsTourPageHeader(
    title: String,
    subtitle: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so any size or padding it sets is applied outside the
    // fill and padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = title,
            style = typography.pageTitle,
        )
        MediumContentAlphaProvider {
            val subtitleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = subtitle,
                style = subtitleTypography.pageSubtitle,
            )
        }
    }
}
