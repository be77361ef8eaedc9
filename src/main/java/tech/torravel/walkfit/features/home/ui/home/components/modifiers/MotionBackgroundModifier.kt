/*
 * Adds a background that scrolls a drawable image sideways in an endless loop. The composable
 * loads the bitmap and starts an Animatable that runs linearly from 0 to 1, repeating over the
 * given number of seconds. It passes both to a mode-0 MotionBackgroundDrawer inside drawWithCache.
 * The drawer reads the progress during drawing, so the motion needs only redraws, not
 * recomposition.
 */
package tech.torravel.walkfit.features.home.ui.home.components.modifiers

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.seconds

@Suppress("UNCHECKED_CAST")
@Composable
fun Modifier.motionBackground(
    resId: Int,
    loopDurationSeconds: Int,
    bottomOffset: Dp = 0.dp,
    alpha: Float
): Modifier {
    val context = LocalContext.current
    val typedValue = remember { TypedValue() }
    // Resolves the resource into typedValue on every composition. Its string holds the file path,
    // and the !! throws if there is none.
    context.resources.getValue(resId, typedValue, true)
    // The resolved file path changes when another variant of the drawable applies
    val image = remember(typedValue.string!!.toString()) {
        (context.resources.getDrawable(resId, null) as BitmapDrawable).bitmap.asImageBitmap()
    }
    val size = remember(image) { IntSize(image.width, image.height) }
    val state = remember { Animatable(0F) }
    // Because the key is Unit, the loop starts once per entry into composition, and a later
    // loopDurationSeconds value does not restart it. Each repeat begins again at 0. For example,
    // 20 seconds becomes a 20000 ms tween.
    LaunchedEffect(Unit) {
        state.animateTo(
            targetValue = 1F,
            animationSpec = infiniteRepeatable(
                tween(
                    durationMillis = loopDurationSeconds.seconds.inWholeMilliseconds.toInt(),
                    easing = LinearEasing
                )
            )
        )
    }
    return then(
        Modifier.drawWithCache(
            MotionBackgroundDrawer(
                image = image,
                padding = bottomOffset,
                state = state,
                imageSize = size,
                alpha = alpha,
                mode = 0
            ) as CacheDrawScope.() -> DrawResult
        )
    )
}
