// Stand-in for dev.chrisbanes.haze (not served): a blurred, tinted backdrop. hazeSource records
// its content into a graphics layer and its place in the window; hazeChild draws those layers
// behind its own content, shifted to its place, blurred with a RenderEffect and tinted.
package dev.chrisbanes.haze

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

/** The sources that children of this state blur. */
class HazeState {
    val areas = mutableStateListOf<HazeArea>()
}

/** One source: its recorded content and where it lies in the window. */
class HazeArea internal constructor(val zIndex: Float) {
    var positionOnScreen by mutableStateOf(Offset.Unspecified)
        internal set
    internal var layer: GraphicsLayer? by mutableStateOf(null)
}

@Immutable
data class HazeTint(val color: Color)

/**
 * This stub never reads noiseFactor, so no noise is drawn; Haze itself lays a noise texture over
 * the blur, scaled by this factor.
 */
@Immutable
data class HazeStyle(
    val tint: HazeTint? = null,
    val blurRadius: Dp = Dp.Unspecified,
    val noiseFactor: Float = -1f,
) {
    companion object {
        val Unspecified = HazeStyle()
    }
}

fun Modifier.hazeSource(state: HazeState, zIndex: Float = 0f): Modifier = composed {
    val layer = rememberGraphicsLayer()
    val area = remember(state) { HazeArea(zIndex) }
    area.layer = layer
    DisposableEffect(state, area) {
        state.areas.add(area)
        state.areas.sortBy { it.zIndex }
        onDispose { state.areas.remove(area) }
    }
    onGloballyPositioned { area.positionOnScreen = it.positionInWindow() }
        .drawWithContent {
            layer.record { this@drawWithContent.drawContent() }
            drawLayer(layer)
        }
}

fun Modifier.hazeChild(state: HazeState, style: HazeStyle = HazeStyle.Unspecified): Modifier = composed {
    val blurLayer = rememberGraphicsLayer()
    var position by remember { mutableStateOf(Offset.Unspecified) }
    onGloballyPositioned { position = it.positionInWindow() }
        .drawWithContent {
            if (position.isSpecified) {
                val radius = (if (style.blurRadius.isSpecified) style.blurRadius else DefaultBlurRadius).toPx()
                blurLayer.renderEffect = if (radius > 0f) BlurEffect(radius, radius, TileMode.Clamp) else null
                blurLayer.record {
                    state.areas.forEach { area ->
                        val source = area.layer
                        if (source != null && area.positionOnScreen.isSpecified) {
                            val offset = area.positionOnScreen - position
                            translate(offset.x, offset.y) { drawLayer(source) }
                        }
                    }
                }
                clipRect { drawLayer(blurLayer) }
                style.tint?.let { drawRect(it.color) }
            }
            drawContent()
        }
}

private val DefaultBlurRadius = 20.dp

/** A least-recently-used map holding at most [maxSize] entries. */
class SimpleLruCache<K, V>(private val maxSize: Int) {
    private val map = object : LinkedHashMap<K, V>(maxSize, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
    }

    operator fun get(key: K): V? = map[key]

    operator fun set(key: K, value: V) {
        map[key] = value
    }
}
