/*
 * Blurs some content and lays a tinted overlay with its own content on top while a flag is set.
 * Both layers share one Box, so the overlay covers exactly the main content's area.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shows [mainContent]; while [blurred], it is blurred and covered by a layer of [color] at [alpha]
 * that holds [blurContent]. With [animated] the layer fades in and out.
 */
@Composable
fun BlurContent(
    blurred: Boolean,
    modifier: Modifier = Modifier,
    alpha: Float = 0.88f,
    color: Color = Color.White,
    animated: Boolean = true,
    blurContent: @Composable BoxScope.() -> Unit,
    mainContent: @Composable () -> Unit,
) {
    // The outer Box takes mainContent's size. The overlay's matchParentSize fills that area
    // without affecting it.
    Box(modifier) {
        // The blur goes on a wrapper Box so only mainContent is blurred and the overlay stays
        // sharp.
        Box(if (blurred) Modifier.blur(16.dp) else Modifier) {
            mainContent()
        }
        // Only the overlay fades. The blur switches on and off at once in both branches.
        if (animated) {
            AnimatedVisibility(
                visible = blurred,
                modifier = Modifier.matchParentSize(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(Modifier.matchParentSize().background(color.copy(alpha = alpha)), content = blurContent)
            }
        } else if (blurred) {
            // Without animation the overlay is added or removed at once.
            Box(Modifier.matchParentSize().background(color.copy(alpha = alpha)), content = blurContent)
        }
    }
}
