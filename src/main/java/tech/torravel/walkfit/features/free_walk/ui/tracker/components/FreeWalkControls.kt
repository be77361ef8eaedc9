/*
 * Draws the free-walk tracker's control row: a play/pause button, a stop button and a button that
 * switches between the map and statistics views. A MotionLayout blends two constraint sets. In the
 * paused set, play/pause and stop sit side by side; in the playing set, stop is stacked under
 * play/pause. A progress value animated from isPlaying drives that blend. Each circular button is
 * drawn by the private ControlButton, which cross-fades its icon whenever the drawable id changes.
 * Clicks go to the caller's callbacks, chosen by isPlaying or trackerScreenType.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.TrackerScreenType

/**
 * Whatever size the modifier gives the button, requiredSize holds the icon at 24dp. Its null
 * contentDescription leaves the icon without an accessibility label.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ControlButton(
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.Unspecified,
    enabled: Boolean = true,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        color = backgroundColor,
    ) {
        // Keyed on iconId, so a new drawable id fades the old icon out while the new one fades in;
        // an unchanged id shows no animation.
        AnimatedContent(
            targetState = iconId,
            label = "Icon button animation",
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            modifier = Modifier.requiredSize(24.dp),
        ) {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = contentColor,
            )
        }
    }
}

@OptIn(ExperimentalMotionApi::class)
@Composable
fun FreeWalkControls(
    isPlaying: Boolean,
    trackerScreenType: TrackerScreenType,
    onResumeClick: () -> Unit,
    onPauseClick: () -> Unit,
    onStopClick: () -> Unit,
    onShowMapClick: () -> Unit,
    onShowStatisticsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Animates toward 1 (playing, end set) or 0 (paused, start set). If isPlaying flips
    // mid-animation, the animation retargets from the current value, so the buttons reverse
    // smoothly instead of jumping.
    val progress: Float by animateFloatAsState(
        targetValue = if (isPlaying) 1f else 0f,
        label = "change controls state progress"
    )

    // Paused: play/pause and stop buttons are placed side by side
    val startConstraintSet = remember {
        // remember has no keys, so this set is built once and reused for the life of this
        // composable.
        ConstraintSet {
            // These ids must match the layoutId strings on the children below. Both sets declare
            // the same four ids, so every child has a start and an end position.
            val playPauseButton = createRefFor("play_pause_button")
            val spacer = createRefFor("spacer")
            val stopButton = createRefFor("stop_button")
            val screenTypeButton = createRefFor("screen_type_button")

            // A packed chain centres play/pause, the 24dp spacer and stop as one group, so the gap
            // between the two buttons is exactly the spacer's width.
            createHorizontalChain(playPauseButton, spacer, stopButton, chainStyle = ChainStyle.Packed)
            constrain(playPauseButton) { centerVerticallyTo(parent) }
            constrain(spacer) { centerVerticallyTo(parent) }
            constrain(stopButton) { centerVerticallyTo(parent) }
            // The screen-type button is pinned to the end in both sets, so it stays put during the
            // transition.
            constrain(screenTypeButton) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        }
    }
    // Playing: stop button is hidden behind the play/pause button
    val endConstraintSet = remember {
        ConstraintSet {
            val playPauseButton = createRefFor("play_pause_button")
            val spacer = createRefFor("spacer")
            val stopButton = createRefFor("stop_button")
            val screenTypeButton = createRefFor("screen_type_button")

            // Spacer and stop are centred on the play/pause button, so stop lies directly beneath
            // it; zIndex 2f on play/pause keeps it drawn on top.
            constrain(playPauseButton) { centerTo(parent) }
            constrain(spacer) { centerTo(playPauseButton) }
            constrain(stopButton) { centerTo(playPauseButton) }
            constrain(screenTypeButton) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        }
    }
    // Each child's bounds are interpolated between the two sets by progress; at 0.5, for example,
    // the stop button is halfway between its side slot and the centre.
    MotionLayout(
        start = startConstraintSet,
        end = endConstraintSet,
        progress = progress,
        modifier = modifier.fillMaxWidth(),
    ) {
        // The icon and the click both read isPlaying. While playing, the button shows pause and
        // calls onPauseClick; while paused, it shows resume and calls onResumeClick.
        ControlButton(
            iconId = if (isPlaying) R.drawable.free_walk_v2_ic_pause
            else R.drawable.free_walk_v2_ic_resume,
            backgroundColor = MaterialTheme.colors.surface,
            modifier = Modifier
                .size(64.dp)
                .zIndex(2f)
                .layoutId("play_pause_button"),
            contentColor = MaterialTheme.colors.onSurface,
            onClick = {
                if (isPlaying) onPauseClick() else onResumeClick()
            },
        )

        // Used only to give the paused chain its 24dp gap; in the playing set it is centred on
        // play/pause and takes no visible space.
        Spacer(
            modifier = Modifier
                .width(24.dp)
                .layoutId("spacer")
        )
        // Enabled only when paused, so the stop button hidden under play/pause cannot be clicked.
        // When the walk pauses, it becomes enabled at once, even before its slide back out has
        // finished.
        ControlButton(
            iconId = R.drawable.free_walk_v2_ic_stop,
            backgroundColor = colorResource(id = R.color.celestAlert),
            modifier = Modifier
                .size(64.dp)
                .layoutId("stop_button"),
            contentColor = colorResource(id = R.color.ultimaWhite),
            enabled = !isPlaying,
            onClick = onStopClick
        )
        // The icon names the other view. On MAP it shows the stats icon and calls
        // onShowStatisticsClick; on STATISTICS it shows the map icon and calls onShowMapClick.
        // Without a contentColor, the tint is Color.Unspecified, so the drawable keeps its own
        // colours.
        ControlButton(
            iconId = when (trackerScreenType) {
                TrackerScreenType.MAP -> R.drawable.free_walk_v2_ic_stats
                TrackerScreenType.STATISTICS -> R.drawable.free_walk_ic_map
            },
            backgroundColor = MaterialTheme.colors.onSurface,
            modifier = Modifier
                .size(48.dp)
                .applyShadow(CircleShape)
                .layoutId("screen_type_button"),
            onClick = {
                when (trackerScreenType) {
                    TrackerScreenType.MAP -> onShowStatisticsClick()
                    TrackerScreenType.STATISTICS -> onShowMapClick()
                }
            },
        )
    }
}
