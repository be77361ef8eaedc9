/*
 * Does one of several jobs picked by case on an untyped input. Case 0 reads the input as a Size
 * and returns a Float: the angle in degrees that half of value spans on a circle whose diameter is
 * the smaller side. Every other case reads the input as a ConstraintSetScope and constrains the
 * refs "back_button" and "preview_image", using value as the back button's top margin in dp. Those
 * cases return Unit. An input of the wrong type throws ClassCastException.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import kotlin.math.PI
import tech.torravel.fitapps_compose_core.extensions.linkToEdgesOf

@Suppress("UNCHECKED_CAST")
class ConstraintLambda(
    val case: Int,
    val value: Float,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        return when (case) {
            0 -> {
                val arcLength = value / 2
                // The angle is 360 × arc / circumference. For value 100 and a 200×300 size, that
                // is 50 / (200π ≈ 628.3) × 360 ≈ 28.6 degrees. A zero smaller side divides by zero
                // and gives an infinite or NaN angle.
                val angleDegrees = 360 * (arcLength / ((input as Size).minDimension * PI))
                angleDegrees.toFloat()
            }

            1 -> {
                val scope: ConstraintSetScope = input as ConstraintSetScope
                val backButton = scope.createRefFor("back_button")
                val previewImage = scope.createRefFor("preview_image")

                scope.constrain(previewImage) {
                    linkToEdgesOf(parent)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    // Invisible hides the preview but keeps it measured and placed, filling the
                    // parent exactly.
                    visibility = Visibility.Invisible
                }
                scope.constrain(backButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = value.dp)
                }
                // Unit is returned explicitly because invoke must yield Any.
                Unit
            }

            2 -> {
                val scope: ConstraintSetScope = input as ConstraintSetScope

                val backButton = scope.createRefFor("back_button")
                val largePreviewButton = scope.createRefFor("preview_image")

                // Cases 2 and 3 set identical constraints; only the local names differ.
                scope.constrain(largePreviewButton) { fillParentBelow((-24).dp, Visibility.Invisible) }

                scope.constrain(backButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = value.dp)
                }
                Unit
            }

            3 -> {
                val scope: ConstraintSetScope = input as ConstraintSetScope

                val backButton = scope.createRefFor("back_button")
                val likeButton = scope.createRefFor("preview_image")

                scope.constrain(likeButton) { fillParentBelow((-24).dp, Visibility.Invisible) }

                scope.constrain(backButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = value.dp)
                }
                Unit
            }

            else -> {
                val scope: ConstraintSetScope = input as ConstraintSetScope

                val backButton = scope.createRefFor("back_button")
                val carouselPlayButton = scope.createRefFor("preview_image")

                // Unlike cases 2 and 3, the margin is -16dp, and Gone takes the preview out of
                // layout instead of only hiding it.
                scope.constrain(carouselPlayButton) { fillParentBelow((-16).dp, Visibility.Gone) }

                scope.constrain(backButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = value.dp)
                }
                Unit
            }
        }
    }
}

/**
 * Fills the parent, reaching [bottomMargin] below its bottom (the preview constraints of the
 * login and plan detail headers).
 */
private fun ConstrainScope.fillParentBelow(bottomMargin: Dp, visibility: Visibility) {
    // The margin applies to the bottom link only; start, top and end get none.
    linkTo(parent.start, parent.top, parent.end, parent.bottom, bottomMargin = bottomMargin)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
    this.visibility = visibility
}
