/*
 * Holds a widget data value, a size and a GlanceModifier, and when invoked in composition passes
 * all three to SizedDailyGoals for id 0, or to calendarStreak for any other id.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import kotlin.jvm.functions.Function2
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.features.widgets.ui.streak.calendarStreak

// ! - composable lambdas
class GoalsWidgetLambda(
    val data: Any?,
    val dimension: Float,
    val modifier: GlanceModifier,
    val lambdaId: Int,
) {

    /**
     * Picks a widget by lambdaId.
     */
    @Suppress("CyclomaticComplexMethod")
    @Composable
    operator fun invoke() {
        when (lambdaId) {
            // The data is cast without ?, so a null data value, or the wrong data type for the id,
            // throws before either widget is called.
            0 -> SizedDailyGoals(
                data as DailyGoalsWidgetData,
                dimension,
                modifier,
            )

            else -> calendarStreak(
                data as StreakWidgetData,
                dimension,
                modifier,
            )
        }
    }
}
