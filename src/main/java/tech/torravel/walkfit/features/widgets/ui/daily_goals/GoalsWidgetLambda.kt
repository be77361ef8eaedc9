package tech.torravel.walkfit.features.widgets.ui.daily_goals

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    val changedBits: Int,
    val lambdaId: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Picks a widget by lambdaId. The changed argument is ignored in favour of the captured flags
     * with bit 0 set.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 selects daily goals; every other id, negatives included, renders calendarStreak.
        when (lambdaId) {
            // data must be non-null and of the type this branch expects, or the cast throws.
            0 -> SizedDailyGoals(
                data as DailyGoalsWidgetData,
                dimension,
                modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            else -> calendarStreak(
                data as StreakWidgetData,
                dimension,
                modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )
        }
    }
}
