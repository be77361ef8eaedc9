/*
 * Produces a live list of not-completed challenges whose current period covers a given date, with
 * row challenges kept only when every earlier day of the row has been met. Repository lists are
 * first narrowed by date range. Then, only if a row challenge remains, each challenge becomes a
 * flow: row challenges get a completed-day count from the step or workout interactor, and the
 * others pass unchanged. These flows are combined back into one list. A new repository list
 * cancels the previous combination, and the final list is ordered by each challenge's position in
 * the requested types.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.extensions.isOnOrAfter
import tech.torravel.walkfit.core.extensions.isOnOrBefore
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.interactors.GetActiveNotCompletedChallengesInteractor
import tech.torravel.walkfit.domain_impl.challenges.mappers.mapToSet
import tech.torravel.walkfit.domain_impl.challenges.mappers.toHistoryActivityTypes
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetCompletesAmountByTypeAndTimeRangeInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsAmountFlowByPeriodInteractorImpl
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.challenges.ChallengePeriod
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Hilt binds this to its domain interface, while it depends on the concrete repository and the two
 * history interactor implementations.
 */
@Bound
class GetActiveNotCompletedChallengesInteractorImpl @Inject constructor(
    private val repository: ChallengesRepositoryImpl,
    private val getDailyGoalsAmountFlowByPeriodInteractor: GetDailyGoalsAmountFlowByPeriodInteractorImpl,
    private val getCompletesAmountByTypeAndTimeRangeInteractor: GetCompletesAmountByTypeAndTimeRangeInteractorImpl,
) : GetActiveNotCompletedChallengesInteractor {
    /**
     * Emits a new list whenever the repository emits or a row challenge's count changes; types
     * both selects challenges and sets their output order.
     */
    override operator fun invoke(
        types: Set<ChallengeType>,
        date: LocalDate,
    ): Flow<List<Challenge>> {
        // This flowOn moves repository collection onto the Default dispatcher; each later flowOn
        // covers only the operators between it and the previous one.
        return repository
            .getNotCompletedChallengesByType(
                types = types
            )
            .flowOn(Dispatchers.Default)
            .map { challenges ->
                challenges
                    .filter { challenge ->
                        val challengeDateRange =
                            challenge.type.period.getPeriodRange(challenge.lastAttempt.startDateTime)
                        // Keeps a challenge only when date falls within the range computed from
                        // its last attempt's start; both ends are reduced to dates, so time of day
                        // is ignored.
                        date.isOnOrAfter(
                            other = challengeDateRange.first.toLocalDate()
                        ) && date.isOnOrBefore(
                            other = challengeDateRange.second.toLocalDate()
                        )
                    }
            }
            .flatMapLatest { filteredChallenges ->
                //Skipping the row check if there is no challenge with row
                if (filteredChallenges.none { it.type.period is ChallengePeriod.Row }) {
                    flowOf(filteredChallenges)
                } else {
                    // Contains filtered challenges with the row and null instead of not filtered challenges
                    val challengesWithRowFilteredFlows =
                        filteredChallenges.map { challenge ->
                            when (val period = challenge.type.period) {
                                is ChallengePeriod.Row -> {
                                    // The goal decides which history source is used to count
                                    // completed days.
                                    val goal = challenge.type.goal
                                    // The row range is anchored at the last attempt's start; its
                                    // first date is the first day that must have been met.
                                    val challengeDateTimeRange = period
                                        .getPeriodRange(
                                            challenge.lastAttempt.startDateTime
                                        )
                                    val challengeStartDate =
                                        challengeDateTimeRange
                                            .first
                                            .toLocalDate()
                                    //Check is current challenge should be completed
                                    if (date.isAfter(challengeStartDate)) {
                                        // Both branches yield an Int count covering the start
                                        // through the day before date, so the current, unfinished
                                        // day is never required.
                                        when (goal) {
                                            is ChallengeGoal.Steps -> {
                                                //Steps challenge implementation
                                                getDailyGoalsAmountFlowByPeriodInteractor
                                                    .invoke(
                                                        challengeStartDate,
                                                        //day before the given date
                                                        date.minusDays(1),
                                                        goal.steps
                                                    )
                                            }

                                            is ChallengeGoal.Workouts -> {
                                                //Workouts challenge implementation
                                                getCompletesAmountByTypeAndTimeRangeInteractor
                                                    .getCompletesAmount(
                                                        startDateTime = challengeDateTimeRange.first,
                                                        endDateTime = date
                                                            .minusDays(1)
                                                            .atTime(LocalTime.MAX),
                                                        workoutActivityTypes = goal
                                                            .workoutTypes
                                                            .mapToSet(),
                                                        historyActivityTypes = goal
                                                            .workoutTypes
                                                            .toHistoryActivityTypes(),
                                                        true
                                                    )
                                                    .map { it.toInt() }
                                            }
                                        }
                                            .map { completedAmount ->
                                                val totalDaysAmount =
                                                    ChronoUnit.DAYS
                                                        .between(
                                                            challengeStartDate,
                                                            date.minusDays(1)
                                                        )
                                                        .toInt() + 1
                                                // totalDaysAmount counts the days from the start
                                                // through the day before date, inclusive. If date is
                                                // three days after the start, DAYS.between gives 2
                                                // and adding 1 gives 3, so the challenge stays only
                                                // when the count is exactly 3. Any other count maps
                                                // to null and drops it.
                                                if (totalDaysAmount == completedAmount) {
                                                    challenge
                                                } else {
                                                    null
                                                }
                                            }
                                    } else {
                                        // On or before the start day there are no past days to
                                        // check, so the challenge passes through unchanged.
                                        flowOf(challenge)
                                    }
                                }

                                else -> {
                                    // Non-row challenges are wrapped in single-value flows so
                                    // every element can go through the same combine.
                                    flowOf(challenge)
                                }
                            }
                        }
                    // combine emits only after each flow has emitted once, then again on any
                    // change. The list is never empty here because at least one row challenge
                    // exists, and the nulls left by failed row checks are dropped.
                    combine(
                        flows = challengesWithRowFilteredFlows
                    ) { challengesWithNotFilteredAsNull ->
                        challengesWithNotFilteredAsNull
                            .filterNotNull()
                    }
                }
            }
            .flowOn(Dispatchers.Default)
            .map { challenges ->
                challenges.sortedBy { challenge ->
                    types.indexOf(
                        element = challenge.type
                    )
                }
            }
            .flowOn(Dispatchers.Default)
    }
}
