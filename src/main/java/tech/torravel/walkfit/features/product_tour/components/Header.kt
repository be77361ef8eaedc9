/*
 * Draws the product tour's top bar below the status bar. The upper row is a sectioned progress
 * indicator for the tour's pages, and under it is a one-line title row with a close button. The
 * caller's page count, current index and progress go unchanged to the indicator together with
 * theme colors. Both rows read WalkExtraColors or WalkExtraTypography from composition locals and
 * throw if the theme provides other types.
 */
package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.SectionLinearProgressIndicator
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * currentPageProgress is handed to the indicator as given, and this code does not check
 * currentPageIndex against flowSize. onCloseClick is only forwarded to the close button, and the
 * header keeps no state of its own.
 */
@Composable
fun Header(
    flowSize: Int,
    currentPageIndex: Int,
    currentPageProgress: Float,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // statusBarsPadding keeps both rows below the system status bar, and any modifier from the
    // caller is applied before it.
    Column(modifier = modifier.statusBarsPadding()) {
        // A fixed 44 dp box with centered content keeps the indicator vertically centered whatever
        // its own thickness.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            contentAlignment = Alignment.Center
        ) {
            // Filled sections use the theme's primary color, while the unfilled track color comes
            // from the app's extra colors.
            val indicatorColor = MaterialTheme.colors.primary
            MaterialTheme.colors
            // This throws IllegalStateException when LocalExtraColors holds a type other than
            // WalkExtraColors.
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Arguments are positional, so their order must match the indicator's parameter list.
            // currentPageIndex and flowSize are both Int, so swapping them still compiles.
            SectionLinearProgressIndicator(
                currentPageIndex,
                flowSize,
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                currentPageProgress,
                indicatorColor,
                extraColors.progressBackground,
                2.dp,
                6.dp,
                spring()
            )
        }

        // The second 44 dp row. The title takes whatever width the close button leaves through
        // weight(1f), so a long title is cut to one ellipsized line instead of pushing the button
        // off the row.
        Row(
            modifier = Modifier.height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Only the title sits inside MediumContentAlphaProvider; the close button is outside
            // it.
            MediumContentAlphaProvider {
                MaterialTheme.typography
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.tour_title),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = extraTypography.headerTitle
                )
            }
            CloseButton(onClick = onCloseClick)
        }
    }
}
