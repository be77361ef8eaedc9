/*
 * Builds a share screen: an optional close button on top, a snapshot area that takes the remaining
 * height, and a centered row of round share buttons. SocialShare passes its bitmap callback and
 * content to CaptureSnapshot. It then places one ShareIcon for each non-null extra click handler,
 * followed by the universal share button, which is always shown. ShareIcon reads its fill color
 * from LocalExtraColors, so the screen needs a theme that provides WalkExtraColors.
 */
package tech.torravel.walkfit.components_compose

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.CaptureSnapshot
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

@Composable
fun ShareIcon(
    @DrawableRes iconId: Int,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // as? gives null both when no value of this type is provided and when a different extra-colors
    // type is, and either case stops with an IllegalStateException instead of drawing with default
    // colors.
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // Clip comes before background and clickable, so both the rectangular fill and the click
    // ripple are cut to the large shape; the 56dp box minus 16dp of icon padding per side leaves a
    // 24dp icon.
    Box(
        modifier = modifier
            .size(56.dp)
            .clip(MaterialTheme.shapes.large)
            .background(colors.cardBackground, RectangleShape)
            .clickable(onClick = onClick)
    ) {
        // Unspecified tint keeps the drawable's own colors, and the null description leaves the
        // button without a spoken label.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.Center),
            tint = Color.Unspecified,
        )
    }
}

/**
 * Callers opt into each extra button by passing its handler; a null onCloseClick also removes the
 * whole top close row.
 */
@Composable
fun SocialShare(
    onBitmapCapture: (Bitmap?) -> Unit,
    shareClick: () -> Unit,
    modifier: Modifier,
    withBackground: Boolean = true,
    onCloseClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onTertiaryClick: (() -> Unit)? = null,
    shareContent: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        if (onCloseClick != null) {
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
            ) {
                CloseButton(
                    modifier = Modifier.align(Alignment.TopEnd),
                    onClick = onCloseClick
                )
            }
        }
        // weight(1f) gives the captured area all the Column height left after the close row and
        // the button row, and the area is clipped to the large shape.
        CaptureSnapshot(
            onBitmapCapture,
            Modifier
                .padding(horizontal = 24.dp)
                .clip(MaterialTheme.shapes.large)
                .weight(1f),
            false,
            withBackground,
        ) {
            Box(modifier = Modifier.semantics { }) {
                shareContent()
            }
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth()
        ) {
            // Optional buttons come first, tertiary then secondary, and each carries 12dp of end
            // padding.
            onTertiaryClick?.let {
                ShareIcon(
                    iconId = R.drawable.ic_facebook_share,
                    modifier = Modifier.padding(end = 12.dp),
                    onClick = it,
                )
            }

            onSecondaryClick?.let {
                ShareIcon(
                    iconId = R.drawable.ic_instagram_share,
                    modifier = Modifier.padding(end = 12.dp),
                    onClick = it,
                )
            }

            // Start padding drops to 0dp when this button stands alone, so it sits exactly
            // centered; with an optional button before it, the gap is 12dp end plus 12dp start,
            // 24dp in all, while the gap between the two optional buttons is 12dp.
            ShareIcon(
                iconId = R.drawable.ic_universal_share,
                modifier = Modifier.padding(start = if (onTertiaryClick == null && onSecondaryClick == null) 0.dp else 12.dp),
                onClick = shareClick,
            )
        }
    }
}
