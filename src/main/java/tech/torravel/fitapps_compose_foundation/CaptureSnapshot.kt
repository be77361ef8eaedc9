package tech.torravel.fitapps_compose_foundation

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.android.awaitFrame

/**
 * Shows [content] and hands a bitmap of it to [onBitmapCapture] once it has been drawn (again on
 * every recomposition when [continuous]). With [withBackground] the bitmap has a white background
 * instead of a transparent one; a failed capture gives null.
 */
@Composable
fun CaptureSnapshot(
    onBitmapCapture: (Bitmap?) -> Unit,
    modifier: Modifier = Modifier,
    continuous: Boolean = false,
    withBackground: Boolean = true,
    content: @Composable () -> Unit,
) {
    val layer = rememberGraphicsLayer()
    val currentOnCapture = rememberUpdatedState(onBitmapCapture)
    Box(
        modifier = modifier.drawWithContent {
            layer.record {
                if (withBackground) drawRect(Color.White)
                this@drawWithContent.drawContent()
            }
            drawLayer(layer)
        }
    ) {
        content()
    }
    val inspection = LocalInspectionMode.current
    LaunchedEffect(if (continuous) Any() else Unit) {
        if (inspection) return@LaunchedEffect
        awaitFrame()
        val bitmap = runCatching { layer.toImageBitmap().asAndroidBitmap() }.getOrNull()
        currentOnCapture.value(bitmap)
    }
}
