/*
 * Draws the workout top bar: a fixed-size empty box, the pager indicator, and a sound toggle that
 * fades with the pager position. The toggle's alpha comes from a derived state over the pager's
 * current page and offset fraction. When the alpha is 0f, the toggle is swapped for a box of the
 * same size, so the row keeps its layout.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import tech.torravel.walkfit.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import tech.torravel.walkfit.components_compose.WalkHorizontalPagerIndicator
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.free_walk.ui.components.AlphaGraphicsLambda
import kotlin.math.abs

@Suppress("MagicNumber")
@Composable
internal fun WorkoutAppBar(
    pagerState: PagerState,
    isSoundEnabled: Boolean,
    onSoundClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SpaceBetween puts this box and the trailing button or box at the ends. Both are
        // IconButton size, so the indicator stays centred.
        Box(
            modifier = Modifier.size(Dimens.IconButton.size)
        )
        WalkHorizontalPagerIndicator(pagerState)
        // The derived state is created once and reused. The sound button is shown only while its
        // value is above 0f: it fades out while paging from page 1 to page 2 and back in on the
        // way back.
        val alphaState = remember {
            derivedStateOf {
                val pageOffset = pagerState.currentPageOffsetFraction
                when {
                    // Here the pager is moving from page 1 towards page 2. For example, an offset
                    // of 0.3 gives 0.7, and 0.5 gives 0.5.
                    pagerState.currentPage == 1 && pageOffset > 0 -> 1f - pageOffset
                    // Here page 2 is current and the pager is coming from page 1. An offset of
                    // -0.5 gives 0.5, which meets the previous branch, and a settled offset of 0
                    // gives 0f, which hides the button.
                    pagerState.currentPage == 2 && pageOffset <= 0 -> abs(pageOffset)
                    else -> 1f
                }
            }
        }
        if (alphaState.value > 0f) {
            // AnimatedContent animates between the two icons each time isSoundEnabled flips.
            AnimatedContent(
                targetState = isSoundEnabled,
                modifier = Modifier.graphicsLayer(remember(alphaState) { AlphaGraphicsLambda(alphaState, 0) }),
                label = "Sound toggle icon",
            ) { enabled ->
                val iconId = if (enabled) {
                    R.drawable.ic_map_mute_off
                } else {
                    R.drawable.ic_map_mute_on
                }
                WalkIconButtonResource(
                    onClick = onSoundClick,
                    iconRes = iconId,
                    size = Dimens.IconButton.size
                )
            }
        } else {
            // This box has the same size as the button it replaces, so the indicator does not
            // shift when the toggle disappears.
            Box(
                modifier = Modifier.size(Dimens.IconButton.size)
            )
        }
    }
}
