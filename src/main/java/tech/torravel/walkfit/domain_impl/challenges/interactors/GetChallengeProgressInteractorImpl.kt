/*
 * Turns a challenge into a live progress stream. The challenge period is first resolved into a
 * start and end date-time anchored at the last attempt's start. The goal kind then picks the
 * source: step goals read a count from the daily-goals interactor using the step target, and
 * workout goals read a count of completed workouts of the goal's types. Each emitted count is
 * paired with the goal's target in a ChallengeProgress, and upstream work runs on the IO
 * dispatcher.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.challenges.interactors.GetChallengeProgressInteractor
import tech.torravel.walkfit.domain_impl.challenges.mappers.mapToSet
import tech.torravel.walkfit.domain_impl.challenges.mappers.toHistoryActivityTypes
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAmountByTypeAndTimeRangeInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsAmountFlowByPeriodInteractorImpl
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.challenges.ChallengePeriod
import tech.torravel.walkfit.models.challenges.ChallengeProgress

@Bound
class GetChallengeProgressInteractorImpl @Inject constructor(
    private val getDailyGoalsAmountFlowByPeriodInteractor: GetDailyGoalsAmountFlowByPeriodInteractorImpl,
    private val getCompletesAmountByTypeAndTimeRangeInteractor: GetCompletesAmountByTypeAndTimeRangeInteractorImpl,
) : GetChallengeProgressInteractor {
    override operator fun invoke(challenge: Challenge): Flow<ChallengeProgress> {
        // The range is computed once, when invoke runs, so every value the returned flow emits is
        // measured against that same window.
        val (startDate, endDate) = challenge.type.period.getPeriodRange(challenge.lastAttempt.startDateTime)
        return when (val goal = challenge.type.goal) {
            is ChallengeGoal.Steps -> {
                // Only calendar dates are passed here, so the time of day from the range is
                // dropped; goal.days becomes the progress target.
                getDailyGoalsAmountFlowByPeriodInteractor
                    .invoke(
                        startDate.toLocalDate(),
                        endDate.toLocalDate(),
                        goal.steps,
                    )
                    .map { ChallengeProgress(it, goal.days) }
            }
            is ChallengeGoal.Workouts -> {
                // The last argument is true only when the challenge period is ChallengePeriod.Row,
                // and the returned count is narrowed with toInt before it is paired with
                // goal.workouts.
                getCompletesAmountByTypeAndTimeRangeInteractor
                    .getCompletesAmount(
                        startDateTime = startDate,
                        endDateTime = endDate,
                        workoutActivityTypes = goal.workoutTypes.mapToSet(),
                        historyActivityTypes = goal.workoutTypes.toHistoryActivityTypes(),
                        challenge.type.period is ChallengePeriod.Row,
                    )
                    .map { ChallengeProgress(it.toInt(), goal.workouts) }
            }
        }
            .flowOn(Dispatchers.IO)
    }
}
