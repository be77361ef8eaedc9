/*
 * Renders a home-screen card for a workout program: a clickable title row above an image card that
 * shows today's workout, its duration, a state icon and an action button. One updateTransition,
 * keyed on the whole item, drives every animated part. When a new Data arrives, the program title,
 * image, workout title and state icon crossfade, and the minute count steps to its new value
 * instead of jumping. The workout state picks the button label and whether the button can be
 * tapped, and it also sends a tap on the card body to either the completed callback or the general
 * card callback. WorkoutButton turns a null callback into a disabled button, and the preview
 * composable builds a sample item for any given state.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.extensions.clickableArea
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.time.Minutes
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.coilModel
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.WorkoutProgram.Data.Workout.State as WorkoutState

/**
 * Stateless apart from the transition: every user action goes out through one of the five
 * callbacks, and the caller supplies a new item to change what is shown.
 */
@Composable
fun WorkoutProgramItem(
    item: HomeScreenItem.WorkoutProgram.Data,
    onProgramClick: () -> Unit,
    onStartClick: () -> Unit,
    onUnlockClick: () -> Unit,
    onCompletedWorkoutClick: () -> Unit,
    onWorkoutCardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The target state is the entire item, so any field change starts the transition. Each
    // Crossfade below has a contentKey and fades only when its own field differs. For example, a
    // change to the duration alone leaves the image and both titles in place.
    val transition = updateTransition(item, label = "item change")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A title row (program title + chevron)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableArea(onClick = onProgramClick)
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width the chevron does not use, so the chevron
            // stays at the end of the row and a long title wraps instead of pushing the chevron
            // out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The lambda parameter shadows the outer item and holds the transition state being
                // drawn. During a fade, the outgoing title is therefore still read from the
                // previous item.
                transition.Crossfade(
                    contentKey = { it.title },
                    content = { item ->
                        Text(
                            text = item.title,
                            style = MaterialTheme.typography.subtitle2,
                            color = LocalExtraColors.current.mainTextColor
                        )
                    }
                )

                Text(
                    text = stringResource(R.string.home_today_workouts_title),
                    style = LocalExtraTypography.current.caption.copy(
                        lineHeight = 12.sp,
                    ),
                    color = LocalExtraColors.current.secondaryTextColor
                )
            }

            MaterialTheme.colors
            // The enclosing theme must provide WalkExtraColors as the extra colors. Any other type
            // makes composition throw rather than fall back to a default tint.
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_24),
                contentDescription = null,
                tint = extraColors.iconTint
            )
        }

        // aspectRatio sets the height to width / 2.143791, so a card 300dp wide is about 140dp
        // tall. The padding comes before fillMaxWidth, so the ratio is taken from the width left
        // after the 16dp insets.
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .aspectRatio(2.143791f),
            shape = MaterialTheme.shapes.large
        ) {
            // The whole card is one click target. The button inside has its own handler, so taps
            // on the button go there and taps elsewhere on the card come here.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableArea(
                        onClick = {
                            if (item.workout.state == WorkoutState.Completed) {
                                // Only the Completed state takes this path. Start, Overdue and
                                // Locked all fall through to onWorkoutCardClick.
                                onCompletedWorkoutClick()
                            } else {
                                onWorkoutCardClick()
                            }
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The image is drawn first, so the text column and the badge row drawn later in
                // the Box sit on top of it. Alignment.TopEnd anchors the picture to the card's top
                // end corner.
                transition.Crossfade(
                    contentKey = { it.workout.imageUrl },
                ) { shownItem ->
                    AsyncImage(
                        model = shownItem.workout.imageUrl.coilModel(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.TopEnd,
                    )
                }

                // The text column gets 0.69512194 of the card width: a 300dp card gives about
                // 208.5dp. fillMaxHeight comes after the padding and fills the height that
                // remains, which gives the weighted Spacer room to push the button down.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.69512194f)
                        .padding(start = 16.dp)
                        .padding(vertical = 16.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppContentAlpha {
                        Text(
                            text = stringResource(R.string.home_today_workout_title),
                            style = MaterialTheme.typography.overline,
                            color = LocalExtraColors.current.primaryTextColor
                        )
                    }

                    // maxLines = 3 caps a long workout title, so it cannot grow past three lines
                    // inside the card's fixed height.
                    transition.Crossfade(
                        contentKey = { it.workout.title },
                        content = {
                            Text(
                                text = it.workout.title,
                                style = MaterialTheme.typography.subtitle2,
                                color = LocalExtraColors.current.primaryTextColor,
                                maxLines = 3
                            )
                        }
                    )

                    // The Spacer takes all leftover height, which pins the button to the bottom of
                    // the column whatever the title length.
                    Spacer(modifier = Modifier.weight(1f))

                    // The when has no else branch, so it compiles only while it covers every
                    // state. A new state must be handled here and in the click mapping below.
                    val buttonText = when (item.workout.state) {
                        WorkoutState.Start -> stringResource(R.string.action_start)
                        WorkoutState.Completed -> stringResource(R.string.home_program_workout_completed)
                        WorkoutState.Overdue -> stringResource(R.string.home_program_workout_overdue)
                        WorkoutState.Locked -> stringResource(R.string.action_premium)
                    }

                    // Completed and Overdue map to null, which WorkoutButton shows as a disabled
                    // button. Only Start and Locked give the button an action.
                    val buttonOnClick = when (item.workout.state) {
                        WorkoutState.Start -> onStartClick
                        WorkoutState.Locked -> onUnlockClick
                        WorkoutState.Completed -> null
                        WorkoutState.Overdue -> null
                    }

                    WorkoutButton(
                        text = buttonText,
                        onClick = buttonOnClick,
                    )
                }

                // The badge row sits over the image at the top end corner. animateContentSize
                // smooths its width when the duration text or the state icon changes size.
                Row(
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.TopEnd)
                        .animateContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The background is drawn at 80% opacity, so the image under the badge still
                    // shows through slightly.
                    Surface(
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colors.j().copy(alpha = .8f),
                        contentColor = MaterialTheme.colors.f()
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 8.dp,
                                vertical = 4.dp
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Color.Unspecified draws the clock in its own colors instead of
                            // tinting it with the Surface's content color.
                            Icon(
                                painter = painterResource(R.drawable.ic_clock_16),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )

                            AppContentAlpha {
                                // The integer follows the shared transition. If the duration goes
                                // from 12 to 20 minutes, the value passes through the numbers in
                                // between as the animation runs. toInt drops any fractional part
                                // of the minute value.
                                val duration = transition.animateInt(
                                    targetValueByState = { it.workout.duration.value.toInt() }
                                )

                                // The string is built from the animated value, not the target, so
                                // the label is recomposed with each step of the count.
                                val durationText = stringResource(
                                    R.string.home_time_units_minutes,
                                    duration.value
                                )

                                MaterialTheme.typography
                                // Like the color lookup above, this requires WalkExtraTypography
                                // from the enclosing theme and throws during composition
                                // otherwise.
                                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )

                                Text(
                                    text = durationText,
                                    modifier = Modifier.padding(horizontal = 4.dp),
                                    style = extraTypography.caption
                                )
                            }
                        }
                    }

                    // The state icon fades only when the workout state itself changes, not on
                    // other item changes.
                    transition.Crossfade(
                        contentKey = { it.workout.state }
                    ) {
                        WorkoutStateIcon(
                            typeOfWorkout = it.workout.state
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the card's action button at 10sp with narrow 8dp side padding. A null onClick gives a
 * disabled button with a no-op handler, because WalkButton takes a non-null lambda. Its width is
 * 0.6184211 of the parent's: in a 208dp column it is about 128.6dp wide.
 */
@Composable
fun WorkoutButton(
    text: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    WalkButton(
        text = text,
        onClick = onClick ?: {},
        enabled = onClick != null,
        modifier = modifier.fillMaxWidth(0.6184211f),
        fontSize = 10.sp,
        contentPadding = PaddingValues(horizontal = 8.dp)
    )
}

/**
 * Builds a fixed sample item inside ThemedSurface, with a 12-minute workout in the requested state
 * and every callback a no-op. Calling it once per state shows each button label and icon variant.
 */
@Composable
fun WorkoutProgramItemPreview(
    state: WorkoutState
) = ThemedSurface {
    WorkoutProgramItem(
        item = HomeScreenItem.WorkoutProgram.Data(
            title = "Walk Off Weight",
            workout = HomeScreenItem.WorkoutProgram.Data.Workout(
                title = "Interval Walking",
                imageUrl = "",
                duration = Minutes(12),
                state = state
            )
        ),
        onProgramClick = {},
        onStartClick = {},
        onUnlockClick = {},
        onCompletedWorkoutClick = {},
        onWorkoutCardClick = {}
    )
}
