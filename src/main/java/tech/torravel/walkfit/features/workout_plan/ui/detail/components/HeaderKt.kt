/*
 * Draws a collapsing header made of a cover image with a dark gradient, a back button and an info
 * button, laid out by a MotionLayout that moves between two ConstraintSets. The caller drives the
 * collapse through offset, which is passed as the MotionLayout progress, so 0 gives the expanded
 * layout and 1 the collapsed one. The same offset also slides the image upward for a parallax
 * effect and blends both button tints from a fixed color resource toward the theme's
 * textSecondary. The three children are matched to their constraints by the ids preview_image,
 * back_button and info_button, so those strings must agree between both sets and the content.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.Visibility
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_core.extensions.getStatusBarHeight
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest

/**
 * The header's real size comes from the image's required height when expanded and from modifier
 * when collapsed, while imageHeight and initialImageHeight only feed the parallax distance.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
internal fun Header(
    coverUrl: String?,
    isOutdoor: Boolean,
    offset: Float,
    onInfoClick: () -> Unit,
    imageHeight: Dp,
    initialImageHeight: Dp,
    modifier: Modifier,
) {
    // Used as the buttons' top margin and added to the scrim height, so the controls and the
    // gradient both sit below the system status bar.
    val statusBarHeight = getStatusBarHeight()
    // Expanded header
    val constraints = remember(statusBarHeight, isOutdoor) {
        ConstraintSet {
            val previewImage = createRefFor("preview_image")
            val backButton = createRefFor("back_button")
            val infoButton = createRefFor("info_button")

            constrain(previewImage) {
                width = Dimension.fillToConstraints
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            constrain(backButton) {
                top.linkTo(parent.top, margin = statusBarHeight)
                start.linkTo(parent.start)
            }
            constrain(infoButton) {
                top.linkTo(parent.top, margin = statusBarHeight)
                end.linkTo(parent.end)
                // Gone removes the info button from layout entirely for non-outdoor plans, and the
                // end set repeats this rule so the button's visibility does not change during the
                // transition.
                visibility = if (isOutdoor) Visibility.Visible else Visibility.Gone
            }
        }
    }
    // Collapsed header
    val endConstraints = remember(statusBarHeight, isOutdoor) {
        ConstraintSet {
            val previewImage = createRefFor("preview_image")
            val backButton = createRefFor("back_button")
            val infoButton = createRefFor("info_button")

            constrain(previewImage) {
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            constrain(backButton) {
                top.linkTo(parent.top, margin = statusBarHeight)
                start.linkTo(parent.start)
            }
            constrain(infoButton) {
                top.linkTo(parent.top, margin = statusBarHeight)
                end.linkTo(parent.end)
                visibility = if (isOutdoor) Visibility.Visible else Visibility.Gone
            }
        }
    }
    // MotionLayout interpolates every child's bounds between the two sets at the fraction offset.
    MotionLayout(
        start = constraints,
        end = endConstraints,
        progress = offset,
        modifier = modifier,
    ) {
        // The disabled vertical scroll lets the image measure taller than this box while its
        // overflow is clipped, and the user cannot scroll it.
        Box(
            modifier = Modifier
                .layoutId("preview_image")
                .verticalScroll(rememberScrollState(), enabled = false),
        ) {
            // Example with initialImageHeight 194.dp and imageHeight 56.dp: fullImageHeight is
            // 218.dp and maxImageOffset is -(218 - 56) / 2 = -81.dp, so at offset 0.5 the image
            // shifts up by 40.5.dp.
            val fullImageHeight = initialImageHeight + 24.dp
            val maxImageOffset = -((fullImageHeight - imageHeight) / 2)
            // At offset 0 the image sits at y 0, and at offset 1 it is raised by maxImageOffset,
            // which keeps the middle part of the crop in view as the area shrinks.
            AsyncImage(
                model = rememberImageRequest(coverUrl),
                contentDescription = null,
                modifier = Modifier
                    .offset(y = lerp(0f, maxImageOffset.value, offset).dp)
                    .fillMaxWidth()
                    .requiredHeight(fullImageHeight),
                contentScale = ContentScale.Crop,
            )
            // Half-transparent black-to-transparent scrim over the top of the image, as tall as
            // the app bar plus the status bar, drawn beneath the buttons, which come later in the
            // content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.AppBar.height + statusBarHeight)
                    .alpha(0.5f)
                    .background(Brush.verticalGradient(listOf(Color.Black, Color.Transparent))),
            )
        }

        // The tint starts from this resource color at offset 0 and reaches textSecondary at offset
        // 1.
        val backButtonTint = colorResource(id = 2131099858)
        MaterialTheme.colors
        // If the surrounding theme does not provide WalkExtraColors, error throws an
        // IllegalStateException during composition.
        val backButtonExtraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        BackButton(
            modifier = Modifier.layoutId("back_button"),
            tint = lerp(backButtonTint, backButtonExtraColors.textSecondary, offset),
        )

        // The info button repeats the back button's tint blend and theme check, so both stay in
        // step through the collapse.
        val infoButtonTint = colorResource(id = 2131099858)
        MaterialTheme.colors
        val infoButtonExtraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        WalkIconButtonResource(
            iconRes = R.drawable.ic_info_outline,
            onClick = onInfoClick,
            modifier = Modifier.layoutId("info_button"),
            tint = lerp(infoButtonTint, infoButtonExtraColors.textSecondary, offset),
        )
    }
}
