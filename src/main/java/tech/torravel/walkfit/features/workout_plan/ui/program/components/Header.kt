/*
 * Draws a collapsing header in which MotionLayout moves between two constraint sets as
 * offsetFraction goes from 0 to 1. The same fraction slides the cropped image upward and shifts
 * the back button tint, so image, layout and icon colour all move together. A half-transparent
 * dark gradient is stacked over the top of the image. Both constraint sets are rebuilt only when
 * the status bar inset changes.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_core.extensions.statusBarHeight
import tech.torravel.fitapps_compose_foundation.ConstraintLambda
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest

/**
 * offsetFraction is used unclamped as the MotionLayout progress and in both lerps, so 0 gives the
 * start layout and tint and 1 gives the end ones.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun Header(
    imageUrl: String?,
    offsetFraction: Float,
    topInset: Dp,
    imageHeight: Dp,
    modifier: Modifier
) {
    val statusBarInset = statusBarHeight()
    // Keyed on the inset because its dp value is baked into the constraint lambda, so a stale set
    // would keep the old inset.
    val layoutSet = remember(statusBarInset) {
        ConstraintSet(ConstraintLambda(3, statusBarInset.value) as ConstraintSetScope.() -> Unit)
    }
    val layoutMotionSet = remember(statusBarInset) {
        ConstraintSet(ConstraintLambda(4, statusBarInset.value) as ConstraintSetScope.() -> Unit)
    }

    MotionLayout(
        start = layoutSet,
        end = layoutMotionSet,
        progress = offsetFraction,
        modifier = modifier,
    ) {
        // A disabled scroll lets the taller image overflow the box without being scrollable
        Box(
            modifier = Modifier
                .layoutId("preview_image")
                .verticalScroll(rememberScrollState(), enabled = false)
        ) {
            // The image is drawn 24 dp taller than imageHeight, and requiredHeight lets it exceed
            // the box.
            val imageFullHeight = imageHeight + 24.dp
            // The shift at full collapse is half of the image height above topInset. For example,
            // with imageHeight 194.dp and a topInset of 56.dp the full height is 218 dp, so the
            // offset is -(218 - 56) / 2 = -81 dp, and at fraction 0.5 the lerp gives -40.5 dp.
            val imageOffset = -((imageFullHeight - topInset) / 2)
            AsyncImage(
                model = imageUrl.rememberImageRequest(),
                contentDescription = null,
                modifier = Modifier
                    .offset(y = lerp(0f, imageOffset.value, offsetFraction).dp)
                    .fillMaxWidth()
                    .requiredHeight(imageFullHeight),
                contentScale = ContentScale.Crop,
            )

            // Declared after the image so the Box draws it on top. It covers the app bar plus the
            // status bar, fading from transparent to black at 50% alpha.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.AppBar.height + statusBarInset)
                    .alpha(0.5f)
                    .background(
                        Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
                    )
            )
        }

        val startIconColor = colorResource(R.color.tertiary_color)
        // Throws if the theme does not supply WalkExtraColors, because the collapsed tint needs
        // its onBackground colour.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The tint moves from the tertiary colour at fraction 0 to onBackground at fraction 1.
        BackButton(
            modifier = Modifier.layoutId("back_button"),
            tint = lerp(startIconColor, extraColors.onBackground, offsetFraction),
        )
    }
}
