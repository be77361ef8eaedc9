/*
 * Lays out the explore page of the widgets tour: a header, a layered illustration and a full-width
 * button that passes clicks to onCheckWidgetsClick. The illustration stacks three images in one
 * Box. A faint widget image sits at the back, a stronger copy sits on a surface-colored card, and
 * a shadowed display image is on top. Fixed spacers set the gaps. Unlike the guide page, this
 * column has no scroll modifier.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.R as DrawableR
import tech.torravel.walkfit.R as StringR

@Composable
internal fun WidgetsTourExplorePage(
    onCheckWidgetsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // safeDrawingPadding keeps the content clear of system bars and display cutouts.
    Column(
        modifier = modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        horizontalAlignment = Alignment.Start
    ) {
        WidgetsTourPageHeader(
            title = stringResource(
                id = StringR.string.widgets_feature_tour_explore_title
            ),

            subtitle = AnnotatedString(
                text = stringResource(
                    id = StringR.string.widgets_feature_tour_explore_summary
                )
            )
        )

        Spacer(modifier = Modifier.height(60.dp))

        // Children draw in declaration order, so later images cover earlier ones. All three are
        // anchored top-start and are offset only by their top padding of 0, 25 and 60dp.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The 74dp side insets make this the narrowest layer. At 0.3 alpha it reads as the
            // deepest copy.
            Image(
                modifier = Modifier
                    .padding(horizontal = 74.dp)
                    .alpha(0.3f)
                    .fillMaxWidth(),
                painter = painterResource(
                    id = DrawableR.drawable.widget_tour_explore_image_widget
                ),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )

            // Padding comes before background, so the surface card and its medium shape cover only
            // the area inside the 32dp side insets and below the 25dp top offset.
            Box(
                modifier = Modifier
                    .padding(top = 25.dp)
                    .padding(horizontal = 32.dp)
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier
                        .alpha(0.7f)
                        .fillMaxWidth(),
                    painter = painterResource(
                        id = DrawableR.drawable.widget_tour_explore_image_widget
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
            }

            // With 16dp insets this is the widest and front-most layer. The shadow follows the
            // image bounds because it comes after fillMaxWidth. clip = false draws the shadow
            // without cutting the image to the medium shape.
            Image(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .shadow(
                        elevation = 20.dp,
                        shape = MaterialTheme.shapes.medium,
                        clip = false,
                        ambientColor = Color.Black.copy(alpha = 0.6f),
                        spotColor = Color.Black.copy(alpha = 0.6f)
                    ),

                painter = painterResource(
                    id = DrawableR.drawable.widget_tour_explore_image_display
                ),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
        }

        // This gap separates the illustration from the button at the bottom. The column does not
        // scroll, so this gap and the images share the available height.
        Spacer(modifier = Modifier.height(164.dp))

        // The button spans the width minus 16dp on each side and keeps 32dp above the bottom
        // safe-drawing edge.
        InnerWalkButton(
            text = stringResource(
                id = StringR.string.widgets_feature_tour_explore_summary_button
            ),
            onClick = onCheckWidgetsClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
        )
    }
}
