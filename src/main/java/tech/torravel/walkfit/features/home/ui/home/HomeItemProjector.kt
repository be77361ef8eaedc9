/*
 * Bundles many small single-argument lambdas used by the home screen into one class, where kind
 * selects the behaviour. The behaviours are reading fields of today's workout items, type-checked
 * callbacks that return Unit, number-to-text formatters and drawing blocks. Each branch casts its
 * argument, so passing the wrong type for a kind throws ClassCastException. Kinds 26 to 28
 * register a draw-behind block on a cache scope, and kind 27 reuses this class with kind 29 for
 * its gradient background.
 */
package tech.torravel.walkfit.features.home.ui.home

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.core.property.TimeProperty
import tech.torravel.walkfit.features.home.ui.home.components.modifiers.SwitchingLambda
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

// Shared single-argument lambdas of the home screen (item field selectors, no-op callbacks, formatters, draw blocks), chosen by [kind].
class HomeItemProjector(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (kind) {
            // Kind 0 passes false as the loading flag to withLoading together with the cast error
            // item.
            0 -> HomeScreenItem.TodayWorkout.Error.withLoading(value as HomeScreenItem.TodayWorkout.Error, false)
            1 -> {
                // Kinds 1, 2 and 14 to 20 only check the argument's type and then return Unit,
                // acting as callbacks that take no further action.
                value as StreakDayInfoItem
                Unit
            }
            2 -> {
                value as StreakDayInfoItem
                Unit
            }
            // Several kinds read the same field (3 and 4, 6 and 13, 8 and 12, 9 and 11), so
            // different kinds can return identical values for the same item.
            3 -> (value as HomeScreenItem.TodayWorkout.Error).type
            4 -> (value as HomeScreenItem.TodayWorkout.Error).type
            5 -> (value as HomeScreenItem.TodayWorkout.Error).isLoading
            6 -> (value as HomeScreenItem.TodayWorkout.Data).state
            7 -> (value as HomeScreenItem.TodayWorkout.Data).imageRes
            8 -> (value as HomeScreenItem.TodayWorkout.Data).duration
            9 -> (value as HomeScreenItem.TodayWorkout.Data).name
            10 -> (value as HomeScreenItem.TodayWorkout.Data).progressIncrease
            11 -> (value as HomeScreenItem.TodayWorkout.Data).name
            12 -> (value as HomeScreenItem.TodayWorkout.Data).duration
            13 -> (value as HomeScreenItem.TodayWorkout.Data).state
            14 -> {
                value as HomeScreenItem.DailyGoalProgressPager.DailyGoalItem
                Unit
            }
            15 -> {
                value as HomeScreenItem.DailyGoalProgressPager.DailyGoalItem
                Unit
            }
            16 -> {
                value as DailyGoalBadgeState
                Unit
            }
            17 -> {
                value as DailyGoalBadgeState
                Unit
            }
            18 -> {
                value as DailyGoalBadgeState
                Unit
            }
            19 -> {
                value as DailyGoalBadgeState
                Unit
            }
            20 -> {
                value as DailyGoalBadgeState
                Unit
            }
            21 -> (value as Int).toString()
            22 -> (value as Int).toString()
            // Converts the minutes into a Duration and back, so an input of 45 becomes 45L before
            // formatting; kinds 23 and 24 behave the same.
            23 -> TimeProperty.formatMinutes((value as Int).toDuration(DurationUnit.MINUTES).inWholeMinutes)
            24 -> TimeProperty.formatMinutes((value as Int).toDuration(DurationUnit.MINUTES).inWholeMinutes)
            25 -> {
                val scope = value as DrawScope
                // f is half the width and serves both as each centre coordinate and as part of the
                // radius; with a width of 100 the centre is (50, 50).
                val f = scope.size.width * 0.5f
                val colors = listOf(Color.DarkGray.copy(alpha = 0.1f), Color.Transparent)
                scope.drawCircle(brush = Brush.Companion.g(colors, 0.0f, 0.0f, 14), radius = scope.x1(12) + f, center = Offset(f, f))
                Unit
            }
            26 -> (value as CacheDrawScope).onDrawBehind(SwitchingLambda(0))
            27 -> (value as CacheDrawScope).onDrawBehind(HomeItemProjector(29))
            28 -> (value as CacheDrawScope).onDrawBehind(SwitchingLambda(1))
            else -> {
                // Kind 29 and any unlisted kind fill the whole area with a gradient running from
                // the top-left corner to the bottom-right corner.
                val scope = value as DrawScope
                val a = Offset(0.0f, 0.0f)
                val a1 = Offset(scope.size.width, scope.size.height)
                val colors = listOf(Color(4280550004L), Color(4278190114L))
                scope.drawRect(brush = Brush.Companion.linearGradient(colors, start = a, end = a1))
                Unit
            }
        }
    }
}
