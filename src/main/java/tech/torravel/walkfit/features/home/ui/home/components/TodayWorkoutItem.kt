/*
 * Renders the home screen's "today's workout" card. It has a header row with a section title and,
 * once the workout is completed, a green completed label with a check icon. Below that is a
 * shadowed surface showing the workout details and image. One transition targeting the incoming
 * item drives every Crossfade and the animated minute count, so a new item fades the parts between
 * states and counts the minutes from the old value to the new one. progressIncrease picks the
 * layout inside the card, and state picks which click handler is attached.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.ClrGreen100
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun TodayWorkoutItem(
    item: HomeScreenItem.TodayWorkout.Data,
    onStartClick: () -> Unit,
    onCompletedWorkoutClick: () -> Unit,
    modifier: Modifier,
) {
    // Every Crossfade and animateInt below reads this one transition, so they all switch together
    // when a new item arrives. The target is the whole item, not just its state, which is what
    // lets duration animate.
    val transition = updateTransition(
        targetState = item,
        label = "item change",
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            val headerText = stringResource(id = R.string.home_today_workout_header)
            // The walk typography has to be provided by the extended theme
            MaterialTheme.typography
            // Throws if the surrounding theme does not supply a WalkExtraTypography through
            // LocalExtraTypography. This composable must therefore be hosted inside a theme that
            // provides one. The same lookup is repeated in both time texts below.
            val headerTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                )
            androidx.compose.material.Text(
                text = headerText,
                modifier = Modifier,
                style = headerTypography.sectionTitle,
            )
            // Because contentKey is the state, the fade only runs when the state changes. A new
            // item with the same state swaps content without a crossfade. For any state other than
            // Completed this slot stays empty.
            transition.Crossfade(contentKey = { it.state }) { data ->
                if (data.state == HomeScreenItem.TodayWorkout.Data.State.Completed) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                    ) {
                        Text(
                            text = stringResource(id = R.string.home_today_workout_completed),
                            color = ClrGreen100,
                            style = MaterialTheme.typography.caption,
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_done_14),
                            tint = ClrGreen100,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
        // Padding is applied before the click modifiers, so the 12 dp top gap lies outside the
        // clickable area of the card.
        Surface(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .applyShadow(MaterialTheme.shapes.large)
                .then(
                    if (item.state == HomeScreenItem.TodayWorkout.Data.State.Default) {
                        Modifier.clickable { onStartClick() }
                    } else {
                        Modifier
                    }
                )
                .then(
                    if (item.state == HomeScreenItem.TodayWorkout.Data.State.Completed) {
                        Modifier.noRippleClickable { onCompletedWorkoutClick() }
                    } else {
                        Modifier
                    }
                ),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The icon does not depend on the state, so this crossfade fades the same play
                    // icon out and back in when the state changes.
                    transition.Crossfade(contentKey = { it.state }) {
                        Icon(
                            imageVector = Icons.Default.PlayArrow,
                            contentDescription = null,
                        )
                    }
                    // weight(1f, true) makes this column take all the width left over after the
                    // leading icon and the 64 dp trailing image.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .weight(1f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null or non-positive progressIncrease counts as 0 and selects the
                        // check-image layout. Only a positive value shows the time, name and
                        // progress row. For example, progressIncrease = 12 takes the first branch,
                        // while null or 0 takes the else branch.
                        if ((item.progressIncrease ?: 0) > 0) {
                            transition.Crossfade(contentKey = { it.state }) {
                                ProvideAppContentAlpha {
                                    // Animates the minute count between the previous and the new
                                    // item's durations. The Duration is truncated to whole
                                    // minutes, so 12.minutes gives 12 and 90 seconds gives 1.
                                    val time by transition.animateInt {
                                        it.duration.toLong(DurationUnit.MINUTES).toInt()
                                    }
                                    val timeText = stringResource(
                                        id = R.string.home_today_workout_time,
                                        time,
                                    )
                                    MaterialTheme.typography
                                    val timeTypography = LocalExtraTypography.current as? WalkExtraTypography
                                        ?: throw IllegalStateException(
                                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                                        )
                                    Text(
                                        text = timeText,
                                        style = timeTypography.secondaryText,
                                    )
                                }
                            }
                            // The workout name appears as text only in this branch. The else
                            // branch shows the check image and time in its place.
                            transition.Crossfade(
                                contentKey = { it.state },
                            ) {
                                Text(
                                    text = it.name,
                                    style = MaterialTheme.typography.subtitle1,
                                )
                            }
                            transition.Crossfade(
                                contentKey = { it.state },
                                content = {
                                    Row(
                                        modifier = Modifier.padding(top = 4.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.KeyboardArrowUp,
                                            contentDescription = null,
                                        )
                                        // Reads progressIncrease from the transition's state
                                        // rather than from item, so during a fade each side shows
                                        // its own item's value.
                                        Text(
                                            text = it.progressIncrease.toString(),
                                            style = MaterialTheme.typography.body2,
                                        )
                                        Text(
                                            modifier = Modifier.padding(start = 6.dp),
                                            text = stringResource(id = R.string.free_walk_min),
                                            style = MaterialTheme.typography.body2,
                                        )
                                    }
                                },
                            )
                        } else {
                            transition.Crossfade(
                                contentKey = { it.state },
                            ) {
                                Image(
                                    modifier = Modifier.size(36.dp),
                                    painter = painterResource(id = R.drawable.ic_today_workout_check),
                                    contentDescription = null,
                                )
                            }
                            // Same minute animation as the first branch, with a 4 dp top gap
                            // separating the text from the check image above it.
                            transition.Crossfade(contentKey = { it.state }) {
                                ProvideAppContentAlpha {
                                    val time by transition.animateInt {
                                        it.duration.toLong(DurationUnit.MINUTES).toInt()
                                    }
                                    val timeModifier = Modifier.padding(top = 4.dp)
                                    val timeText = stringResource(
                                        id = R.string.home_today_workout_time,
                                        time,
                                    )
                                    MaterialTheme.typography
                                    val timeTypography = LocalExtraTypography.current as? WalkExtraTypography
                                        ?: throw IllegalStateException(
                                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                                        )
                                    Text(
                                        modifier = timeModifier,
                                        text = timeText,
                                        style = timeTypography.secondaryText,
                                    )
                                }
                            }
                        }
                    }
                    // The trailing image is the only element here given a content description, the
                    // workout name; every icon passes null.
                    transition.Crossfade(contentKey = { it.state }) {
                        Image(
                            painter = painterResource(id = it.imageRes),
                            contentDescription = it.name,
                            modifier = Modifier.size(64.dp),
                        )
                    }
                }
            },
        )
    }
}
