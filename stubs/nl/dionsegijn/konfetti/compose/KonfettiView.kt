// Stand-in for nl.dionsegijn:konfetti-compose (not served): KonfettiView, which emits the pieces of
// each party, moves them frame by frame (speed, damping, gravity) and draws them until every
// piece has lived its time.
package nl.dionsegijn.konfetti.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.random.Random
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.models.Shape

@Composable
fun KonfettiView(modifier: Modifier = Modifier, parties: List<Party>) {
    val density = LocalDensity.current.density
    var viewSize by remember { mutableStateOf(IntSize.Zero) }
    var frame by remember { mutableLongStateOf(0L) }
    val systems = remember(parties) { parties.map { PartySystem(it) } }
    LaunchedEffect(systems) {
        var last = -1L
        while (systems.any { !it.isDone }) {
            withFrameMillis { now ->
                val elapsed = if (last < 0) 0L else now - last
                last = now
                systems.forEach { it.update(elapsed, viewSize, density) }
                frame = now
            }
        }
    }
    Canvas(modifier.onSizeChanged { viewSize = it }) {
        frame // redraw on every frame
        systems.forEach { system ->
            system.pieces.forEach { piece ->
                val color = Color(piece.color or (0xFF shl 24)).copy(alpha = piece.alpha)
                rotate(piece.rotation, Offset(piece.x, piece.y)) {
                    when (val shape = piece.shape) {
                        Shape.Circle -> drawCircle(color, piece.size / 2, Offset(piece.x, piece.y))
                        Shape.Square -> drawRect(color, Offset(piece.x - piece.size / 2, piece.y - piece.size / 2), Size(piece.size, piece.size))
                        is Shape.Rectangle -> {
                            val height = piece.size * shape.heightRatio
                            drawRect(color, Offset(piece.x - piece.size / 2, piece.y - height / 2), Size(piece.size, height))
                        }
                    }
                }
            }
        }
    }
}

private class Piece(
    var x: Float, var y: Float, var vx: Float, var vy: Float,
    val size: Float, val color: Int, val shape: Shape, val mass: Float, val rotationSpeed: Float,
    var life: Long,
) {
    var rotation = 0f
    var alpha = 1f
}

private class PartySystem(private val party: Party) {
    val pieces = mutableListOf<Piece>()
    private var time = 0L
    private var emitted = 0

    val isDone: Boolean get() = time >= party.emitter.emittingTimeMillis && pieces.isEmpty()

    fun update(elapsedMillis: Long, viewSize: IntSize, density: Float) {
        time += elapsedMillis
        // Emission counts from the first frame and never reads a party delay, unlike konfetti,
        // where Party.delay holds emission back that many milliseconds.
        val due = (party.emitter.amountPerSecond * minOf(time, party.emitter.emittingTimeMillis) / 1000L).toInt()
        while (emitted < due && viewSize != IntSize.Zero) {
            pieces += newPiece(viewSize, density)
            emitted++
        }
        val frames = elapsedMillis / 16.67f
        val iterator = pieces.iterator()
        while (iterator.hasNext()) {
            val piece = iterator.next()
            piece.life -= elapsedMillis
            if (piece.life <= 0 || piece.y > viewSize.height + piece.size) {
                iterator.remove()
                continue
            }
            val damping = party.damping.pow(frames)
            piece.vx *= damping
            piece.vy = piece.vy * damping + GRAVITY * piece.mass * density * frames
            piece.x += piece.vx * frames
            piece.y += piece.vy * frames
            piece.rotation += piece.rotationSpeed * frames
            if (party.fadeOutEnabled && piece.life < FADE_MILLIS) piece.alpha = piece.life / FADE_MILLIS.toFloat()
        }
    }

    private fun newPiece(viewSize: IntSize, density: Float): Piece {
        val start = point(party.position, viewSize)
        val degrees = party.angle + (Random.nextFloat() - 0.5f) * party.spread
        val radians = Math.toRadians(degrees.toDouble())
        val speed = if (party.maxSpeed > party.speed) party.speed + Random.nextFloat() * (party.maxSpeed - party.speed) else party.speed
        val size = party.size.random()
        // Spin is a random rate of -5 to 5 degrees per frame, not taken from the party's rotation
        // settings as konfetti does.
        return Piece(
            x = start.x, y = start.y,
            vx = (cos(radians) * speed).toFloat(), vy = (sin(radians) * speed).toFloat(),
            size = size.sizeInDp * density, color = party.colors.random(), shape = party.shapes.random(),
            mass = size.mass, rotationSpeed = Random.nextFloat() * 10f - 5f, life = party.timeToLive,
        )
    }

    private fun point(position: Position, viewSize: IntSize): Offset = when (position) {
        is Position.Absolute -> Offset(position.x, position.y)
        is Position.Relative -> Offset((position.x * viewSize.width).toFloat(), (position.y * viewSize.height).toFloat())
        is Position.Between -> {
            val min = point(position.min, viewSize)
            val max = point(position.max, viewSize)
            Offset(min.x + Random.nextFloat() * (max.x - min.x), min.y + Random.nextFloat() * (max.y - min.y))
        }
    }

    companion object {
        const val GRAVITY = 0.02f
        const val FADE_MILLIS = 500L
    }
}
