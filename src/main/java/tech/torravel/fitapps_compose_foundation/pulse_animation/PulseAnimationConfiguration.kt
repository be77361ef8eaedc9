package tech.torravel.fitapps_compose_foundation.pulse_animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

/**
 * Read by Modifier.pulseAnimation. Instances come from createPulseAnimationConfiguration, which
 * checks waveOffset before building one. The duration is in milliseconds, as it is passed to
 * tween.
 */
@Stable
public interface PulseAnimationConfiguration {
    /**
     * The duration of the pulse animation.
     * Will be applied for one wave -> from invisibility to the smallest size to invisibility.
     */
    public val duration: Int

    /**
     * @see [createPulseAnimationConfiguration]
     */
    public val wavesAmount: Int

    /**
     * @see [createPulseAnimationConfiguration]
     */
    public val waveColor: Color

    /**
     * @see [createPulseAnimationConfiguration]
     */
    public val waveCorners: CornerSize

    /**
     * @see [createPulseAnimationConfiguration]
     */
    public val waveOffset: Dp

    /**
     * The minimum value for the waves alpha.
     */
    public val minWaveAlpha: Float

    /**
     * The maximum value for the waves alpha.
     */
    public val maxWaveAlpha: Float

    /**
     * The max scale factor for the waves.
     */
    public val maxScale: Float

    /**
     * Animation easing used for single pulse animation
     */
    public val easing: Easing

    /**
     * A flag, which indicates, if pulse waves should scale or not.
     * In case if waves not scales, we only change the size of the bounding rectangle for each wave.
     * Otherwise, we entirely change the scale of the content.
     */
    public val scaling: Boolean

    /**
     * This empty companion lets the factory be called as
     * PulseAnimationConfiguration.createPulseAnimationConfiguration.
     */
    public companion object
}

/**
 * @param duration
 * The duration of the pulse animation.
 * Will be applied for one wave -> from invisibility to the smallest size to invisibility.
 *
 * @param wavesAmount
 * The amount of the waves.
 * Smallest wave will have a offset to biggest abount waveSize / wavesAmount.
 *
 * @param waveColor
 * Color of the waves.
 *
 * @param waveCorners
 * The corners size of the each wave.
 *
 * @param waveOffset
 * Biggest wave offset.
 * Smallest wave will have a offset to biggest abount waveSize / wavesAmount.
 *
 * @param minWaveAlpha
 * The minimum value for the waves alpha.
 *
 * @param maxWaveAlpha
 * The maximum value for the waves alpha.
 *
 * @param maxScale
 * The max scale factor for the waves.
 *
 * @param easing
 * Animation easing used for single pulse animation.
 *
 * @param scaling
 * A flag, which indicates, if pulse waves should scale or not.
 * In case if waves not scales, we only change the size of the bounding rectangle for each wave.
 * Otherwise, we entirely change the scale of the content.
 */
public fun PulseAnimationConfiguration.Companion.createPulseAnimationConfiguration(
    duration: Int = 1600,
    wavesAmount: Int = 3,
    waveColor: Color = Color.Unspecified,
    waveCorners: CornerSize = CornerSize(4.dp),
    waveOffset: Dp = 16.dp,
    minWaveAlpha: Float = 0f,
    maxWaveAlpha: Float = 0.9f,
    maxScale: Float = 1.05f,
    easing: Easing = LinearEasing,
    scaling: Boolean = true,
): PulseAnimationConfiguration {
    // Dp.Unspecified or any offset of 0.dp or less throws IllegalArgumentException. waveOffset is
    // the only parameter checked here; the others are stored as given.
    require(waveOffset.isSpecified && waveOffset > 0.dp) {
        "Pulse wave size should be specified and should be more than 0. Current $waveOffset"
    }

    // waveColor may stay Color.Unspecified; pulseAnimation then draws it as Color.Blue. With the
    // defaults, the content peaks at 1.05 scale in the last third of each 1600 ms cycle.
    return PulseAnimationConfigurationImpl(
        duration = duration,
        wavesAmount = wavesAmount,
        waveColor = waveColor,
        waveCorners = waveCorners,
        waveOffset = waveOffset,
        minWaveAlpha = minWaveAlpha,
        maxWaveAlpha = maxWaveAlpha,
        maxScale = maxScale,
        scaling = scaling,
        easing = easing,
    )
}
