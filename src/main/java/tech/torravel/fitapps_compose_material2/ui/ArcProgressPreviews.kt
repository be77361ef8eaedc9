package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

// The ArcProgress previews, written back from their compiled lambdas (ComposableSingletonsArcProgress1
// to 22): each draws one 50dp arc on a white Surface. The number is that of the arc's lambda.

/** The two-stop gradient of the gradient previews. */
private val previewColorStops = arrayOf(0.0f to Color(0xFFFFB76F), 1.0f to Color(0xFFDC4B4B))

@Preview
@Composable
private fun ArcProgressPreview1() = Surface(color = Color.White) {
    ArcProgress(progress = 0.5f, modifier = Modifier.size(50.dp))
}

@Preview
@Composable
private fun ArcProgressPreview3() = Surface(color = Color.White) {
    // Progress above 1 with a thin stroke and a minimum visible progress.
    ArcProgress(
        progress = 1.5f,
        modifier = Modifier.size(50.dp),
        strokeWidth = 6.dp,
        startAngle = 160f,
        sweepAngle = 220f,
        minVisibleProgress = 0.7f,
    )
}

@Preview
@Composable
private fun ArcProgressPreview5() = Surface(color = Color.White) {
    ArcProgress(
        progress = 0.6f,
        modifier = Modifier.size(50.dp),
        startAngle = 160f,
        sweepAngle = 220f,
        indicatorSize = 4.dp,
    )
}

@Preview
@Composable
private fun ArcProgressPreview7() = Surface(color = Color.White) {
    ArcProgress(
        0.5f,
        *previewColorStops,
        modifier = Modifier.size(50.dp),
        strokeWidth = 6.dp,
        backgroundStrokeWidth = 4.dp,
        startAngle = 160f,
        sweepAngle = 220f,
        trackColor = Color.Gray,
    )
}

@Preview
@Composable
private fun ArcProgressPreview11() = Surface(color = Color.White) {
    // Just above full.
    ArcProgress(
        1.001f,
        *previewColorStops,
        modifier = Modifier.padding(8.dp).size(50.dp),
        startAngle = 160f,
        sweepAngle = 220f,
        trackColor = Color.Gray,
    )
}

@Preview
@Composable
private fun ArcProgressPreview14() = Surface(color = Color.White) {
    // A full circle from 12 o'clock.
    ArcProgress(
        1.6f,
        *previewColorStops,
        modifier = Modifier.size(50.dp),
        startAngle = -90f,
        sweepAngle = 360f,
        trackColor = Color.Gray,
    )
}

@Preview
@Composable
private fun ArcProgressPreview16() = Surface(color = Color.White) {
    ArcProgress(progress = 0.5f, modifier = Modifier.size(50.dp), startAngle = 160f, sweepAngle = 220f)
}

@Preview
@Composable
private fun ArcProgressPreview18() = Surface(color = Color.White) {
    ArcProgress(progress = 1.0f, modifier = Modifier.size(50.dp))
}

@Preview
@Composable
private fun ArcProgressPreview20() = Surface(color = Color.White) {
    ArcProgress(progress = 1.0f, modifier = Modifier.size(50.dp), startAngle = 160f, sweepAngle = 220f)
}

@Preview
@Composable
private fun ArcProgressPreview22() = Surface(color = Color.White) {
    // As preview 3, from 3 o'clock with the default sweep, in a wider box.
    ArcProgress(
        progress = 1.5f,
        modifier = Modifier.size(50.dp).aspectRatio(1.3706896f),
        strokeWidth = 6.dp,
        startAngle = 0f,
        minVisibleProgress = 0.7f,
    )
}
