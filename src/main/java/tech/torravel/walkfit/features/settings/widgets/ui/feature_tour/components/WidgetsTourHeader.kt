/*
 * Draws the top header of the widgets feature tour as two stacked 44dp rows: a sectioned progress
 * bar on top and a title row with a close button below it. The caller's step, step count and
 * progress values go straight to the indicator, and the close callback goes to the close button
 * unchanged. Colors and typography come from the theme's composition locals, and composition fails
 * with an error if the theme does not supply the Walk-specific extra types.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun WidgetsFeatureTourHeader(
    step: Int,
    stepCount: Int,
    progress: Float,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to this outer column, and the inner rows build their
    // own modifiers, so caller padding or size is not applied twice.
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            contentAlignment = Alignment.Center
        ) {
            // The bar's fill uses the primary color, while its track uses the theme's extra
            // progressTrack color.
            val color = MaterialTheme.colors.primary
            // The app theme must provide its own extra colors
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // Step and stepCount are passed as currentIndex and sectionCount with no range check
            // here; the 6dp gap and 2dp corners shape the sections, and spring() animates progress
            // changes.
            SectionLinearProgressIndicator(
                currentIndex = step,
                sectionCount = stepCount,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = color,
                progress = progress,
                cornerSize = 2.dp,
                backgroundColor = extraColors.progressTrack,
                gapSize = 6.dp,
                animationSpec = spring()
            )
        }
        // This row's height matches the progress box, so both header rows are 44dp tall.
        Row(
            modifier = Modifier
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the title sits inside MediumContentAlphaProvider, so the close button outside
            // it does not get that provider's alpha.
            MediumContentAlphaProvider {
                val text = stringResource(tech.torravel.fitapps_resources.R.string.widget_installation_feature_tour_widget_title)
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // weight(1f) gives the title all the width the close button leaves, so a long
                // title is cut to one line with an ellipsis instead of pushing the button out of
                // the row.
                Text(
                    text = text,
                    style = typography.toolbarTitle,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            CloseButton(
                onClick = onCloseClick
            )
        }
    }
}
