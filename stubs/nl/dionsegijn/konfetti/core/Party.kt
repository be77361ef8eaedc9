// Stand-in for nl.dionsegijn:konfetti-core (not served): Party, the settings of one burst of
// confetti (how fast, in which directions, what pieces, from where, for how long).
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

/**
 * [angle] is the main direction in degrees (0 right, 90 down, 270 up) and [spread] the width of
 * the fan around it; [speed] to [maxSpeed] is the start speed in pixels per frame, slowed by
 * [damping] each frame; pieces live [timeToLive] ms and fade out at the end.
 */
data class Party(
    val angle: Int = 270,
    val spread: Int = 360,
    val speed: Float = 30f,
    val maxSpeed: Float = 0f,
    val damping: Float = 0.9f,
    val size: List<Size> = listOf(Size(6), Size(10), Size(14)),
    val colors: List<Int> = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
    val shapes: List<Shape> = listOf(Shape.Square, Shape.Circle),
    val timeToLive: Long = 2000L,
    val fadeOutEnabled: Boolean = true,
    val position: Position = Position.Relative(0.5, 0.5),
    val emitter: EmitterConfig,
)
