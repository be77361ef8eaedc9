/*
 * Turns the saved awards of one category into an ordered list of display states (activated, in
 * progress or inactive), and recomputes the list whenever the saved awards or a live metric
 * changes. invoke loads the category's awards and keys them by type, then picks one of four
 * builders. Each builder combines that award map with one metric flow: current streak duration,
 * today's daily goal, workout count, or today's challenge progress. For streak, step and workout
 * tiers, the first unsaved tier after a run of activated tiers is shown in progress, and the
 * unsaved tiers after it are inactive.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.GetAwardStatesByCategoryFlowInteractor
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveChallengesProgressMapInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityAmountInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetCurrentStreakDurationInteractorImpl
import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardState
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Bound
class GetAwardStatesByCategoryFlowInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getCurrentStreakDurationInteractor: GetCurrentStreakDurationInteractorImpl,
    private val getProgressDailyGoalFlowInteractor: GetProgressDailyGoalFlowInteractorImpl,
    private val getHistoryActivityAmountInteractor: GetHistoryActivityAmountInteractorImpl,
    private val getTodayActiveChallengesProgressMapInteractor: GetTodayActiveChallengesProgressMapInteractorImpl
) : GetAwardStatesByCategoryFlowInteractor {

    /**
     * The returned flow emits nothing until both of a builder's combined sources have emitted
     * once, and after that it emits again on every emission from either source.
     */
    override operator fun invoke(category: AwardCategory): Flow<PersistentList<AwardState>> {
        // associateBy keeps the last award when two saved awards share a type, so each type maps
        // to one award.
        val awardsFlow = repository
            .getAwardsByCategoryFlow(category)
            .map { awards -> awards.associateBy { it.type } }

        // The when is exhaustive over AwardCategory, so a new category will not compile without a
        // builder here; flowOn moves the mapping and combining above it onto Dispatchers.Default.
        return when (category) {
            AwardCategory.STREAKS -> awardsFlow.toStreaksStates()
            AwardCategory.STEPS -> awardsFlow.toStepsStates()
            AwardCategory.WORKOUTS -> awardsFlow.toWorkoutsStates()
            AwardCategory.CHALLENGES -> awardsFlow.toChallengesStates()
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Tiers are sorted by ascending duration and folded into a persistent list, so
     * acc.lastOrNull() is always the state of the next shorter tier.
     */
    private fun Flow<Map<AwardType, Award>>.toStreaksStates(): Flow<PersistentList<AwardState>> {
        return combine(this, getCurrentStreakDurationInteractor.observeCurrentStreakDuration()) { awardMap, duration ->
            AwardType.StreakAwardType.entries
                .sortedBy { it.duration }
                .fold(persistentListOf<AwardState>()) { acc, award ->
                    val prevAwardState = acc.lastOrNull()
                    val savedAward = awardMap[award]
                    val state = when {
                        // A null previous state means this is the first tier. Example: tiers of 3,
                        // 7 and 30 with only 3 saved and duration 5 give 3 Activated, 7 InProgress
                        // at 5/7 ≈ 0.71, and 30 Inactive, because its predecessor is not
                        // Activated.
                        savedAward == null && (prevAwardState is AwardState.Activated || prevAwardState == null) -> AwardState
                            .InProgress(
                                progress = (duration.toFloat() / award.duration).coerceIn(0f, 1f),
                                type = award
                            )

                        // A saved award is Activated wherever it sits, so an activated tier can
                        // follow an inactive one if awards were saved out of order.
                        savedAward != null -> AwardState.Activated(savedAward)
                        else -> AwardState.Inactive(type = award)
                    }

                    // add returns a new persistent list rather than mutating acc, and fold threads
                    // that new list into the next step.
                    acc.add(state)
                }
        }
    }

    private fun Flow<Map<AwardType, Award>>.toStepsStates(): Flow<PersistentList<AwardState>> {
        // flatMapLatest cancels the goal flow for the previous date when the date changes, so only
        // the current day's goal feeds the states. filterNotNull suppresses emission until that
        // day has a goal record.
        val goalFlow = currentLocalDateProvider
            .dateFlow
            .flatMapLatest { date -> getProgressDailyGoalFlowInteractor.flow(date) }
            .filterNotNull()

        return combine(this, goalFlow) { awardMap, goal ->
            buildStepsAwardStateItems(
                goal = goal,
                awardMap = awardMap
            )
        }
    }

    /**
     * Builds two independent ladders and concatenates them, step-amount tiers first and
     * goal-percentage tiers after. Each ladder starts with a null previous state, so its first
     * unsaved tier can be in progress whatever the other ladder holds.
     */
    private fun buildStepsAwardStateItems(
        goal: ProgressHistoryDailyGoal,
        awardMap: Map<AwardType, Award>
    ): PersistentList<AwardState> {
        val thousandStepAwards = AwardType.StepsAwardType.Amount.entries
            .sortedBy { it.stepsThousands }
            .fold(persistentListOf<AwardState>()) { acc, award ->
                val prevAwardState = acc.lastOrNull()
                val savedAward = awardMap[award]
                val state = when {
                    // Example: 4500 steps against a 5000-step tier gives 0.9, and any count at or
                    // above the tier's amount is clamped to 1.
                    savedAward == null && (prevAwardState is AwardState.Activated || prevAwardState == null) -> AwardState
                        .InProgress(
                            progress = (goal.steps.toFloat() / award.stepsAmount).coerceIn(0f, 1f),
                            type = award
                        )

                    savedAward != null -> AwardState.Activated(savedAward)
                    else -> AwardState.Inactive(type = award)
                }

                acc.add(state)
            }

        val percentStepAwards = AwardType.StepsAwardType.Goal.entries
            .sortedBy { it.goalPercentage }
            .fold(persistentListOf<AwardState>()) { acc, award ->
                val prevAwardState = acc.lastOrNull()
                val savedAward = awardMap[award]
                val state = when {
                    // Unlike the amount ladder, a goal tier is in progress only while steps
                    // strictly exceed the day's step goal; otherwise even the first unsaved tier
                    // is Inactive. Example: scaleFactor 1.5, goal 8000 and 10000 steps give 10000
                    // / 12000 ≈ 0.83.
                    savedAward == null &&
                            (prevAwardState is AwardState.Activated || prevAwardState == null) &&
                            goal.steps > goal.stepsGoal -> AwardState.InProgress(
                        progress = (goal.steps / (award.scaleFactor * goal.stepsGoal)).coerceIn(0f, 1f),
                        type = award
                    )

                    savedAward != null -> AwardState.Activated(savedAward)
                    else -> AwardState.Inactive(type = award)
                }

                acc.add(state)
            }

        // addAll returns a new persistent list with the percentage tiers after the amount tiers.
        return thousandStepAwards.addAll(percentStepAwards)
    }

    private fun Flow<Map<AwardType, Award>>.toWorkoutsStates(): Flow<PersistentList<AwardState>> {
        // Uses the same ladder rule as streaks, with tiers sorted by ascending completesAmount and
        // progress measured as the workout count over each tier's amount.
        return combine(this, getHistoryActivityAmountInteractor.getActivityAmountFlow()) { awardMap, workoutsAmount ->
            AwardType.WorkoutAwardType.entries
                .sortedBy { it.completesAmount }
                .fold(persistentListOf<AwardState>()) { acc, award ->
                    val savedAward = awardMap[award]
                    // Reading prevAwardState after savedAward changes nothing, because both are
                    // read before the state is chosen.
                    val prevAwardState = acc.lastOrNull()

                    val state = when {
                        savedAward == null && (prevAwardState is AwardState.Activated || prevAwardState == null) -> AwardState
                            .InProgress(
                                progress = (workoutsAmount.toFloat() / award.completesAmount)
                                    .coerceIn(0f, 1f),
                                type = award
                            )

                        savedAward != null -> AwardState.Activated(savedAward)
                        else -> AwardState.Inactive(type = award)
                    }

                    acc.add(state)
                }
        }
    }

    private fun Flow<Map<AwardType, Award>>.toChallengesStates(): Flow<PersistentList<AwardState>> {
        // The interactor is invoked once to obtain its flow; combine then re-runs the builder on
        // each new progress map.
        return combine(this, getTodayActiveChallengesProgressMapInteractor()) { awardMap, progressMap ->
            buildChallengesAwardStateItems(
                progressMap = progressMap,
                awardMap = awardMap
            )
        }
    }

    /**
     * Challenge awards do not form a ladder: each award's state depends only on its own saved
     * award and on whether its matching challenge is active today.
     */
    private fun buildChallengesAwardStateItems(
        progressMap: Map<ChallengeType, ChallengeProgress>,
        awardMap: Map<AwardType, Award>
    ): PersistentList<AwardState> {
        // This order (Additional, Monthly, then Weekly) survives as the tiebreak among awards with
        // the same state, because the later sortedBy is stable.
        val awards = buildList<AwardType.ChallengeAwardType> {
            addAll(AwardType.ChallengeAwardType.Additional.entries)
            addAll(AwardType.ChallengeAwardType.Monthly.entries)
            addAll(AwardType.ChallengeAwardType.Weekly.entries)
        }

        return awards.fold(persistentListOf<AwardState>()) { acc, awardType ->
            val activeChallengeType = when (awardType) {
                AwardType.ChallengeAwardType.Additional.Intro -> ChallengeType.Intro
                AwardType.ChallengeAwardType.Additional.TwentyEightDay -> ChallengeType.TwentyEightDay
                AwardType.ChallengeAwardType.Additional.NewYear -> ChallengeType.Special.NewYear
                AwardType.ChallengeAwardType.Monthly.JANUARY -> ChallengeType.Monthly.JANUARY
                AwardType.ChallengeAwardType.Monthly.FEBRUARY -> ChallengeType.Monthly.FEBRUARY
                AwardType.ChallengeAwardType.Monthly.MARCH -> ChallengeType.Monthly.MARCH
                AwardType.ChallengeAwardType.Monthly.APRIL -> ChallengeType.Monthly.APRIL
                AwardType.ChallengeAwardType.Monthly.MAY -> ChallengeType.Monthly.MAY
                AwardType.ChallengeAwardType.Monthly.JUNE -> ChallengeType.Monthly.JUNE
                AwardType.ChallengeAwardType.Monthly.JULY -> ChallengeType.Monthly.JULY
                AwardType.ChallengeAwardType.Monthly.AUGUST -> ChallengeType.Monthly.AUGUST
                AwardType.ChallengeAwardType.Monthly.SEPTEMBER -> ChallengeType.Monthly.SEPTEMBER
                AwardType.ChallengeAwardType.Monthly.OCTOBER -> ChallengeType.Monthly.OCTOBER
                AwardType.ChallengeAwardType.Monthly.NOVEMBER -> ChallengeType.Monthly.NOVEMBER
                AwardType.ChallengeAwardType.Monthly.DECEMBER -> ChallengeType.Monthly.DECEMBER
                AwardType.ChallengeAwardType.Weekly.Indoor -> ChallengeType.Weekly.Indoor
                AwardType.ChallengeAwardType.Weekly.Outdoor -> ChallengeType.Weekly.Outdoor
            }

            val savedAward = awardMap[awardType]
            val progress = progressMap[activeChallengeType]
            val award = when {
                // An unsaved award is in progress only when its challenge appears in today's
                // progress map. Example: value 3 with goal 10 gives 0.3. Awards whose challenge is
                // absent from the map are Inactive.
                savedAward == null && progress != null -> AwardState.InProgress(
                    progress = (progress.value.toFloat() / progress.goal).coerceIn(0f, 1f),
                    type = awardType
                )

                savedAward != null -> AwardState.Activated(savedAward)
                else -> AwardState.Inactive(type = awardType)
            }
            // The fold builds the unsorted list, and the chained sortedBy returns a plain list
            // that toPersistentList converts back to the declared return type.
            acc.add(award)
        }.sortedBy { award ->
            // Activated first, then in progress, then inactive
            when (award) {
                is AwardState.Activated -> -1
                is AwardState.InProgress -> 0
                is AwardState.Inactive -> 1
            }
        }.toPersistentList()
    }
}
