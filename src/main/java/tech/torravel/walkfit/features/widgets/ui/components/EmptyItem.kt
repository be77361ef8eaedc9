/*
 * Builds a no-data placeholder as a padded, centered column. It holds an add icon on an outlined
 * circle, a bold 16sp heading and a 14sp description, both white and centered. Both strings come
 * from resources through the Glance context and are drawn by GlanceText, which turns text into
 * bitmaps.
 */
package tech.torravel.walkfit.features.widgets.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import tech.torravel.walkfit.R

@Composable
fun EmptyItem(
    modifier: GlanceModifier,
    cellWidth: Dp,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .padding(16.dp),
        verticalAlignment = Alignment.Vertical.CenterVertically,
        horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
    ) {

        // The 11dp padding sits inside the circle background, so the background is larger than the
        // icon by that margin on each side.
        Image(
            provider = ImageProvider(R.drawable.ic_add_24),
            contentDescription = null,
            modifier = GlanceModifier
                .background(ImageProvider(R.drawable.bg_circle_with_outline))
                .padding(11.dp),
        )
        // Passing cellWidth as maxWidth makes GlanceText wrap these lines once they are wider than
        // the cell, instead of drawing one wide line.
        GlanceText(
            text = context.getString(R.string.widget_activity_no_data_placeholder),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
            modifier = GlanceModifier.padding(top = 8.dp),
            maxWidth = cellWidth,
        )
        GlanceText(
            text = context.getString(R.string.widget_activity_no_data),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            ),
            maxWidth = cellWidth,
        )
    }
}
