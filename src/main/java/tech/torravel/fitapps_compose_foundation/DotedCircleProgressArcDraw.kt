/*
 * Draws the dotted ring as two dashed arcs that share dash, gap, stroke and bounds: a 359° arc in
 * the progress color, then a track-colored arc painted over it.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DotedCircleProgressArcDraw(
    val progressColor: Long,
    val total: Int,
    val progress: Int,
    val trackColor: Long,
    val dotLength: Float,
    val dotGap: Float,
    val strokeWidthPx: Float,
    val topLeft: Offset,
    val arcSize: Size,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawDashedArc(
            dashLength = dotLength,
            gapLength = dotGap,
            strokeWidth = strokeWidthPx,
            topLeft = topLeft,
            arcSize = arcSize,
            sweepAngle = 359f,
            color = Color(progressColor.toULong()),
        )

        // Total 2 with progress 4 gives 180°, while total 5 with progress 4 gives 450° and is
        // capped at 359. Progress 0 yields Infinity or NaN, which also fail the check and become
        // 359.
        val restArcAngle = (total.toFloat() / progress) * 360f
        scope.drawDashedArc(
            dashLength = dotLength,
            gapLength = dotGap,
            strokeWidth = strokeWidthPx,
            topLeft = topLeft,
            arcSize = arcSize,
            sweepAngle = restArcAngle.takeIf { it <= 359f } ?: 359f,
            color = Color(trackColor.toULong()),
        )
    }
}
