package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Class implements [Function1] for [DrawScope] receiver: draws the full track in [firstColor]
 * and half of it in [secondColor].
 */
public class CanvasProgressDrawer(
    private val firstColor: Color,
    private val secondColor: Color,
) : (DrawScope) -> Unit {

    /**
     * The full track is drawn first so the half-length second pass paints over it.
     */
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // The corner radius equals the track height.
        val cornerRadius = size.height
        drawRoundedLinearProgress(
            endFraction = 1f,
            color = firstColor,
            cornerRadius = cornerRadius,
        )
        drawRoundedLinearProgress(
            endFraction = 0.5f,
            color = secondColor,
            cornerRadius = cornerRadius,
        )
    }
}

/**
 * Draws a rounded bar over the full height from the left edge to [endFraction] of the width.
 */
fun DrawScope.drawRoundedLinearProgress(
    endFraction: Float,
    color: Color,
    cornerRadius: Float,
) = drawRoundRect(
    color = color,
    topLeft = Offset.Zero,
    size = Size(size.width * endFraction.coerceIn(0f, 1f), size.height),
    cornerRadius = CornerRadius(cornerRadius),
)
