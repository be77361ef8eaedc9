/*
 * Renders a four-option segmented tab row for choosing the goal type on the statistics graph. The
 * caller owns the selection: selectedGoalType comes in, taps go out through
 * onSelectedGoalTypeChange, and the row changes only when the caller passes the new value back.
 * The selected index drives three stacked layers: fading dividers, a sliding elevated Surface
 * indicator, and crossfading labels drawn on top by zIndex. Three private helpers read the
 * walk-specific shape, color and typography extensions from composition locals and throw when the
 * theme provides another type.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabPosition
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

@Composable
internal fun GoalTypeSelector(
    selectedGoalType: GoalType,
    onSelectedGoalTypeChange: (GoalType) -> Unit,
    modifier: Modifier
) {
    // The set keeps insertion order, so this order fixes both the tab order on screen and the
    // indices used by the indicator.
    val goalTypeList = remember {
        persistentSetOf(GoalType.Steps, GoalType.Calories, GoalType.Distance, GoalType.Time)
    }

    // Recomputed only when the selection changes. Because the tabs below iterate the same set with
    // forEachIndexed, this index lines up with the tab that shows selectedGoalType.
    val selectedIndex = remember(selectedGoalType) {
        goalTypeList.indexOf(selectedGoalType)
    }

    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.clip(walkExtraShapes().mini),
        backgroundColor = walkExtraColors().tabRowBackground,
        indicator = @Composable { tabPositions: List<TabPosition> ->
            Box(modifier = Modifier.fillMaxSize()) {
                // Each divider sits at the left edge of its tab, so tab 0 gets none and a row of
                // four tabs has at most three dividers.
                tabPositions.forEachIndexed { index, tabPosition ->
                    // Dividers are drawn between tabs, hidden on both sides of the selected tab
                    if (index != 0) {
                        // Hides the divider on the selected tab's left edge (index ==
                        // selectedIndex) and on its right edge (selectedIndex + 1). For example,
                        // with selectedIndex 1 the dividers at 1 and 2 fade out and only the one
                        // at 3 shows.
                        AnimatedVisibility(
                            visible = index != selectedIndex && index != selectedIndex + 1,
                            enter = fadeIn(tween(250, easing = FastOutSlowInEasing)),
                            exit = fadeOut(tween(250, easing = FastOutSlowInEasing)),
                        ) {
                            // The Box fills the indicator area, so offsetting by tabPosition.left
                            // moves this 1dp line to the tab boundary. The vertical padding keeps
                            // it 8dp short of the top and bottom.
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .fillMaxHeight()
                                    .width(1.dp)
                                    .offset(x = tabPosition.left)
                                    .background(walkExtraColors().tabDivider, RoundedCornerShape(0.5.dp))
                            )
                        }
                    }
                }
            }
            // The selection highlight is drawn here rather than inside the tabs.
            // tabIndicatorOffset animates its position and width to the selected tab, and the 2dp
            // padding matches the tab Box padding, so the highlight and the clickable area have
            // the same bounds.
            Surface(
                modifier = with(TabRowDefaults) {
                    // zIndex 1 puts the highlight above the dividers but below the tab labels,
                    // which use zIndex 2.
                    Modifier
                        .zIndex(1f)
                        .tabIndicatorOffset(tabPositions[selectedIndex])
                }
                    .padding(2.dp)
                    .fillMaxSize(),
                shape = walkExtraShapes().tiny,
                color = MaterialTheme.colors.surface,
                elevation = Dimens.Elevation.defaultElevation,
            ) {}
        },
        divider = {},
    ) {
        // Each tab crossfades between its selected and unselected content whenever the selection
        // moves onto it or away from it.
        goalTypeList.forEachIndexed { index, goalType ->
            Crossfade(
                targetState = selectedIndex == index,
                modifier = Modifier.zIndex(2f),
                label = "Tabs cross fade animation ",
            ) { isSelected ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(2.dp)
                        .clip(walkExtraShapes().tiny)
                        .clickable(
                            onClick = remember(onSelectedGoalTypeChange, goalType) {
                                { onSelectedGoalTypeChange(goalType) }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = when (goalType) {
                            GoalType.Steps -> stringResource(R.string.steps)
                            GoalType.Calories -> stringResource(R.string.calories)
                            GoalType.Distance -> stringResource(R.string.distance)
                            GoalType.Time -> stringResource(R.string.time)
                        },
                        style = if (isSelected) walkExtraTypography().tabSelected else walkExtraTypography().tabUnselected,
                        color = MaterialTheme.colors.primary,
                    )
                }
            }
        }
    }
}

@Composable
private fun walkExtraShapes(): WalkExtraShapes {
    MaterialTheme.shapes
    // A missing or differently typed extra-shapes instance makes the safe cast yield null, which
    // is turned into an IllegalStateException. The two helpers below use the same pattern for
    // colors and typography.
    return LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

@Composable
private fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
