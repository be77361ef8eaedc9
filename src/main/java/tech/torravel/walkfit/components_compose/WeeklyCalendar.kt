/*
 * Draws a single row of equal-width day cells from days, with two background layers behind them.
 * The first is an animated selection indicator, which MotionBackgroundDrawer draws from an
 * Animatable. The second is a rounded pill behind each run of consecutive streak days. The
 * selected index is recomputed whenever days changes, and the indicator animates from its current
 * position to the new one. Clicks reach onDayClick only when a callback is given and the day is
 * enabled and not already selected.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_compose_core.extensions.clickableThrottle
import tech.torravel.fitapps_compose_core.utils.roundedCornerShape
import tech.torravel.walkfit.core.extensions.consecutiveRangesWhere
import tech.torravel.walkfit.features.home.ui.home.components.modifiers.MotionBackgroundDrawer

@Composable
fun WeeklyCalendar(
    days: PersistentList<StreakDayInfoItem>,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onDayClick: ((StreakDayInfoItem) -> Unit)?,
    shape: RoundedCornerShape = roundedCornerShape(3.dp),
    indicatorColor: Color = MaterialTheme.colors.primary,
    dayColors: StreakCalendarDayColors = streakCalendarDayColors(),
) {
    // If no day is selected, indexOfFirst returns -1, so the indicator target becomes -1f.
    val selectedDayIndex = remember(days) {
        days.indexOfFirst { it.isSelected }.toFloat()
    }
    // This is created once with no key, so a change in days animates from the current position
    // instead of jumping there.
    val indicatorAnimatable = remember {
        Animatable(selectedDayIndex)
    }
    // This restarts whenever the selected index changes, which cancels any animation still
    // running.
    LaunchedEffect(key1 = selectedDayIndex) {
        indicatorAnimatable.animateTo(targetValue = selectedDayIndex)
    }

    // The indicator layer comes before padding in the chain, so it gets the full row height and
    // receives these paddings separately.
    val contentPaddingTop = contentPadding.calculateTopPadding()
    val contentPaddingBottom = contentPadding.calculateBottomPadding()

    // Each run is destructured below as (start, end) and treated as inclusive indexes.
    val streakDaysGroups = days.consecutiveRangesWhere { it.isStreak }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind(
                MotionBackgroundDrawer(
                    indicatorAnimatable,
                    contentPaddingTop,
                    contentPaddingBottom,
                    indicatorColor,
                    shape
                ) as DrawScope.() -> Unit
            )
            .padding(contentPadding)
            .drawWithCache {
                // Rounded background behind each run of consecutive streak days
                onDrawBehind {
                    val rowWidth = size.width
                    // This skips drawing when there are no streak runs or before the row has a
                    // measured width.
                    if (streakDaysGroups.isNotEmpty() && rowWidth > 0f) {
                        val streakIndicatorVerticalInset = 8.dp.toPx()
                        val streakVerticalOffset = streakIndicatorVerticalInset / 2
                        // The width here is measured after padding and split evenly, which matches
                        // the weight(1f) cells below; for example, 280px over 7 days gives 40px
                        // per day.
                        val dayWidth = (rowWidth / days.size)

                        for ((start, end) in streakDaysGroups) {
                            val streakIndicatorHeight = dayWidth - streakIndicatorVerticalInset
                            // Example with dayWidth 40px and an 8px inset, for a run from 2 to 4:
                            // width is 40*3-8=112, x is 40*2+4=84, and height is 40-8=32.
                            val groupWidth = dayWidth * (end - start + 1) - streakIndicatorVerticalInset
                            val streakIndicatorHorizontalInset = streakIndicatorVerticalInset / 2

                            // The corner radius equals the run width, which is at least the pill
                            // height, so both ends of the pill are fully rounded.
                            drawRoundRect(
                                color = dayColors.streakBackground,
                                topLeft = Offset(
                                    x = dayWidth * start + streakIndicatorHorizontalInset,
                                    y = streakVerticalOffset
                                ),
                                size = Size(
                                    width = groupWidth,
                                    height = streakIndicatorHeight
                                ),
                                cornerRadius = CornerRadius(groupWidth, groupWidth)
                            )
                        }
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        days.forEach { day ->
            val isClickEnabled = onDayClick != null && day.isEnabled && !day.isSelected
            // The lambda is remembered per callback and day, so its identity stays stable across
            // recompositions unless either one changes.
            val onClick: () -> Unit = remember(onDayClick, day) {
                { onDayClick?.invoke(day) }
            }
            // weight(1f) gives every cell the same width, and the streak pills rely on this to
            // line up with their days.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickableThrottle(
                        enabled = isClickEnabled,
                        onClick = onClick
                    )
            ) {
                StreakCalendarDay(
                    info = day,
                    showLabel = true,
                    colors = dayColors,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
            }
        }
    }
}
