/*
 * Renders RestDayInfoItem for a rest-day info entry with one available, padded by 16dp on every
 * side and stretched to full width.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem

@Composable
internal fun RestDayInfoItemPreview() {
    // Padding comes before fillMaxWidth, so the item's width is the parent's width minus 32dp.
    RestDayInfoItem(
        item = StreaksDetailsItem.StreaksHistory.RestDayInfo(
            available = 1
        ),
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    )
}
