package tech.torravel.fitapps_compose_core.extensions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Links top and bottom to those of [ref], centring vertically on it. */
fun ConstrainScope.linkVerticallyTo(ref: ConstrainedLayoutReference) {
    top.linkTo(ref.top)
    bottom.linkTo(ref.bottom)
}

/** Links start and end to those of [ref], centring horizontally on it. */
fun ConstrainScope.linkHorizontallyTo(ref: ConstrainedLayoutReference) {
    start.linkTo(ref.start)
    end.linkTo(ref.end)
}

/** Links all four edges to those of [ref]. */
fun ConstrainScope.linkToEdges(ref: ConstrainedLayoutReference) {
    linkVerticallyTo(ref)
    linkHorizontallyTo(ref)
}

fun ConstrainScope.linkEdgesTo(ref: ConstrainedLayoutReference) = linkToEdges(ref)

fun ConstrainScope.linkToEdgesOf(ref: ConstrainedLayoutReference) = linkToEdges(ref)

fun ConstrainScope.linkToParent(parent: ConstrainedLayoutReference) = linkToEdges(parent)

fun ConstrainScope.linkToReference(ref: ConstrainedLayoutReference) = linkToEdges(ref)

fun ConstrainScope.centerWithin(ref: ConstrainedLayoutReference) = linkToEdges(ref)

/** Centers this item on [ref], placed by [horizontalBias] and [verticalBias] (0.5 is the middle). */
fun ConstrainScope.centerTo(
    ref: ConstrainedLayoutReference,
    horizontalBias: Float = 0.5f,
    verticalBias: Float = 0.5f,
) {
    centerTo(ref)
    this.horizontalBias = horizontalBias
    this.verticalBias = verticalBias
}

/** Links all four edges to those of [ref], placed by [startBias] and [topBias] (0.5 is the middle). */
fun ConstrainScope.linkEdges(ref: ConstrainedLayoutReference, startBias: Float = 0.5f, topBias: Float = 0.5f) {
    linkToEdges(ref)
    horizontalBias = startBias
    verticalBias = topBias
}

/**
 * Places the element inside [ref] at the fractions [offsetX] of its free width and [offsetY] of its
 * free height (0 is the start/top, 1 the end/bottom).
 */
fun ConstrainScope.constrainWithOffset(ref: ConstrainedLayoutReference, offsetX: Float, offsetY: Float) =
    linkEdges(ref, offsetX, offsetY)
