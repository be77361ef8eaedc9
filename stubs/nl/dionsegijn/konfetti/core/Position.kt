// Stand-in for nl.dionsegijn:konfetti-core (not served): where pieces start, in pixels or as a
// fraction of the view, or anywhere between two such points.
package nl.dionsegijn.konfetti.core

sealed class Position {
    data class Absolute(val x: Float, val y: Float) : Position() {
        fun between(value: Absolute): Position = Between(this, value)
    }

    data class Relative(val x: Double, val y: Double) : Position() {
        fun between(value: Relative): Position = Between(this, value)
    }

    data class Between(val min: Position, val max: Position) : Position()
}
