/*
 * Draws a single tappable day as a square cell whose width comes from the parent. Selection
 * changes only the colours, never the size, so selected and unselected cells line up.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import java.time.LocalDate

/**
 * One square day cell of the monthly calendar: the day of the month, on a primary-coloured circle
 * when [selected]. A tap passes the date to [onClick].
 */
@Composable
fun DayCell(
    onClick: (LocalDate) -> Unit,
    date: ImmutableHolder<LocalDate>,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth then aspectRatio(1f) makes the height equal the given width; for example, a
    // 48dp-wide cell is 48dp tall. Clipping to CircleShape before background and clickable keeps
    // both the fill and the ripple round.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(if (selected) MaterialTheme.colors.primary else Color.Transparent)
            .clickable { onClick(date.value) },
        contentAlignment = Alignment.Center,
    ) {
        // The text colour switches with the background so the number stays readable: onPrimary
        // over the primary circle, onSurface over the transparent one.
        Text(
            text = date.value.dayOfMonth.toString(),
            style = MaterialTheme.typography.body2,
            color = if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
        )
    }
}
