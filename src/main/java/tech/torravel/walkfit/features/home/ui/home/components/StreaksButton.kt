/*
 * Draws two streak widgets from the same flame artwork and an optional count. StreaksButton is a
 * filled, rounded pill holding a flame and the count, with a small ringed dot over its top end
 * corner when selected. StreaksCounter is a circle-clipped row with no fill, showing the count
 * before a tinted flame icon. Both read Walk-specific theme extras from composition locals and
 * throw during composition if the theme supplies another type.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The outer Box lets the selection badge stack over the pill. The badge aligns to the Box, so the
 * caller's modifier decides which corner area it marks.
 */
@Composable
fun StreaksButton(count: Int?, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Box(modifier = modifier) {
        // If LocalExtraColors holds any type other than WalkExtraColors, the as? cast yields null
        // and error stops composition with a message, so nothing is drawn with missing colors.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        // clip comes before background and clickable, so the fill and the press ripple both follow
        // the 16dp corners. padding comes last, so the padded margin still responds to taps.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(extraColors.streakBackground)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .width(20.dp)
                    .height(24.dp),
                painter = painterResource(R.drawable.flame),
                contentDescription = null
            )
            // A null count draws the flame alone. The typography lookup sits inside this branch,
            // so a missing WalkExtraTypography only throws once a count is shown.
            if (count != null) {
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = "$count",
                    maxLines = 1,
                    style = extraTypography.bodyMedium
                )
            }
        }
        // The outer circle is 12dp in the secondary color and the inner circle is 8dp in
        // onSurface, centered inside it. That leaves a ring of (12 - 8) / 2 = 2dp on each side.
        if (selected) {
            // Badge in the top end corner of the button
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(MaterialTheme.colors.secondary, CircleShape)
                    .align(Alignment.TopEnd)
            ) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(MaterialTheme.colors.onSurface, CircleShape)
                        .align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Has no background or selection state, and draws the number and the icon in one color, which
 * defaults to the current content color.
 */
@Composable
fun StreaksCounter(
    count: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    // The height is fixed to the shared button height, and minWidth defaults to the same value, so
    // a short row is never narrower than it is tall under the circular clip. The 16dp padding sits
    // inside those bounds.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .height(Dimens.Button.height)
            .defaultMinSize(minWidth = Dimens.Button.height)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (count != null) {
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = count.toString(),
                style = extraTypography.captionLarge,
                color = color,
                maxLines = 1
            )
        }

        // The 4dp start padding that separates the icon from the count stays even when no count is
        // drawn.
        Icon(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(24.dp),
            painter = painterResource(R.drawable.ic_flame),
            contentDescription = null,
            tint = color
        )
    }
}
