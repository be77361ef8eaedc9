/*
 * Builds the workout-complete screen: a map or title header at the top, a bottom sheet of
 * caller-supplied sections that peeks over the header's lower edge, a gradient bar with a continue
 * button, and a confetti animation over everything. Tapping the map's expand icon calls
 * onShareClick and sets a remembered flag that shows ShareCompleteImage, whose dismiss lambda
 * clears it again. The header and the sheet peek both derive from SHEET_PREVIEW_ASPECT_RATIO, so
 * the sheet always starts 28dp above the header's bottom. Callbacks pass through
 * rememberUpdatedState so long-lived lambdas call the latest ones.
 */
package tech.torravel.walkfit.features.workout.ui.components

import tech.torravel.walkfit.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import tech.torravel.fitapps_compose_core.extensions.dpToPx
import tech.torravel.fitapps_compose_core.extensions.navigationBarsHeight
import tech.torravel.fitapps_compose_core.extensions.pxToDp
import tech.torravel.fitapps_compose_core.extensions.statusBarsHeight
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.fitapps_compose_core.extensions.toPx

/**
 * Width-to-height ratio shared by the map, the title header and the peek height calculation;
 * changing it in one place alone would misalign the sheet with the header.
 */
private const val SHEET_PREVIEW_ASPECT_RATIO = 1.3636364f
private const val CONFETTI_VIEWPORT_FRACTION = 0.75f
/**
 * Confetti stays invisible until the animation passes this share of its progress, then fades to
 * CONFETTI_ALPHA_VALUE.
 */
private const val CONFETTI_ALPHA_THRESHOLD = 0.2f
private const val CONFETTI_ALPHA_VALUE = 1f
private const val CONFETTI_ALPHA_LABEL = "Confetti alpha animation"

@Composable
fun CompleteScreen(
    title: String,
    onContinueClick: () -> Unit,
    onShareClick: () -> Unit,
    shareCallback: ((String) -> Unit)?,
    mapState: CompleteMapState,
    activity: HistoryActivity,
    units: Units,
    sheetVisible: Boolean,
    confettiAnimationUri: String,
    modifier: Modifier = Modifier,
    sections: @Composable ColumnScope.() -> Unit,
) {
    // Set by the map's expand action and cleared by ShareCompleteImage's dismiss lambda; it is the
    // only thing deciding whether the share image is shown.
    val isShareCompleteImageShown = remember { mutableStateOf(false) }
    ShareCompleteImage(
        shareCallback,
        isShareCompleteImageShown.value,
        { isShareCompleteImageShown.value = false },
        activity,
        units,
        mapState,
        sheetVisible,
    )

    // Lambdas built once, such as the button's click and the map's expand, read these holders, so
    // they call the newest callbacks after recomposition.
    val onContinueClickState = rememberUpdatedState(onContinueClick)
    val onShareClickState = rememberUpdatedState(onShareClick)

    // Used both as the height of the gradient button bar and as bottom padding of the sheet
    // content, so the last section can scroll clear of the button.
    val bottomBarHeight = navigationBarsHeight() + 140.dp
    // The scaffold is padded down by this amount, so a fully expanded sheet stops below the status
    // bar and app bar area.
    val topBarAndStatusBarHeightDp = statusBarsHeight() + Dimens.AppBar.height
    val shadowThresholdPx = 28.dp.toPx()

    GreyThemeSurface(
        modifier = modifier,
    ) {
        WhiteTheme {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                // The sheet peeks below the map, overlapping its bottom by 28dp
                val sheetPeekHeight = maxHeight - (maxWidth / SHEET_PREVIEW_ASPECT_RATIO - 28.dp)
                val containerHeight = maxHeight

                CompleteMapSection(
                    state = mapState,
                    onExpand = {
                        onShareClickState.value()
                        isShareCompleteImageShown.value = true
                    },
                    title = title,
                )

                // Laid over the map, which was placed first in the box; the transparent background
                // and empty body let the map show above the sheet.
                BottomSheetScaffold(
                    sheetContent = {
                        WhiteTheme {
                            Surface(
                                color = MaterialTheme.colors.surface
                            ) {
                                val scrollState = rememberScrollState()
                                // Peek and maximum sheet heights in pixels, compared with the
                                // measured column height below.
                                val peekHeightPx = sheetPeekHeight.toPx()
                                // The tallest the sheet can get, since the scaffold starts below
                                // the top bar and status bar.
                                val maxSheetHeightPx = (containerHeight - topBarAndStatusBarHeightDp).toPx()
                                val extraPadding = remember { mutableFloatStateOf(0f) }
                                Column(
                                    Modifier
                                        .verticalScroll(scrollState)
                                        .onSizeChanged { size ->
                                            // Pad short content so the sheet can still be expanded fully
                                            val contentHeight = size.height - extraPadding.floatValue
                                            // The stored padding is subtracted first so earlier
                                            // padding does not feed back into the next measure.
                                            // Example: peek 1200px, max 1800px, unpadded height
                                            // 1500px gives 300px extra; a height of 1000px (not
                                            // above peek) or 2000px (above max) gives 0.
                                            extraPadding.floatValue = if (contentHeight > peekHeightPx) {
                                                (maxSheetHeightPx - contentHeight).coerceAtLeast(0f)
                                            } else {
                                                0f
                                            }
                                        }
                                        .padding(
                                            bottom = bottomBarHeight
                                        )
                                        .padding(
                                            bottom = extraPadding.floatValue.pxToDp()
                                        ),
                                ) {
                                    sections()
                                }

                                // Shadow strip shown once the sections are scrolled
                                if (scrollState.value >= shadowThresholdPx) {
                                    // Drawn after the column inside the same surface so it
                                    // overlays the top of the scrolled sections; the elevation
                                    // casts the shadow that marks the scroll.
                                    Surface(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(28.dp),
                                        color = MaterialTheme.colors.surface,
                                        elevation = Dimens.Elevation.small,
                                    ) { }
                                }
                            }
                        }
                    },
                    modifier = Modifier.padding(top = topBarAndStatusBarHeightDp),
                    sheetShape = MaterialTheme.shapes.large.copy(
                        bottomStart = CornerSize(0),
                        bottomEnd = CornerSize(0)
                    ),
                    sheetElevation = 0.dp,
                    sheetPeekHeight = sheetPeekHeight,
                    backgroundColor = Color.Transparent,
                ) { }

                // Aligned to the bottom of the screen above the sheet; the gradient is fully
                // transparent at the top and reaches solid surface color at 34% of its height,
                // fading content that scrolls under the button.
                Box(
                    Modifier
                        .height(bottomBarHeight)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                0f to MaterialTheme.colors.surface.copy(alpha = 0f),
                                0.34f to MaterialTheme.colors.surface,
                                1f to MaterialTheme.colors.surface,
                            )
                        )
                ) {
                    // Padded 16dp at the sides and 24dp plus the navigation bar inset at the
                    // bottom, so it sits inside the bottom bar height.
                    WalkButton(
                        stringResource(id = R.string.action_continue),
                        { onContinueClickState.value() },
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 24.dp)
                            .navigationBarsPadding()
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                    )
                }

                // Placed last so it draws above the map, the sheet and the button bar.
                ConfettiAnimation(confettiAnimationUri)
            }
        }
    }
}

