// Stand-in for com.github.Dimezis:BlurView (not served): RenderScriptBlur. RenderScript does not
// run here, so the blur is a plain box blur (a horizontal and a vertical pass) in Kotlin, done on
// the small bitmap that BlurView hands over.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap

class RenderScriptBlur(@Suppress("UNUSED_PARAMETER") context: Context) : BlurAlgorithm {

    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val radius = blurRadius.toInt().coerceIn(0, 25)
        if (radius == 0) return bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val passed = pass(pixels, width, height, radius, 1, width)
        val result = pass(passed, height, width, radius, width, 1)
        val out = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        out.setPixels(result, 0, width, 0, 0, width, height)
        return out
    }

    /** Averages each pixel with [radius] neighbours on each side along lines of [length] pixels. */
    private fun pass(source: IntArray, length: Int, lines: Int, radius: Int, step: Int, lineStep: Int): IntArray {
        val target = IntArray(source.size)
        for (line in 0 until lines) {
            val start = line * lineStep
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var count = 0
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val color = source[start + k * step]
                    a += color ushr 24; r += color shr 16 and 0xFF; g += color shr 8 and 0xFF; b += color and 0xFF
                    count++
                }
                target[start + i * step] = (a / count shl 24) or (r / count shl 16) or (g / count shl 8) or (b / count)
            }
        }
        return target
    }
}
