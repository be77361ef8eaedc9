package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import kotlin.math.PI
import tech.torravel.fitapps_compose_core.extensions.linkToEdgesOf
import tech.torravel.walkfit.features.auth.ui.login.LoginLambdaDispatcher
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.DetailLambda

/**
 * case selects the behaviour. Case 0 expects a Size and every other case a ConstraintSetScope; any
 * other input makes the cast throw ClassCastException. Unknown values of case fall to the last
 * branch.
 */
@Suppress("UNCHECKED_CAST")
class ConstraintLambda(
    val case: Int,
    val value: Float,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        return when (case) {
            // Turns a length into the angle it spans on a circle whose diameter is the smaller
            // side. Value 20 and minDimension 100 give 360 * 10 / 314.16 ≈ 11.46 degrees.
            0 -> {
                val arcLength = value / 2
                val angleDegrees = 360 * (arcLength / ((input as Size).minDimension * PI))
                angleDegrees.toFloat()
            }

            // In every ConstraintSetScope branch, value is the back button's top margin in dp.
            1 -> {
                val scope: ConstraintSetScope = input as ConstraintSetScope
                // These ids must match the layoutId values of the composables, or the constraints
                // apply to nothing.
                val backButton = scope.createRefFor("back_button")
                val previewImage = scope.createRefFor("preview_image")

                scope.constrain(previewImage) {
                    linkToEdgesOf(parent)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    // Unlike Gone, Invisible keeps the image measured and laid out, so it still
                    // fills the parent.
                    visibility = Visibility.Invisible
                }
                scope.constrain(backButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = value.dp)
                }
                Unit
            }

            2 -> {
                val scope: ConstraintSetScope = input as ConstraintSetScope

                val backButton = scope.createRefFor("back_button")
                val largePreviewButton = scope.createRefFor("preview_image")

                scope.constrain(largePreviewButton, LoginLambdaDispatcher(4) as ConstrainScope.() -> Unit)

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

                scope.constrain(likeButton, DetailLambda(10) as ConstrainScope.() -> Unit)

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

                scope.constrain(carouselPlayButton, DetailLambda(9) as ConstrainScope.() -> Unit)

                scope.constrain(backButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = value.dp)
                }
                Unit
            }
        }
    }
}
