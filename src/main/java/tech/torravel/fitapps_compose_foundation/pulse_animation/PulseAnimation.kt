/*
 * Draws expanding, fading rounded-rectangle waves behind the content, and can also briefly enlarge
 * the content. One infinite transition drives a progress value from 0 to 1 on each cycle. A wave
 * list, rebuilt only when the wave count changes, gives each wave its slice of that cycle. The
 * draw block turns each active wave's local progress into a size and an alpha. When scaling is on,
 * the last 1/wavesAmount of the cycle also scales the content up to maxScale and back.
 */
package tech.torravel.fitapps_compose_foundation.pulse_animation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.platform.LocalDensity
import tech.torravel.fitapps_compose_core.extensions.toPx

/**
 * Uses the factory defaults, so scaling is on and the wave color is unspecified, which is drawn as
 * blue.
 */
public val defaultConfiguration: PulseAnimationConfiguration = PulseAnimationConfiguration.createPulseAnimationConfiguration(
    scaling = true
)

public fun Modifier.pulseAnimation(
    config: PulseAnimationConfiguration,
    enabled: Boolean = true,
): Modifier = if (enabled) {
    // Gives each modified element its own remembered transition and wave list.
    composed {
        val waveColor: Color = if (config.waveColor.isUnspecified) {
            Color.Blue
        } else {
            config.waveColor
        }

        val infiniteTransition = rememberInfiniteTransition()
        // Restart makes the progress jump from 1 back to 0, so every cycle replays the same wave
        // schedule.
        val animationProgress by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(config.duration, easing = config.easing),
                repeatMode = RepeatMode.Restart,
            ),
        )

        val scale = when {
            config.scaling -> {
                val wavesAmount = config.wavesAmount
                val maxScale = config.maxScale

                // With 3 waves this is 0.667, so the scale stays at 1 for the first two thirds of
                // the cycle.
                val minScaleDuaration = remember(wavesAmount) {
                    1f - 1f / wavesAmount
                }

                // Keyed on the progress, so this is recomputed on every frame.
                remember(animationProgress, minScaleDuaration, maxScale) {
                    val scaleProgress = if (animationProgress > minScaleDuaration) {
                        (animationProgress - minScaleDuaration) / (1f - minScaleDuaration)
                    } else null
                    scaleProgress ?: return@remember 1f

                    // Splits the scale window into equal rise and fall halves. With 3 waves and a
                    // progress of 0.833, scaleProgress is 0.5 and the scale peaks at maxScale.
                    val increaseDuration = 0.5f
                    when {
                        scaleProgress <= increaseDuration -> {
                            (maxScale - 1f) * (scaleProgress / increaseDuration) + 1f
                        }
                        else -> {
                            (maxScale - 1f) * (1f - (scaleProgress - increaseDuration) / increaseDuration) + 1f
                        }
                    }
                    // Corresponds to the
                    // 1.0 - 1.05 - 1.0
                }
            }

            else -> {
                // Without scaling, only the wave rectangles grow and the content keeps its size.
                1f
            }
        }

        val wavesAmount = config.wavesAmount
        val waves = remember(wavesAmount) {
            // With 3 waves, the starts are 0, 0.25 and 0.5, and the ends are 0.667, 0.833 and 1.
            // The waves overlap, and the last one ends exactly when the cycle does.
            val waveStartOffset = 1f / (wavesAmount + 1)
            val waveDuration = 1f / (2 * wavesAmount)
            buildList {
                repeat(wavesAmount) {
                    val tempIndex = it + 1
                    val startProgress = (tempIndex - 1) * waveStartOffset
                    val endProgress = 1f - (wavesAmount - tempIndex) * waveDuration

                    add(
                        PulseWave(startProgress = startProgress, endProgress = endProgress)
                    )
                }
            }
        }

        val density = LocalDensity.current
        val waveOffset = config.waveOffset.toPx()
        drawWithCache {
            onDrawBehind {
                // A wave outside its range is simply not drawn, so near the start of a cycle only
                // the first wave is visible.
                waves.forEach { wave ->
                    if (animationProgress in wave.startProgress..wave.endProgress) {

                        // Normalizes to 0..1 within this wave's own slice of the cycle.
                        val waveProgress = (animationProgress - wave.startProgress) / (wave.endProgress - wave.startProgress)
                        val dynamicWaveOffset = waveProgress * waveOffset

                        val pulseSize = Size(size.width + 2 * dynamicWaveOffset, size.height + 2 * dynamicWaveOffset)
                        // The negative top-left grows the rectangle equally on all sides, past the
                        // content bounds.
                        val pulseOffset = Offset(-dynamicWaveOffset, -dynamicWaveOffset)
                        val pulseCorners = config.waveCorners.toPx(pulseSize, density)

                        val waveAlphaDiff = config.maxWaveAlpha - config.minWaveAlpha
                        // Alpha fades from maxWaveAlpha to minWaveAlpha as the wave expands
                        val waveAlpha = (1f - waveProgress) * waveAlphaDiff + config.minWaveAlpha

                        // Drawn behind the content; the scale modifier applied afterwards enlarges
                        // the waves together with the content.
                        drawRoundRect(
                            color = waveColor.copy(alpha = waveAlpha),
                            topLeft = pulseOffset,
                            cornerRadius = CornerRadius(pulseCorners, pulseCorners),
                            size = pulseSize,
                        )
                    }
                }
            }
        }.scale(scale)
    }
} else {
    // When disabled, no transition is created and the modifier is returned unchanged.
    this
}
