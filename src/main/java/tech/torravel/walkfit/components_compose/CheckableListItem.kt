/*
 * Draws one list row that is a single click target, so a tap anywhere on it calls onClick. The row
 * only displays checked and never changes it, so the caller must flip its own state in onClick for
 * the mark to change. Colours are resolved once at the top and then used by the background, the
 * title and, through contentColorFor, the text contrast.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp

/**
 * A clickable list row: the optional [iconPainter], the [title] and a round checkbox showing
 * [checked]. Unspecified colours fall back to the theme's surface and its content colour.
 */
@Composable
fun CheckableListItem(
    title: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconPainter: Painter? = null,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
) {
    // takeOrElse replaces only Color.Unspecified, so an explicit colour, even Color.Transparent,
    // is used exactly as given.
    val background = backgroundColor.takeOrElse { MaterialTheme.colors.surface }
    // The content colour comes from the resolved background, not the raw parameter, so with both
    // defaults the text gets the theme's matching colour for surface.
    val content = contentColor.takeOrElse { contentColorFor(background) }
    // Modifier order matters: clip before background and clickable keeps both the fill and the
    // ripple inside the rounded shape, and padding comes last so the 16dp inset stays inside the
    // touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no painter no icon slot is emitted, so spacedBy adds no 12dp gap and the title
        // starts right at the padding edge.
        if (iconPainter != null) {
            // A null contentDescription makes accessibility services skip the icon and read only
            // the title.
            Image(painter = iconPainter, contentDescription = null, modifier = Modifier.size(24.dp))
        }
        // weight(1f) gives the title all width left after the icon and the mark, which pushes the
        // mark to the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = content,
            style = MaterialTheme.typography.subtitle1,
        )
        // The mark is given only checked, so its look follows the caller's state.
        checkableListItemLambda(checked)
    }
}
