/*
 * Shows an optional caption at medium content alpha, in the captionLarge style from the theme's
 * WalkExtraTypography, inset 2 dp from the start.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun MyDayItemLabel(text: String?) {
    // A null text emits nothing, so callers can pass an absent label without branching.
    if (text != null) {
        MediumContentAlphaProvider {
            MaterialTheme.typography
            // The composable throws with this message unless the theme provides
            // WalkExtraTypography, which is the type that defines captionLarge.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                )

            Text(
                text = text,
                modifier = Modifier.padding(start = 2.dp),
                style = extraTypography.captionLarge,
            )
        }
    }
}
