/*
 * Draws a collapsing program header whose look is driven by a single progress value from 0
 * (expanded) to 1 (collapsed). MotionLayout blends two constraint sets for the preview image and
 * the back button, so the image's margin and visibility follow progress. Inside the image slot,
 * the picture slides upward as progress grows, with a gradient scrim on top. The back button's
 * tint blends from a grey colour resource to the theme's primary icon colour. The caller owns
 * progress and must keep it within 0..1 for these interpolations to stay between their two end
 * values.
 */
package tech.torravel.walkfit.features.workout.program.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.Visibility
import coil.compose.AsyncImage
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.extensions.linkToWithMargin
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.utils.rememberGlideImage

@OptIn(ExperimentalMotionApi::class)
@Composable
fun Header(
    imageUrl: String?,
    progress: Float,
    collapsedHeight: Dp,
    imageHeight: Dp,
    modifier: Modifier = Modifier,
) {
    val insetsTop = statusBarHeight()
    // For example, imageHeight 100dp gives a 124dp image.
    val actualImageHeight = imageHeight + 24.dp // Добавляем дополнительную высоту для растяжения картинки

    MotionLayout(
        start = remember(insetsTop) {
            ConstraintSet { // Список констрейнтов для preview_image и back_button
                val backButton = createRefFor(LAYOUT_ID_BACK_BUTTON)

                constrain(createRefFor(LAYOUT_ID_PREVIEW_IMAGE)) {
                    // The image margin is -24dp here and -16dp in the end set, and MotionLayout
                    // interpolates between the two as progress moves.
                    linkToWithMargin(parent, (-24).dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    // The image is visible in the start set and invisible in the end set, so a
                    // fully collapsed header shows only the back button over the background.
                    visibility = Visibility.Visible
                }

                constrain(backButton) {
                    start.linkTo(parent.start)
                    // Pinned below the status bar with the same constraints in both sets, so the
                    // button never moves during the transition.
                    top.linkTo(parent.top, insetsTop)
                }
            }
        },
        end = remember(insetsTop) {
            ConstraintSet { // Список констрейнтов для preview_image и back_button
                val backButton = createRefFor(LAYOUT_ID_BACK_BUTTON)

                constrain(createRefFor(LAYOUT_ID_PREVIEW_IMAGE)) {
                    linkToWithMargin(parent, (-16).dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    visibility = Visibility.Invisible
                }

                constrain(backButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, insetsTop)
                }
            }
        },
        progress = progress,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .layoutId(LAYOUT_ID_PREVIEW_IMAGE)
                .verticalScroll(rememberScrollState()),
        ) {
            // Example offset: with actualImageHeight 124dp and collapsedHeight 100dp, the stop is
            // -(24/2) = -12dp. At progress 0.5 the image is shifted up by 6dp.
            AsyncImage(
                model = rememberGlideImage(
                    model = imageUrl,
                    placeholder = R.drawable.img_workout_program,
                ),
                contentDescription = null,
                modifier = Modifier
                    .offset(
                        // Сдвигаем картинку вверх по мере увеличения progress
                        y = lerp(
                            start = 0.dp,
                            stop = -((actualImageHeight - collapsedHeight) / 2),
                            fraction = progress,
                        ),
                    )
                    .fillMaxWidth(1f)
                    .height(actualImageHeight),
                contentScale = ContentScale.Crop,
            )

            // The scrim covers the status bar and the app bar height. It is a black-to-transparent
            // gradient at half opacity, drawn after the image so it sits on top.
            Box( // Затемнение под кнопкой назад
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.AppBar.height + insetsTop)
                    .alpha(0.5f)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Black,
                                Color.Transparent,
                            ),
                        ),
                    ),
            )
        }

        // Read inside the MotionLayout content, so both colours are resolved from the current
        // theme on each recomposition.
        val grey6 = colorResource(id = R.color.grey_6)
        // Header must run inside a theme that provides WalkExtraColors, otherwise composition
        // fails here. The previews wrap it in ThemedSurface for this reason.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
            )

        // The tint is grey6 at progress 0 and extraColors.iconPrimary at progress 1, blended
        // linearly in between.
        BackButton(
            modifier = Modifier.layoutId(LAYOUT_ID_BACK_BUTTON),
            tint = lerp(
                grey6,
                extraColors.iconPrimary,
                progress,
            ),
        )
    }
}

/**
 * These previews pair with the collapsed one below to render a null imageUrl at both ends of
 * progress, using equal collapsed and image heights.
 */
@Preview
@Composable
private fun OpenHeaderSkeletonPreview() {
    ThemedSurface {
        Header(
            imageUrl = null,
            progress = 0f,
            collapsedHeight = 100.dp,
            imageHeight = 100.dp,
        )
    }
}

@Preview
@Composable
private fun CollapsedHeaderSkeletonPreview() {
    ThemedSurface {
        Header(
            imageUrl = null,
            progress = 1f,
            collapsedHeight = 100.dp,
            imageHeight = 100.dp,
        )
    }
}

/**
 * Same pair of end states as above, but with a non-null imageUrl passed to the image loader.
 */
@Preview
@Composable
private fun OpenHeaderProgramPreview() {
    ThemedSurface {
        Header(
            imageUrl = "",
            progress = 0f,
            collapsedHeight = 100.dp,
            imageHeight = 100.dp,
        )
    }
}

@Preview
@Composable
private fun CollapsedHeaderProgramPreview() {
    ThemedSurface {
        Header(
            imageUrl = "",
            progress = 1f,
            collapsedHeight = 100.dp,
            imageHeight = 100.dp,
        )
    }
}

/**
 * These strings link each child's layoutId to the createRefFor calls in both constraint sets. A
 * mismatch leaves that child without constraints.
 */
private const val LAYOUT_ID_PREVIEW_IMAGE = "preview_image"
private const val LAYOUT_ID_BACK_BUTTON = "back_button"
