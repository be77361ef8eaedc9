/*
 * Draws a collapsing header whose look is driven entirely by a caller-supplied progress value from
 * 0 to 1, using MotionLayout to move between a start and an end constraint set. Both sets place
 * the same three children by shared layout ids: a cropped network image under a dark gradient, a
 * back button and an optional info button. Progress also drives the image's vertical offset and
 * the button tint directly, so the layout, the image drift and the colours all stay in step. The
 * two preview functions render the header at each end of the transition.
 */
package tech.torravel.walkfit.features.workout.plan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.util.lerp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.Visibility
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_core.extensions.linkAllEdgesTo
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.utils.buildImageRequest
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Layout ids linking each child composable to its constraints, and they must match in both sets
 * and in the children's layoutId calls.
 */
private const val PREVIEW_IMAGE_REF = "preview_image"
private const val BACK_BUTTON_REF = "back_button"
private const val INFO_BUTTON_REF = "info_button"

@OptIn(ExperimentalMotionApi::class)
@Composable
fun Header(
    imageUrl: String,
    isInfoVisible: Boolean,
    progress: Float,
    onInfoClick: () -> Unit,
    imageOffset: Dp,
    barHeight: Dp,
    modifier: Modifier = Modifier,
) {
    val topInset = statusBarHeight()
    // Rebuilt only when the status-bar inset or info visibility change, so every progress update
    // reuses the same set. The -24dp margin here against -16dp in the end set is what MotionLayout
    // interpolates as progress moves.
    val startSet = remember(topInset, isInfoVisible) {
        ConstraintSet {
            val backButton = createRefFor(BACK_BUTTON_REF)
            val previewImage = createRefFor(PREVIEW_IMAGE_REF)
            val infoButton = createRefFor(INFO_BUTTON_REF)

            constrain(previewImage) {
                linkAllEdgesTo(parent, (-24).dp)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
                visibility = Visibility.Visible
            }

            // Both buttons sit below the status bar by topInset in both sets, so they do not move
            // during the transition.
            constrain(backButton) {
                start.linkTo(parent.start)
                top.linkTo(parent.top, topInset)
            }

            constrain(infoButton) {
                end.linkTo(parent.end)
                top.linkTo(parent.top, topInset)
                // Gone takes the info button out of layout entirely, unlike the image's Invisible
                // state, which keeps its bounds.
                visibility = if (isInfoVisible) Visibility.Visible else Visibility.Gone
            }
        }
    }

    val endSet = remember(topInset, isInfoVisible) {
        ConstraintSet {
            val backButton = createRefFor(BACK_BUTTON_REF)
            val previewImage = createRefFor(PREVIEW_IMAGE_REF)
            val infoButton = createRefFor(INFO_BUTTON_REF)

            constrain(previewImage) {
                linkAllEdgesTo(parent, (-16).dp)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
                // Invisible rather than Gone, so the image keeps its size while it fades out
                // toward the end state.
                visibility = Visibility.Invisible
            }

            constrain(backButton) {
                start.linkTo(parent.start)
                top.linkTo(parent.top, topInset)
            }

            constrain(infoButton) {
                end.linkTo(parent.end)
                top.linkTo(parent.top, topInset)
                visibility = if (isInfoVisible) Visibility.Visible else Visibility.Gone
            }
        }
    }

    // At progress 0 the start set applies, at 1 the end set, and values in between blend the two.
    MotionLayout(
        start = startSet,
        end = endSet,
        progress = progress,
        modifier = modifier,
    ) {
        // A disabled verticalScroll measures its child with unbounded height, so the image can be
        // taller than this box without being squeezed, and the user still cannot scroll it.
        Box(
            modifier = Modifier
                .layoutId(PREVIEW_IMAGE_REF)
                .verticalScroll(rememberScrollState(), enabled = false),
        ) {
            // The image is 24dp taller than the bar. Example: barHeight 200dp and imageOffset 40dp
            // give imageHeight 224dp and an end offset of -(224 - 40) / 2 = -92dp. At progress 0.5
            // the image sits at -46dp.
            val imageHeight = barHeight + 24.dp
            AsyncImage(
                modifier = Modifier
                    .offset(y = lerp(0f, (-((imageHeight - imageOffset) / 2)).value, progress).dp)
                    .fillMaxWidth()
                    .requiredHeight(imageHeight),
                model = imageUrl.buildImageRequest(),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
            // A half-transparent black-to-clear strip covering the app bar and status bar, drawn
            // over the top of the image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.AppBar.height + topInset)
                    .alpha(0.5f)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black,
                                Color.Transparent
                            )
                        )
                    )
            )
        }

        MaterialTheme.colors
        // The extra colours must be a WalkExtraColors instance. Any other theme setup makes this
        // cast fail and the header throw IllegalStateException.
        val backButtonColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        BackButton(
            modifier = Modifier
                .layoutId(BACK_BUTTON_REF),
            color = lerp(
                colorResource(R.color.grey_6),
                backButtonColors.textSecondary,
                progress
            )
        )

        MaterialTheme.colors
        val infoButtonColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        WalkIconButton(
            modifier = Modifier.layoutId(INFO_BUTTON_REF),
            onClick = onInfoClick,
            icon = R.drawable.ic_info_24,
            iconColor = lerp(
                colorResource(R.color.grey_6),
                infoButtonColors.textSecondary,
                progress
            )
        )
    }
}

/**
 * Shows the fully expanded state, with progress 0 and the info button visible.
 */
@Preview
@Composable
private fun HeaderStartPreview() {
    ThemedSurface {
        Header(
            imageUrl = "",
            progress = 0f,
            imageOffset = 0.dp,
            barHeight = 0.dp,
            onInfoClick = {},
            isInfoVisible = true,
        )
    }
}

/**
 * Shows the fully collapsed state, with progress 1 and the image invisible.
 */
@Preview
@Composable
private fun HeaderEndPreview() {
    ThemedSurface {
        Header(
            imageUrl = "",
            progress = 1f,
            imageOffset = 0.dp,
            barHeight = 0.dp,
            onInfoClick = {},
            isInfoVisible = true,
        )
    }
}
