/*
 * Draws the workout tracker's row of controls and the square buttons it is built from.
 * WorkoutControls turns the `playing` flag into a float that animates between 0 and 1. A
 * MotionLayout uses that float to blend two constraint sets: the paused one puts play/pause and
 * stop side by side in the middle, and the playing one puts previous and next around a centered
 * play/pause with stop hidden beneath it. Each child is tied to both sets only by a string layout
 * id, so the ids in the sets and in the modifiers must stay identical. SquareButton takes its
 * size, shape, fill, border and tint from its flags and the theme, and animates its icon when the
 * drawable changes.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.Visibility
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.extensions.centerHorizontallyIn
import tech.torravel.fitapps_compose_core.extensions.centerIn
import tech.torravel.fitapps_compose_core.extensions.centerVerticallyIn
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.core_compose.contentTransform

/**
 * `playing` decides both the layout progress and which callback the center button calls.
 * previousEnabled and musicEnabled only pick a button's color through `primary`; the click still
 * reaches its callback.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun WorkoutControls(
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    onStopClick: () -> Unit,
    onPreviousExerciseClick: () -> Unit,
    onNextExerciseClick: () -> Unit,
    onMusicClick: () -> Unit,
    onSettingsClick: () -> Unit,
    previousEnabled: Boolean,
    musicEnabled: Boolean,
    playing: Boolean,
    modifier: Modifier = Modifier,
) {
    // Animates toward 1 when playing and toward 0 when paused. A value midway, such as 0.5, puts
    // every child halfway between its place in the paused set and its place in the playing set.
    val transitionState by animateFloatAsState(
        targetValue = if (playing) 1f else 0f,
        label = "change controls state progress"
    )

    // Paused layout: play/pause and stop are chained in the middle
    val startControlSet = remember {
        // remember has no keys, so the set is built once and kept. This holds because it reads
        // only constant ids and margins.
        ConstraintSet {
            // Each id here must match a layoutId on a child below. A child with no matching
            // reference gets no constraints from this set.
            val music = createRefFor("music_button")
            val settings = createRefFor("settings_button")
            val prevExercise = createRefFor("previous_exercise_button")
            val nextExercise = createRefFor("next_exercise_button")
            val playPause = createRefFor("play_pause_button")
            val stopStartSpacer = createRefFor("stop_start_spacer")
            val stop = createRefFor("stop_button")

            constrain(music) {
                centerVerticallyIn(parent)
                // Bias 1 pushes music to the end of its span, so it sits 24dp left of play/pause
                // instead of centered between the parent start and play/pause.
                linkTo(start = parent.start, end = playPause.start, endMargin = 24.dp, bias = 1f)
            }
            // Previous sits invisible on top of music. During the transition it seems to move out
            // from music's position to its place beside play/pause.
            constrain(prevExercise) {
                centerIn(music)
                visibility = Visibility.Invisible
            }
            constrain(playPause) {
                centerVerticallyIn(parent)
            }
            // The fixed 24dp width creates the gap between play/pause and stop. In the playing set
            // the spacer is Gone, so this gap shrinks away as stop slides under play/pause.
            constrain(stopStartSpacer) {
                width = Dimension.value(24.dp)
                visibility = Visibility.Visible
            }
            constrain(stop) {
                centerVerticallyIn(parent)
                visibility = Visibility.Visible
            }
            // Next sits invisible on settings here, just as previous sits on music.
            constrain(nextExercise) {
                centerIn(settings)
                visibility = Visibility.Invisible
            }
            constrain(settings) {
                centerVerticallyIn(parent)
                // Bias 0 keeps settings 24dp after stop instead of letting it drift toward the
                // parent end.
                linkTo(start = stop.end, end = parent.end, startMargin = 24.dp, bias = 0f)
            }
            // The packed style keeps play/pause, spacer and stop together as one group, and the
            // side buttons are laid out relative to its edges.
            createHorizontalChain(playPause, stopStartSpacer, stop, chainStyle = ChainStyle.Packed)
        }
    }
    // Playing layout: previous and next exercise buttons surround play/pause
    val endControlSet = remember {
        ConstraintSet {
            val music = createRefFor("music_button")
            val settings = createRefFor("settings_button")
            val prevExercise = createRefFor("previous_exercise_button")
            val nextExercise = createRefFor("next_exercise_button")
            val playPause = createRefFor("play_pause_button")
            val stopStartSpacer = createRefFor("stop_start_spacer")
            val stop = createRefFor("stop_button")

            constrain(music) {
                centerVerticallyIn(parent)
                // In this set music anchors to previous, not play/pause, so it moves one slot
                // outward when previous appears.
                linkTo(start = parent.start, end = prevExercise.start, endMargin = 24.dp, bias = 1f)
            }
            constrain(prevExercise) {
                centerVerticallyIn(parent)
                end.linkTo(playPause.start, margin = 24.dp)
                visibility = Visibility.Visible
            }
            constrain(playPause) {
                centerVerticallyIn(parent)
                // Play/pause is centered in the parent. Previous and next each sit 24dp away from
                // it, so the row is symmetric around it.
                centerHorizontallyIn(parent)
            }
            constrain(stopStartSpacer) {
                visibility = Visibility.Gone
            }
            constrain(stop) {
                // Stop is centered on play/pause and invisible. Play/pause's higher zIndex keeps
                // it drawn above stop while stop slides beneath it.
                centerIn(playPause)
                visibility = Visibility.Invisible
            }
            constrain(nextExercise) {
                centerVerticallyIn(parent)
                start.linkTo(playPause.end, margin = 24.dp)
                visibility = Visibility.Visible
            }
            constrain(settings) {
                // Settings follows next by 24dp, matching music's spacing on the other side.
                linkTo(start = nextExercise.end, end = parent.end, startMargin = 24.dp, bias = 0f)
                centerVerticallyIn(parent)
            }
        }
    }

    MotionLayout(
        start = startControlSet,
        end = endControlSet,
        progress = transitionState,
        modifier = modifier.fillMaxWidth(),
    ) {
        // zIndex 2 keeps music drawn above the previous button, which shares its position in the
        // paused set.
        SquareButton(
            iconRes = R.drawable.ic_music_24,
            compact = true,
            selected = false,
            onClick = onMusicClick,
            modifier = Modifier
                .layoutId("music_button")
                .zIndex(2f),
            primary = musicEnabled
        )
        // Previous is filled (selected). previousEnabled only switches its color between primary
        // and accent.
        SquareButton(
            iconRes = R.drawable.ic_chevron_left_24,
            compact = true,
            selected = true,
            onClick = onPreviousExerciseClick,
            modifier = Modifier.layoutId("previous_exercise_button"),
            primary = previousEnabled
        )
        // Both the icon and the callback follow `playing`. When the icon changes from play to
        // pause, SquareButton's AnimatedContent animates the swap.
        SquareButton(
            iconRes = if (playing) R.drawable.ic_pause_24 else R.drawable.ic_play_24,
            compact = false,
            selected = true,
            onClick = { if (playing) onPauseClick() else onPlayClick() },
            modifier = Modifier
                .layoutId("play_pause_button")
                .zIndex(2f)
        )
        // We need this spacer between play/pause and stop buttons when stop button appears; to make space for it
        Spacer(Modifier.layoutId("stop_start_spacer"))
        // Stop is outlined (not selected), which sets it apart from the filled play/pause next to
        // it.
        SquareButton(
            iconRes = R.drawable.ic_stop_24,
            compact = false,
            selected = false,
            onClick = onStopClick,
            modifier = Modifier.layoutId("stop_button")
        )
        SquareButton(
            iconRes = R.drawable.ic_chevron_right_24,
            compact = true,
            selected = true,
            onClick = onNextExerciseClick,
            modifier = Modifier.layoutId("next_exercise_button")
        )
        SquareButton(
            iconRes = R.drawable.ic_tunning_24,
            compact = true,
            selected = false,
            onClick = onSettingsClick,
            modifier = Modifier.layoutId("settings_button")
        )
    }
}

/**
 * Compact gives a 40dp button with the theme's extra button shape, and non-compact gives a 64dp
 * button with the medium shape. Selected gives a fill in mainColor, and unselected gives a surface
 * fill with a 2dp mainColor border and tint. Primary chooses between the primary and accent
 * colors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SquareButton(
    @DrawableRes iconRes: Int,
    compact: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = true,
) {
    // The color is animated, so changing `primary` fades the fill, border or tint instead of
    // switching at once.
    val mainColor by animateColorAsState(
        targetValue = if (primary) {
            MaterialTheme.colors.primary
        } else {
            // The lookup runs only when primary is false. The surrounding theme must provide
            // WalkExtraColors, or composition throws IllegalStateException.
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            extraColors.accent
        },
        label = "main button color"
    )

    val shape = if (compact) {
        // The lookup runs only for compact buttons. It needs WalkExtraShapes from the theme and
        // otherwise throws.
        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        extraShapes.button
    } else {
        MaterialTheme.shapes.medium
    }
    val backgroundColor: Color = if (selected) mainColor else MaterialTheme.colors.surface
    // The content color comes from the theme's primary or surface color, not from the animated
    // mainColor.
    val contentColor = contentColorFor(if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.surface)
    // Selected buttons get no border and rely on their fill. Unselected buttons get a 2dp outline
    // in mainColor.
    val borderStroke = if (!selected) BorderStroke(2.dp, mainColor) else null

    Surface(
        modifier = modifier.size(if (compact) 40.dp else 64.dp),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        border = borderStroke,
        elevation = 0.dp,
        onClick = onClick
    ) {
        // The animation is keyed on the drawable id, so the transition runs only when iconRes
        // changes, for example from play to pause.
        AnimatedContent(
            targetState = iconRes,
            modifier = Modifier.size(24.dp),
            transitionSpec = { contentTransform() },
            label = "Icon change",
        ) {
            Icon(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(it),
                contentDescription = null,
                tint = if (selected) LocalContentColor.current else mainColor
            )
        }
    }
}

/**
 * Shows the playing layout, with previous and next around a centered pause button.
 */
@Preview
@Composable
private fun WorkoutControlsResumedPreview() {
    ThemedSurface {
        WorkoutControls(
            onPlayClick = {},
            onPauseClick = {},
            onStopClick = {},
            onPreviousExerciseClick = {},
            onNextExerciseClick = {},
            onMusicClick = {},
            onSettingsClick = {},
            previousEnabled = true,
            musicEnabled = true,
            playing = true,
        )
    }
}

/**
 * Shows the paused layout, with play and stop grouped in the middle.
 */
@Preview
@Composable
private fun WorkoutControlsPausedPreview() {
    ThemedSurface {
        WorkoutControls(
            onPlayClick = {},
            onPauseClick = {},
            onStopClick = {},
            onPreviousExerciseClick = {},
            onNextExerciseClick = {},
            onMusicClick = {},
            onSettingsClick = {},
            previousEnabled = true,
            musicEnabled = true,
            playing = false,
        )
    }
}

/**
 * Shows one large, filled play button on its own.
 */
@Preview
@Composable
private fun SquareButtonPreview() {
    ThemedSurface {
        SquareButton(
            iconRes = R.drawable.ic_play_24,
            compact = false,
            selected = true,
            onClick = {}
        )
    }
}
