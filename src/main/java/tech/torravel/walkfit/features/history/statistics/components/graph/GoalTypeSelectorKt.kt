/*
 * Renders a four-tab segmented control that chooses which goal type the statistics graph shows:
 * steps, calories, distance or time. The selector keeps no selection state of its own. The caller
 * passes the current GoalType in and gets the tapped one back through the callback. One selected
 * index places the raised indicator, decides which thin separators between tabs fade out, and sets
 * the typography each label crossfades to.
 */
@file:JvmName("GoalTypeSelectorKt")

package tech.torravel.walkfit.features.history.statistics.components.graph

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
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType

/**
 * Tapping a tab only reports its GoalType. The highlight moves only after the caller passes that
 * value back as selectedGoalType, so a no-op callback leaves it where it is.
 */
@Composable
internal fun GoalTypeSelector(
    selectedGoalType: GoalType,
    onSelectedGoalTypeChanged: (GoalType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered once, so the same set instance survives recomposition. The persistent set keeps
    // insertion order, which fixes the left-to-right tab order and the indices used for the
    // indicator and separators.
    val goalTypes = remember {
        persistentSetOf(
            GoalType.Steps,
            GoalType.Calories,
            GoalType.Distance,
            GoalType.Time,
        )
    }
    // Recomputed only when selectedGoalType changes. For example, Distance gives 2, the third tab.
    val selectedIndex = remember(selectedGoalType) {
        goalTypes.indexOf(selectedGoalType)
    }

    MaterialTheme.shapes
    // The cast succeeds only if the surrounding theme supplies WalkExtraShapes; otherwise error
    // throws IllegalStateException during composition. The same check repeats below for colors and
    // typography.
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val selectorModifier = modifier.clip(shapes.tabRowShape)
    MaterialTheme.colors
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // divider is an empty lambda, so no line is drawn under the tabs. The indicator lambda draws
    // both the separators and the selected highlight.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = selectorModifier,
        backgroundColor = colors.tabRowBackground,
        indicator = { tabPositions: List<TabPosition> ->
            Box(modifier = Modifier.fillMaxSize()) {
                // Each separator sits at the left edge of its tab, on the boundary between tab
                // index - 1 and tab index. With selectedIndex 1 (Calories), the separators at
                // index 1 and 2 border the selected tab and are hidden. Only the one at index 3,
                // between Distance and Time, shows.
                tabPositions.forEachIndexed { index: Int, tabPosition: TabPosition ->
                    // No separator before the first tab and on either side of the selected one
                    if (index != 0) {
                        // Both directions animate over 250 ms. Moving the selection fades the old
                        // neighbours' separators back in while the new neighbours' separators fade
                        // out.
                        AnimatedVisibility(
                            visible = index != selectedIndex && index != selectedIndex + 1,
                            enter = fadeIn(animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)),
                            exit = fadeOut(animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)),
                        ) {
                            MaterialTheme.colors
                            val separatorColors = LocalExtraColors.current as? WalkExtraColors
                                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            // The 1 dp wide box is inset 8 dp at top and bottom, so the line is
                            // shorter than the row. It is then shifted right by the tab's left
                            // position.
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .fillMaxHeight()
                                    .width(1.dp)
                                    .offset(x = tabPosition.left)
                                    .background(
                                        color = separatorColors.tabSeparator,
                                        shape = RoundedCornerShape(0.5.dp),
                                    ),
                            )
                        }
                    }
                }
            }
            val indicatorColor = MaterialTheme.colors.j()
            MaterialTheme.shapes
            val indicatorShapes = LocalExtraShapes.current as? WalkExtraShapes
                ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Surface(
                modifier = with(TabRowDefaults) {
                    // zIndex 1 lifts the indicator above the separators, and the tabs at zIndex 2
                    // draw above it, so labels stay visible. tabIndicatorOffset sizes and moves
                    // the surface to the selected tab's width and position. The 2 dp padding
                    // insets it inside that slot.
                    Modifier
                        .zIndex(1f)
                        .tabIndicatorOffset(tabPositions[selectedIndex])
                }
                    .padding(2.dp)
                    .fillMaxSize(),
                shape = indicatorShapes.tabShape,
                color = indicatorColor,
                elevation = Dimens.Elevation.indicator,
                content = {},
            )
        },
        divider = {},
        tabs = {
            goalTypes.forEachIndexed { index: Int, goalType: GoalType ->
                Crossfade(
                    targetState = selectedIndex == index,
                    modifier = Modifier.zIndex(2f),
                    label = "Tabs cross fade animation ",
                ) { isSelected: Boolean ->
                    MaterialTheme.shapes
                    // Crossfade blends between the selected and unselected rendering of a label
                    // whenever that tab's isSelected flips.
                    val tabShapes = LocalExtraShapes.current as? WalkExtraShapes
                        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // The 2 dp padding matches the indicator's inset. Clipping before clickable
                    // keeps the press indication inside the tab shape.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(2.dp)
                            .clip(tabShapes.tabShape)
                            .clickable { onSelectedGoalTypeChanged(goalType) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = when (goalType) {
                                // The when has no else branch, so it must cover every GoalType
                                // value, and each value maps to its own string resource.
                                GoalType.Steps -> stringResource(id = R.string.statistics_goal_type_steps)
                                GoalType.Calories -> stringResource(id = R.string.statistics_goal_type_calories)
                                GoalType.Distance -> stringResource(id = R.string.statistics_goal_type_distance)
                                GoalType.Time -> stringResource(id = R.string.statistics_goal_type_time)
                            },
                            color = MaterialTheme.colors.f(),
                            style = if (isSelected) {
                                // Only the text style differs between selected and unselected
                                // labels; the text color is the same for both.
                                MaterialTheme.typography
                                val typography = LocalExtraTypography.current as? WalkExtraTypography
                                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                                typography.tabSelected
                            } else {
                                MaterialTheme.typography
                                val typography = LocalExtraTypography.current as? WalkExtraTypography
                                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                                typography.tabUnselected
                            },
                        )
                    }
                }
            }
        },
    )
}

/**
 * Shows the selector inside GreyTheme with Steps selected. Because the callback does nothing,
 * tapping another tab in the preview does not move the highlight.
 */
@Preview
@Composable
private fun GoalTypeSelectorPreview() {
    GreyTheme {
        GoalTypeSelector(
            selectedGoalType = GoalType.Steps,
            onSelectedGoalTypeChanged = {},
        )
    }
}
