/*
 * Holds composable lambdas for the statistics screen header, which shows an activity icon beside a
 * title and a subtitle. Both texts take their styles from walkExtraTypography, which fails unless
 * the theme provides a WalkExtraTypography. The header reads subtitleLambda only when it is
 * composed, after the object is initialised, so the order in which the two properties are declared
 * does not matter.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.icon.ActivityIcon
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.R

internal object StatisticsScreenComposables {

    val headerLambda: @Composable () -> Unit = {
        Row {
            ActivityIcon(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .size(66.dp)
            )
            // The column is centred vertically beside the 66dp icon, and both texts fill the
            // remaining width with 16dp end padding.
            Column(
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = R.string.walk_fit_activity_subtitle_text),
                    modifier = Modifier
                        .padding(top = 26.dp, end = 16.dp)
                        .fillMaxWidth(),
                    style = walkExtraTypography().subtitleLarge
                )
                // subtitleLambda is passed here rather than called, and its text sits 2dp below
                // the title in the caption style.
                MediumContentAlphaProvider(subtitleLambda)
            }
        }
    }

    private val subtitleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.walk_fit_activity_subtitle_data_stored_text),
            modifier = Modifier
                .padding(top = 2.dp, end = 16.dp)
                .fillMaxWidth(),
            style = walkExtraTypography().captionLarge
        )
    }

    // The extra typography must be provided by the surrounding theme as a WalkExtraTypography.
    @Composable
    private fun walkExtraTypography(): WalkExtraTypography {
        // Its value is unused; only LocalExtraTypography below decides the result.
        MaterialTheme.typography
        // A missing provider and a typography of another type both make the as? cast yield null,
        // so the screen throws an IllegalStateException instead of styling text.
        return LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
    }
}