/**
 * Fallback header shown instead of the map when zoomLevel is not above zero; it uses the same
 * aspect ratio and 28dp bottom padding as the map so the sheet peek still lines up.
 */
@Composable
private fun CompleteTitle(
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(SHEET_PREVIEW_ASPECT_RATIO)
            .fillMaxHeight()
            .padding(bottom = 28.dp)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .height(Dimens.AppBar.height)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Throws IllegalStateException unless the theme provides the walk-specific typography
            // and colors, so this header only renders inside that theme.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = text,
                color = colors.textPrimary,
                style = typography.titleSmall
            )
        }

        // Fills the space left under the app-bar-height title row, minus 32dp at the bottom.
        Image(
            painterResource(R.drawable.bg_progress_map_title),
            null,
            modifier = Modifier
                .padding(bottom = 32.dp)
                .fillMaxSize(),
            alignment = Alignment.Center,
        )
    }
}

@Composable
private fun ConfettiAnimation(fileName: String, modifier: Modifier = Modifier) {
    // Loads the composition from the given file; until it loads, composition is null and nothing
    // is drawn.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.File(fileName))
    // With the default settings this plays the animation once from start to end.
    val progress by animateLottieCompositionAsState(composition)

    // Example: at progress 0.1 the target is 0f; once progress exceeds 0.2 the target becomes 1f
    // and alpha animates toward it.
    val alpha by animateFloatAsState(
        targetValue = if (progress > CONFETTI_ALPHA_THRESHOLD) {
            CONFETTI_ALPHA_VALUE
        } else {
            0f
        },
        label = CONFETTI_ALPHA_LABEL
    )
    // Fills the width and 75% of the available height, cropping the animation to cover that area.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(CONFETTI_VIEWPORT_FRACTION)
            .alpha(alpha),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Top header of the complete screen: the map with an expand icon, or a title when there is no zoom
 * level.
 */
@Composable
fun CompleteMapSection(
    state: CompleteMapState,
    onExpand: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
) {
    val onClick = rememberUpdatedState(newValue = onExpand)
    // The state must be a CompleteMapStateImpl or the cast throws; nothing is drawn while
    // isLoading is false.
    if ((state as CompleteMapStateImpl).isLoading) {
        when {
            // A zoom level above zero selects the map; zero or below falls back to CompleteTitle.
            state.zoomLevel > 0 -> {
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    val iconPadding = 16.dp
                    // The vertical padding covers the 28dp the sheet overlaps plus the icon
                    // padding, keeping the map content inside the visible part of the header.
                    CompleteMap(
                        state = state,
                        hasRoutes = false,
                        horizontalPadding = 32.dp,
                        verticalPadding = 28.dp + iconPadding,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(SHEET_PREVIEW_ASPECT_RATIO)
                            .fillMaxHeight()
                    )

                    // The click area is the full 56dp box below the status bar, while the 16dp
                    // padding applied after clickable shrinks only the drawn icon; the unbounded
                    // ripple spreads beyond that box.
                    Image(
                        painterResource(R.drawable.ic_expand),
                        contentDescription = null,
                        modifier = Modifier
                            .statusBarsPadding()
                            .size(56.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = { onClick.value() },
                            )
                            .padding(iconPadding)
                            .align(Alignment.TopEnd)
                    )
                }
            }

            else -> CompleteTitle(title)
        }
    }
}
