// Stand-in for nl.dionsegijn:konfetti-core (not served): the shapes a piece can have.
package nl.dionsegijn.konfetti.core.models

sealed interface Shape {
    object Circle : Shape
    object Square : Shape
    data class Rectangle(val heightRatio: Float = 0.5f) : Shape
}
