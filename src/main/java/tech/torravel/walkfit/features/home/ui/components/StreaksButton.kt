/*
 * Draws a rounded pill button with a fire image, an optional streak count and an optional corner
 * dot, followed by three previews of its states. StreaksButton reads app-specific colours and
 * typography from composition locals and throws if the theme supplies other types, so it must be
 * composed inside a theme that provides them, as the previews do through ThemedSurface. The button
 * keeps no state of its own: every tap goes straight to onClick.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
fun StreaksButton(streaks: Int?, showIndicator: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        MaterialTheme.colors
        // The cast throws IllegalStateException at composition whenever LocalExtraColors holds
        // anything other than WalkExtraColors.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        // Modifier order matters: the outer 2dp padding insets the pill inside the Box, clip comes
        // before background and clickable so both the fill and the touch feedback follow the 16dp
        // rounded shape, and the inner padding spaces the content within the tappable area.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(2.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(extraColors.streaksButtonBackground)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(painter = painterResource(id = R.drawable.emoji_fire), contentDescription = null,
                Modifier
                .width(20.dp)
                .height(24.dp))
            // A null streak hides the number and leaves only the image, while zero still shows
            // "0".
            if (streaks != null) {
                MaterialTheme.typography
                // Typography is looked up only when a count is shown, so a theme without
                // WalkExtraTypography throws only for non-null streaks.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = streaks.toString(),
                    style = extraTypography.streaksButtonText,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
        }
        // The dot is declared after the Row, so it is drawn on top of the pill's corner, with only
        // 2dp of its 12dp falling outside the pill.
        if (showIndicator) {
            // Dot in the top end corner: an outer circle with a smaller one centred inside
            Box(modifier = Modifier
                .size(12.dp)
                .background(MaterialTheme.colors.primary, CircleShape)
                .align(Alignment.TopEnd)) {
                Box(modifier = Modifier
                    .size(8.dp)
                    .background(MaterialTheme.colors.secondary, CircleShape)
                    .align(Alignment.Center))
            }
        }
    }
}

/**
 * Shows the full state: a count of 5 with the dot.
 */
@Preview
@Composable
fun StreaksButtonPreview() {
    ThemedSurface {
        StreaksButton(streaks = 5, showIndicator = true, onClick = {})
    }
}

/**
 * Shows the image alone, with no count and no dot.
 */
@Preview
@Composable
private fun EmptyStreaksButtonPreview() {
    ThemedSurface {
        StreaksButton(streaks = null, showIndicator = false, onClick = {})
    }
}

/**
 * Shows the dot without a count, with extra outer padding.
 */
@Preview
@Composable
private fun DotedButtonPreview() {
    ThemedSurface {
        StreaksButton(
            streaks = null,
            showIndicator = true,
            modifier = Modifier.padding(8.dp),
            onClick = { }
        )
    }
}
