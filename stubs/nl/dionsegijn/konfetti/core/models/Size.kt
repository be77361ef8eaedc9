// Stand-in for nl.dionsegijn:konfetti-core (not served): the size of a piece in dp.
package nl.dionsegijn.konfetti.core.models

data class Size(val sizeInDp: Int, val mass: Float = 5f)
