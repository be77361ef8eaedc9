/*
 * Provides a composable lambda that lays out two string resources in a full-width row.
 * SpaceBetween pushes one label to each end, and both are centred vertically. Each label resolves
 * the extra typography separately and uses its bodyMedium style. So either label throws if the
 * theme does not provide the walk-specific typography type.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

val rateScaleLabels: @Composable () -> Unit =  @Composable {
    // The paddings wrap fillMaxWidth, so the row spans the parent width while its labels start and
    // end 16 dp from each edge, 12 dp below the top.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val startText = stringResource(id = R.string.nps_rate_title)
        // The base theme is read before the extra typography is looked up
        MaterialTheme.typography
        // A missing or wrong typography type makes the cast null, and composition fails with an
        // error.
        val startTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = startText,
            style = startTypography.bodyMedium
        )
        val endText = stringResource(id = R.string.feedback_title_part2)
        MaterialTheme.typography
        val endTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = endText,
            style = endTypography.bodyMedium
        )
    }
}
