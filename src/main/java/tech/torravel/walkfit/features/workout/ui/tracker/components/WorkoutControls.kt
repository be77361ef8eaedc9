/*
 * Draws the workout tracker's control row: a MotionLayout that moves square buttons between two
 * constraint layouts as the isPlaying flag flips. WorkoutControls animates a progress value
 * between 0 and 1, and MotionLayout interpolates between constraintsSetMiddle and
 * constraintsSetEnd at that progress. Each child is matched to its constraints through a shared
 * string layout id. Every button is drawn by SquareButton, which turns its size, active and
 * enabled flags into a size, shape, fill, border and icon tint, and cross-fades the icon when the
 * drawable changes. Click lambdas from the caller pass straight through, except play/pause, which
 * picks one of two callbacks from isPlaying.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import tech.torravel.walkfit.R
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.Visibility
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes

/**
 * Square icon button in two styles. Active buttons are filled with the main colour and tint the
 * icon with the matching content colour. Inactive buttons keep a primary fill with a 2 dp border
 * and an icon tinted in the main colour. isSmall picks 40 dp with the theme's small button shape;
 * otherwise the button is 64 dp with the medium Material shape.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SquareButton(
    @DrawableRes iconRes: Int,
    isSmall: Boolean,
    active: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    // The main colour is secondary when enabled and the theme's disabledButton colour when not.
    // animateColorAsState fades between the two when isEnabled flips, and the value feeds the
    // fill, border and icon tint below.
    val mainColor = animateColorAsState(
        targetValue = when {
            isEnabled -> MaterialTheme.colors.secondary
            else -> {
                // The cast runs only on the disabled branch, so a theme without WalkExtraColors
                // fails through error() only once some button is disabled, not on first draw.
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                extraColors.disabledButton
            }
        },
        label = "main button color"
    )
    val shape = if (isSmall) {
        // The WalkExtraShapes requirement applies only to small buttons; large ones use
        // MaterialTheme.shapes.medium and never read LocalExtraShapes.
        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        extraShapes.smallButtonShape
    } else {
        MaterialTheme.shapes.medium
    }
    Surface(
        onClick = onClick,
        modifier = modifier.size(
            if (isSmall) {
                40.dp
            } else {
                64.dp
            }
        ),
        shape = shape,
        color = if (active) {
            mainColor.value
        } else {
            MaterialTheme.colors.primary
        },
        contentColor = contentColorFor(
            when {
                active -> MaterialTheme.colors.secondary
                else -> MaterialTheme.colors.primary
            }
        ),
        border = if (active) {
            null
        } else {
            BorderStroke(
                width = 2.dp,
                color = mainColor.value
            )
        },
        elevation = 0.dp
    ) {
        // AnimatedContent keys on the drawable id, so swapping play for pause cross-fades the old
        // and new icon inside a fixed 24 dp box; an unchanged id runs no transition.
        AnimatedContent(
            targetState = iconRes,
            modifier = Modifier.size(24.dp),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Icon change"
        ) {
            Icon(
                painter = painterResource(id = it),
                modifier = Modifier.fillMaxSize(1f),
                contentDescription = null,
                tint = if (active) {
                    LocalContentColor.current
                } else {
                    mainColor.value
                }
            )
        }
    }
}

/**
 * Button row that switches between two layouts. At progress 0 (not playing), play/pause and
 * previous show and the rest are hidden. At progress 1 (playing), play/pause, previous and the
 * spacer are hidden, and stop, settings, next and music show. modifier is required and gets
 * fillMaxWidth appended.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
internal fun WorkoutControls(
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    onStopClick: () -> Unit,
    onPreviousExerciseClick: () -> Unit,
    onNextExerciseClick: () -> Unit,
    onMusicClick: () -> Unit,
    onSettingsClick: () -> Unit,
    previousEnabled: Boolean,
    musicEnabled: Boolean,
    isPlaying: Boolean,
    modifier: Modifier,
) {
    // Target is 1 when playing and 0 otherwise. A toggle mid-animation heads back from the current
    // value rather than jumping.
    val progress: Float by animateFloatAsState(
        targetValue = if (isPlaying) 1f else 0f,
        label = "change controls state progress"
    )
    // Built once in remember with no keys, which holds because the set reads no parameters. Each
    // id string must match a child's layoutId below exactly for the constraints to reach that
    // child.
    val constraintsSetMiddle = remember {
        ConstraintSet {
            // Play/pause links both edges to the 0.5 guideline, which centres it on the row's
            // midpoint whatever its width.
            val middleGuideline = createGuidelineFromStart(0.5f)
            val settingsButton = createRefFor("settings_button")
            val stopButton = createRefFor("stop_button")
            val playPauseButton = createRefFor("play_pause_button")
            val stopStartSpace = createRefFor("stop_start_spacer")
            val musicButton = createRefFor("music_button")
            val previousExerciseButton = createRefFor("previous_exercise_button")
            val nextExerciseButton = createRefFor("next_exercise_button")

            constrain(playPauseButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(middleGuideline)
                end.linkTo(middleGuideline)
            }

            // The spacer's edges reference previous's end and play/pause's start, and stop's end
            // hangs off the spacer, so moving either of those buttons also shifts stop.
            constrain(stopStartSpace) {
                top.linkTo(stopButton.top)
                bottom.linkTo(stopButton.bottom)
                start.linkTo(previousExerciseButton.end)
                end.linkTo(playPauseButton.start)
            }

            // Stop starts at the parent edge here but at the 0.075 guideline in the end set, so
            // the transition also slides it inward.
            constrain(stopButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(stopStartSpace.start)

                visibility = Visibility.Invisible
            }

            // Settings is centred between the parent start and stop's start. fillToConstraints
            // makes its height match stop's top-to-bottom span, and the 1:1 ratio makes its width
            // equal that height.
            constrain(settingsButton) {
                top.linkTo(stopButton.top)
                bottom.linkTo(stopButton.bottom)
                start.linkTo(parent.start)
                end.linkTo(stopButton.start)

                width = Dimension.ratio("1:1")
                height = Dimension.fillToConstraints

                visibility = Visibility.Invisible
            }

            // Previous, next and music link to each other in both directions, which
            // ConstraintLayout treats as a horizontal chain from play/pause's end to the parent's
            // end.
            constrain(previousExerciseButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(playPauseButton.end)
                end.linkTo(nextExerciseButton.start)
            }

            constrain(nextExerciseButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(previousExerciseButton.end)
                end.linkTo(musicButton.start)

                visibility = Visibility.Invisible
            }

            // Music is square at the full parent height through the ratio and fillToConstraints,
            // the same as settings.
            constrain(musicButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(nextExerciseButton.end)
                end.linkTo(parent.end)

                width = Dimension.ratio("1:1")
                height = Dimension.fillToConstraints

                visibility = Visibility.Invisible
            }
        }
    }
    // End set, used at progress 1. It keeps the same ids and mostly the same links, with
    // visibility swapped so stop, settings, next and music show while play/pause, spacer and
    // previous hide.
    val constraintsSetEnd = remember {
        ConstraintSet {
            val middleGuideline = createGuidelineFromStart(0.5f)
            // On a 400 dp wide row this guideline sits at 400 × 0.075 = 30 dp, so stop's start
            // edge moves from 0 to 30 dp.
            val startGuideline = createGuidelineFromStart(0.075f)
            val settingsButton = createRefFor("settings_button")
            val stopButton = createRefFor("stop_button")
            val playPauseButton = createRefFor("play_pause_button")
            val stopStartSpace = createRefFor("stop_start_spacer")
            val musicButton = createRefFor("music_button")
            val previousExerciseButton = createRefFor("previous_exercise_button")
            val nextExerciseButton = createRefFor("next_exercise_button")

            constrain(playPauseButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(middleGuideline)
                end.linkTo(middleGuideline)

                visibility = Visibility.Invisible
            }

            constrain(stopStartSpace) {
                top.linkTo(stopButton.top)
                bottom.linkTo(stopButton.bottom)
                start.linkTo(previousExerciseButton.end)
                end.linkTo(playPauseButton.start)

                visibility = Visibility.Invisible
            }

            constrain(stopButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(startGuideline)
                end.linkTo(stopStartSpace.start)
            }

            constrain(settingsButton) {
                top.linkTo(stopButton.top)
                bottom.linkTo(stopButton.bottom)
                start.linkTo(parent.start)
                end.linkTo(stopButton.start)

                width = Dimension.ratio("1:1")
                height = Dimension.fillToConstraints
            }

            constrain(previousExerciseButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(playPauseButton.end)
                end.linkTo(nextExerciseButton.start)

                visibility = Visibility.Invisible
            }

            constrain(nextExerciseButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(previousExerciseButton.end)
                end.linkTo(musicButton.start)
            }

            constrain(musicButton) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(nextExerciseButton.end)
                end.linkTo(parent.end)

                width = Dimension.ratio("1:1")
                height = Dimension.fillToConstraints
            }
        }
    }
    // MotionLayout places children with constraintsSetMiddle at progress 0 and constraintsSetEnd
    // at 1, interpolating positions and sizes in between. Children get their placement only
    // through their layoutId.
    MotionLayout(
        start = constraintsSetMiddle,
        end = constraintsSetEnd,
        progress = progress,
        modifier = modifier.fillMaxWidth()
    ) {
        // zIndex 2 draws music above siblings without a zIndex, so it stays on top where bounds
        // overlap during the transition. The disabled colour applies to its border and icon, since
        // it is inactive.
        SquareButton(
            iconRes = R.drawable.ic_music_grey,
            isSmall = true,
            active = false,
            onClick = onMusicClick,
            modifier = Modifier.layoutId("music_button").zIndex(2f),
            isEnabled = musicEnabled
        )

        // Previous is filled because it is active, and its fill animates to the disabled colour
        // when previousEnabled is false.
        SquareButton(
            iconRes = R.drawable.ic_previous_exercise,
            isSmall = true,
            active = true,
            onClick = onPreviousExerciseClick,
            modifier = Modifier.layoutId("previous_exercise_button"),
            isEnabled = previousEnabled,
        )

        // Keyed on isPlaying and both callbacks, so the lambda is rebuilt whenever any of them
        // changes. Without isPlaying as a key, the cached lambda would keep the value captured at
        // first composition and call the wrong handler.
        val playPauseClick = remember(isPlaying, onPauseClick, onPlayClick) {
            {
                if (isPlaying) {
                    onPauseClick()
                } else {
                    onPlayClick()
                }
            }
        }
        // The icon follows isPlaying, showing pause while playing and play otherwise, and
        // SquareButton's AnimatedContent cross-fades the change.
        SquareButton(
            iconRes = if (isPlaying) {
                R.drawable.ic_pause
            } else {
                R.drawable.ic_play
            },
            isSmall = false,
            active = true,
            onClick = playPauseClick,
            modifier = Modifier
                .layoutId("play_pause_button")
                .zIndex(2f),
        )

        // The spacer is only a constraint anchor between previous and play/pause and draws
        // nothing.
        Spacer(modifier = Modifier.layoutId("stop_start_spacer"))
        // Stop is large and inactive, so it shows as a primary square outlined in the secondary
        // colour.
        SquareButton(
            iconRes = R.drawable.ic_finish,
            isSmall = false,
            active = false,
            onClick = onStopClick,
            modifier = Modifier.layoutId("stop_button"),
        )

        // Next has no enable flag, so its fill always animates toward secondary.
        SquareButton(
            iconRes = R.drawable.ic_next_exercise,
            isSmall = true,
            active = true,
            onClick = onNextExerciseClick,
            modifier = Modifier.layoutId("next_exercise_button"),
        )

        // Settings is small and inactive: a primary square with a 2 dp secondary border. Because
        // it uses the small shape, WalkExtraShapes must be provided.
        SquareButton(
            iconRes = R.drawable.ic_settings,
            isSmall = true,
            active = false,
            onClick = onSettingsClick,
            modifier = Modifier.layoutId("settings_button"),
        )
    }
}
