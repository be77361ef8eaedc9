/*
 * Draws the workout tracker's top bar: a pager page indicator in the middle and a sound on or off
 * toggle on the right. The sound toggle's opacity comes from the pager's scroll position through a
 * derived state, so the button fades while the user swipes between pages. The caller owns the
 * pager state, the sound flag and the click handling; the bar only reads them and reports taps.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview

import com.walkfit.weightloss.steptracker.pedometer.R

import kotlin.math.abs

import tech.torravel.walkfit.components_compose.HorizontalPagerIndicator
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.WalkThemedSurface
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.core_compose.defaultContentTransform
import tech.torravel.walkfit.core_compose.extensions.modifiers.pageOffset

@Composable
fun WorkoutAppBar(
    pagerState: PagerState,
    soundEnabled: Boolean,
    onSoundClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // This empty box is the same size as the icon button, so both ends of the row take equal
        // width.
        Box(modifier = Modifier.size(Dimens.IconButton.size))

        HorizontalPagerIndicator(pagerState = pagerState)

        // The returned State is read both here in composition and inside the graphics layer, so
        // fades track the pager as it scrolls.
        val soundButtonAlpha = rememberSoundButtonAlpha(pagerState)

        // At zero opacity the button is swapped for an empty box of the same size, which keeps the
        // row's layout unchanged and leaves no invisible button to tap.
        if (soundButtonAlpha.value > 0f) {
            // Switching the sound flag animates between the on and off icons instead of swapping
            // them instantly.
            AnimatedContent(
                targetState = soundEnabled,
                modifier = Modifier.graphicsLayer { alpha = soundButtonAlpha.value },
                label = "Sound toggle icon",
                transitionSpec = { defaultContentTransform() },
            ) { animSoundEnabled ->
                WalkIconButton(
                onClick = onSoundClick,
                iconResId = if (animSoundEnabled) {
                    R.drawable.ic_sound_on_24
                } else {
                    R.drawable.ic_sound_off_24
                },
                size = Dimens.IconButton.size,
            )
            }
        } else {
            Box(modifier = Modifier.size(Dimens.IconButton.size))
        }
    }
}

// The sound button fades out while paging from page 1 to page 2 and fades back in on the way back.
@Composable
private fun rememberSoundButtonAlpha(pagerState: PagerState): State<Float> = remember {
    // derivedStateOf recomputes from the pager's page and offset and notifies readers only when
    // the resulting alpha changes.
    derivedStateOf {
        val pageOffset = pagerState.pageOffset
        when {
            // For example, on page 1 with an offset of 0.3 the alpha is 1 - 0.3 = 0.7; on page 2
            // with an offset of -0.4 it is 0.4.
            pagerState.currentPage == 1 && pageOffset > 0 -> 1f - pageOffset
            pagerState.currentPage == 2 && pageOffset <= 0 -> abs(pageOffset)
            else -> 1f
        }
    }
}

/**
 * With a single page the current page is 0, so the alpha stays 1 and the sound button shows fully.
 */
@Preview
@Composable
private fun WorkoutAppBarPreview(){
    WalkThemedSurface {
        WorkoutAppBar(
            pagerState = rememberPagerState { 1 },
            soundEnabled = true,
            onSoundClick = {},
        )
    }
}
