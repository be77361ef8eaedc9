/*
 * Renders one clickable 48 dp icon per goal type, in goalTypes order, so each icon's position
 * lines up with a pager page. A click never moves the pager here; it only sends TabClicked with
 * that goal type through onEvent, and whatever handles the event must change the page. The icon at
 * the pager's current page is tinted primary, others keep their own colors.
 */
package tech.torravel.walkfit.ui.free_walk.config

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEvent

private class GoalTypeTabs(
    private val goalTypes: PersistentList<GoalType>,
    private val onEvent: (ConfigFreeWalkEvent) -> Unit,
    private val pagerState: PagerState,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The index serves only to compare with the current page; the click lambda below is
        // remembered per onEvent and goalType, so a new one is built only when either changes.
        goalTypes.forEachIndexed { index, goalType ->
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clickable(
                        onClick = remember(onEvent, goalType) {
                            { onEvent(ConfigFreeWalkEvent.TabClicked(goalType)) }
                        },
                    )
                    .padding(12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The drawable id depends on goalType alone, so it is computed once per type and
                // reused across recompositions.
                val icon = remember(goalType) {
                    // This when has no else branch, so a new GoalType value will not compile until
                    // it is given an icon.
                    val iconId = when (goalType) {
                        GoalType.STEPS -> R.drawable.ic_steps_24
                        GoalType.CALORIES -> R.drawable.ic_calories_24
                        GoalType.DISTANCE -> R.drawable.ic_distance_24
                        GoalType.TIME -> R.drawable.ic_clock_16
                    }
                    iconId
                }

                // The 48 dp box minus 12 dp padding on each side leaves 24 dp, which fillMaxSize
                // fills and aspectRatio keeps square.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1f),
                    tint = if (index == pagerState.currentPage) {
                        MaterialTheme.colors.primary
                    } else {
                        // An unspecified tint leaves the drawable's own colors untouched for
                        // inactive tabs.
                        Color.Unspecified
                    },
                )
            }
        }
    }
}
