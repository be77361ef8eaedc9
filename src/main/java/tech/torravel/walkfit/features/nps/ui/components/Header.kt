/*
 * Renders a centred heading made of two Text elements: a title in the Walk title style and, below
 * it, a subtitle in the body style at reduced content alpha. Both styles are read from the theme's
 * extra typography, which must be a WalkExtraTypography or composition throws.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The caller's modifier reaches only the outer Column. Each Text builds its own modifier with 16
 * dp of side padding and full width.
 */
@Composable
fun Header(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The theme has to provide the Walk typography
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = titleTypography.titleMedium,
            textAlign = TextAlign.Center,
        )

        // Only the subtitle is wrapped, so the title keeps full emphasis while the subtitle is
        // drawn with the medium content alpha that the provider sets.
        MediumContentAlphaProvider {
            // Looked up again inside the provider's lambda and checked the same way, so it throws
            // if the extra typography is not a WalkExtraTypography.
            val subtitleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // The 12 dp top padding is the only gap between title and subtitle, because the Column
            // adds no spacing of its own.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = subtitleTypography.bodyLarge,
                textAlign = TextAlign.Center,
            )
        }
    }
}
