/*
 * Shows the home screen's failed today-workout state as a heading above a tappable retry card. One
 * transition tracks the current error item, and three Crossfades read from it to swap the card's
 * leading icon, its message and a trailing spinner slot together. Tapping the card calls
 * onTryAgainClick only while the item is not loading. A loading item shows the loading variants
 * and ignores taps.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.animation.ExperimentalAnimationApi
import tech.torravel.walkfit.R
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

/**
 * Opts in for the experimental Transition.Crossfade extension, which the card uses three times.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun TodayWorkoutErrorItem(
    item: HomeScreenItem.TodayWorkout.Error,
    onTryAgainClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The heading style comes from WalkExtraTypography, so any other extra typography type
        // stops composition with a message.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        Text(
            text = stringResource(R.string.home_something_went_wrong),
            modifier = Modifier,
            style = extraTypography.subtitleLarge
        )

        // Because all three Crossfades below take their current and target item from this one
        // transition, they change in step.
        val transition = updateTransition(targetState = item, label = "item change")

        // Clicks are disabled while item.isLoading is true, so onTryAgainClick cannot fire again
        // while a retry is shown as running.
        Surface(
            modifier = Modifier
                .padding(top = 12.dp)
                .applyShadow(MaterialTheme.shapes.small)
                .fillMaxWidth()
                .clickable(
                    enabled = item.isLoading.not(),
                    onClick = onTryAgainClick
                ),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentKey is the item's runtime class, so a fade runs only when that class
                    // changes. A new item of the same class, for example one whose isLoading
                    // flips, replaces the shown content in place.
                    transition.Crossfade(
                        contentKey = { state -> state::class },
                        content = { state ->
                            Icon(
                                modifier = Modifier.size(32.dp),
                                painter = painterResource(
                                    if (state.isLoading) {
                                        // While loading, the leading icon switches from ic_error
                                        // to ic_reload, and both keep the error tint.
                                        R.drawable.ic_reload
                                    } else {
                                        R.drawable.ic_error
                                    }
                                ),
                                contentDescription = null,
                                tint = MaterialTheme.colors.error
                            )
                        }
                    )

                    // weight(1f) gives the message all the width left between the 32dp icon and
                    // the 24dp trailing slot, so long text wraps instead of pushing that slot out.
                    transition.Crossfade(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .weight(1f),
                        contentKey = { state -> state::class },
                        content = { state ->
                            val stateTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            Text(
                                text = if (state.isLoading) {
                                    stringResource(R.string.home_workout_loading)
                                } else {
                                    stringResource(R.string.home_workout_failed)
                                },
                                style = stateTypography.button
                            )
                        }
                    )

                    // The trailing slot is 24dp in both states, so the message keeps its width
                    // when the spinner appears or disappears.
                    transition.Crossfade(
                        contentKey = { state -> state::class },
                        content = { state ->
                            if (state.isLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = MaterialTheme.colors.primary,
                                    strokeWidth = 3.dp
                                )
                            } else {
                                Box(modifier = Modifier.size(24.dp))
                            }
                        }
                    )
                }
            }
        )
    }
}
