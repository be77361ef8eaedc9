/*
 * Draws a full-width strip that fades vertically from translucent black at the top to transparent
 * at the bottom.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * startOffset is the black alpha at the top edge (0.2 gives 20% black) and endOffset is the strip
 * height in dp (8f gives 8.dp).
 */
@Composable
fun BottomShadow(modifier: Modifier, startOffset: Float = 0.2f, endOffset: Float = 8f) {
    // Full width and height are applied after the caller's modifier.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(endOffset.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = startOffset),
                        Color.Transparent
                    )
                )
            )
    )
}
