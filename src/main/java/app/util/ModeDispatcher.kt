/*
 * Implements several callback interfaces in one object, with the Int mode fixed at construction
 * choosing behavior in some of them. The modes select a rectangle inclusion test, an easing curve
 * and a sign-preserving curve on doubles. The other overrides return fixed answers or do nothing.
 * The secondary constructors drop their event arguments and keep only a mode. The mode is the only
 * state and is never changed after construction.
 */
package app.util

import androidx.compose.animation.core.Easing
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.splashscreen.SplashScreen
import androidx.media3.common.FlagSet
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import okhttp3.Call
import okhttp3.EventListener

/**
 * 合并了多个接口的实现类, 部分方法按 mode 选择具体行为。
 */
class ModeDispatcher(
    @JvmField val mode: Int
) : TextInclusionStrategy, VisualTransformation, GoogleMap.OnMarkerClickListener, EventListener.Factory,
    Easing, SplashScreen.KeepOnScreenCondition, ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any>, DrmSessionManager.DrmSessionReference {

    /**
     * Returns wall-clock milliseconds, which can jump when the system clock is changed.
     */
    fun f(): Long {
        return System.currentTimeMillis()
    }

    override fun isIncluded(first: Rect, second: Rect): Boolean {
        // With mode 7, any overlap between the rectangles counts. With any other mode, the center
        // of first must lie inside second.
        return if (mode != 7) second.contains(first.center) else first.overlaps(second)
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Leaves the text unchanged, so the identity mapping keeps every offset the same.
        return TransformedText(text, OffsetMapping.Identity)
    }

    /**
     * Returning false lets the splash screen close as soon as it is asked.
     */
    override fun shouldKeepOnScreen(): Boolean {
        return false
    }

    override fun onMarkerClick(it: Marker): Boolean {
        // Returning true marks the click as handled, so the map skips its default marker behavior.
        return true
    }

    override fun create(call: Call): EventListener {
        // Every call gets the shared no-op listener, so no call events are recorded.
        return EventListener.NONE
    }

    override fun transform(fraction: Float): Float {
        return when (mode) {
            // 弹跳缓出曲线
            2 -> if (fraction < 0.36363637f) {
                7.5625f * fraction * fraction
            } else {
                val scaled: Float
                val offset: Float
                if (fraction < 0.72727275f) {
                    val shifted = fraction - 0.54545456f
                    scaled = 7.5625f * shifted * shifted
                    offset = 0.75f
                } else if (fraction < 0.90909094f) {
                    val shifted = fraction - 0.8181818f
                    scaled = 7.5625f * shifted * shifted
                    offset = 0.9375f
                } else {
                    val shifted = fraction - 0.95454544f
                    scaled = 7.5625f * shifted * shifted
                    offset = 0.984375f
                }
                // With fraction 1.0, shifted is about 0.04545, which gives scaled 0.015625 plus
                // 0.984375, so the result is 1.0. A fraction of 0.2 instead takes the first branch
                // and gives 0.3025.
                scaled + offset
            }
            else -> fraction
        }
    }

    fun invoke(v: Double): Double {
        // 对绝对值应用传递函数, 再恢复原符号
        val magnitude = when (mode) {
            // Mode 4 undoes mode 5 on both pieces. The power branch solves (0.9479x+0.0521)^2.4
            // for x, and the linear branch divides where mode 5 multiplies.
            4 -> {
                val absolute = if (v < 0.0) -v else v
                if (absolute >= 0.0031308049535603718)
                    (Math.pow(absolute, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                else
                    absolute / 0.07739938080495357
            }
            5 -> {
                val absolute = if (v < 0.0) -v else v
                // For example, v=0.02 is below 0.04045 and gives 0.0015480. Feeding that to mode 4
                // stays under 0.0031308 and returns 0.02.
                if (absolute >= 0.04045)
                    Math.pow(0.9478672985781991 * absolute + 0.05213270142180095, 2.4)
                else
                    0.07739938080495357 * absolute
            }
            else -> v
        }
        // The curve only works on magnitudes, so the sign is put back here. A v of -0.02 in mode 5
        // gives -0.0015480.
        return Math.copySign(magnitude, v)
    }

    override fun invoke(listener: Any) {
        // The cast throws ClassCastException when the listener is not an AnalyticsListener.
        listener as AnalyticsListener
        when (mode) {
            12 -> {}
            13 -> {}
            14 -> {}
            15 -> {}
            16 -> {}
            17 -> {}
            18 -> {}
            19 -> {}
            20 -> {}
            21 -> {}
            22 -> {}
            23 -> {}
            24 -> {}
            26 -> {}
            27 -> {}
            else -> {}
        }
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        listener as AnalyticsListener
    }

    override fun release() {
    }

    /**
     * The event time is dropped, and only the mode is kept.
     */
    constructor(evt: AnalyticsListener.EventTime?, mode: Int) : this(mode)

    /**
     * The index, value and event are dropped, and the mode is always 13.
     */
    constructor(index: Int, value: Long, evt: AnalyticsListener.EventTime?) : this(13)

    /**
     * The event and value are dropped, and the mode is always 28.
     */
    constructor(evt: AnalyticsListener.EventTime?, value: Long) : this(28)

    constructor(
        evt: AnalyticsListener.EventTime?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        mode: Int
    ) : this(mode)

    constructor(evt: AnalyticsListener.EventTime?, value: Any?, mode: Int) : this(mode)

    constructor(evt: AnalyticsListener.EventTime?, flag: Boolean, mode: Int) : this(mode)
}
