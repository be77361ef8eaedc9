package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.extensions.orEmpty
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

// Only today's date is observed; the goal is passed on once its progress reaches the target, otherwise null.
private suspend fun GetNeedToShowDailyGoalAchievedInteractorImpl.emitNeedToShowDailyGoal(
    collector: FlowCollector<ProgressHistoryDailyGoal?>,
    value: LocalDate
) {
    // LocalDate.now() follows the device clock and zone, so a date held across midnight stops
    // matching.
    val needToShowDailyGoalFlow = if (value == LocalDate.now()) {
        // For example, 10000 of 10000 steps gives 1.0 and the goal is shown, while 8000 gives 0.8
        // and null. A zero stepsGoal yields Infinity, or NaN when steps are also zero.
        repository.getProgressDailyGoalFlow(value).map { goal ->
            goal?.takeIf { it.steps.toFloat() / it.stepsGoal >= 1f }
        }
    } else {
        null
    }

    collector.emitAll(needToShowDailyGoalFlow.orEmpty())
}

// Observes the daily goal of the day the flow is collected on.
internal fun GetNeedToShowDailyGoalAchievedInteractorImpl.needToShowDailyGoalFlow(): Flow<ProgressHistoryDailyGoal?> =
    flow { emitNeedToShowDailyGoal(this, LocalDate.now()) }
