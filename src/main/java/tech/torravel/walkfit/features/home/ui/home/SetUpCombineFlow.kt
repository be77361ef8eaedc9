/*
 * Combines an array of flows into HomeEvent.DataUpdated events by handing them to the kotlinx
 * combineInternal routine; the file-level suppressions make that internal call and the unchecked
 * casts compile. Each combined emission arrives as an array holding the latest value of every flow
 * by index. The transform casts slots 0 to 19 to fixed types and rearranges them into the event
 * constructor's order, so the flows array must have at least twenty flows in exactly that index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.integrations.Integration
import tech.torravel.walkfit.models.other.DayPeriod
import tech.torravel.walkfit.models.user.User

/**
 * The position of each flow in flows fixes its meaning; a flow placed at the wrong index fails
 * with ClassCastException on the first combined emission.
 */
internal class SetUpCombineFlow(
    val flows: Array<Flow<Any>>
) : Flow<HomeEvent.DataUpdated> {
    override suspend fun collect(collector: FlowCollector<HomeEvent.DataUpdated>) {
        // Like combine, this emits nothing until every flow has emitted once. After that, each new
        // value re-emits with the latest values of all the others. The constructor order differs
        // from the index order: index 3 comes before the quote and index 10 after index 4. SelectedDayInfo
        // is split into its quote, date and workout data.
        collector.combineInternal(
                flows = flows,
                arrayFactory = { arrayOfNulls(flows.size) },
                transform = { value: Array<Any> ->
                    val selectedDayInfo: HomeViewModel.SelectedDayInfo = value[2] as HomeViewModel.SelectedDayInfo
                    val user: User = value[0] as User
                    val dailyGoals: List<ProgressHistoryDailyGoal> = value[1] as List<ProgressHistoryDailyGoal>
                    val isPersonalPlanButtonAnimationShown: Boolean = value[3] as Boolean
                    val currentStreakDuration: Int = value[4] as Int
                    val isStreaksScreenOpened: Boolean = value[5] as Boolean
                    val possibleStreakAwardType: AwardType.StreakAwardType? = value[6] as AwardType.StreakAwardType?
                    val isStreaksBadgeAnimationShown: Boolean = value[7] as Boolean
                    val weeklyProgress: List<StreakDayInfo> = value[8] as List<StreakDayInfo>
                    val today: LocalDate = value[9] as LocalDate
                    val bestStreakDuration: Int = value[10] as Int
                    val recommendedChallengeTypes: Set<ChallengeType> = value[11] as Set<ChallengeType>
                    val challengesProgressMap: Map<ChallengeType, ChallengeProgress> = value[12] as Map<ChallengeType, ChallengeProgress>
                    val isOneTimeSyncFinished: Boolean? = value[13] as Boolean?
                    val dayPeriod: DayPeriod = value[14] as DayPeriod
                    val isNeedToShowWidgetsNewBadge: Boolean = value[15] as Boolean
                    val isNeedToShowBatteryOptimizationAlert: Boolean = value[16] as Boolean
                    val isAlertShown: Boolean = value[17] as Boolean
                    val isWearOSAppOutdated: Boolean = value[18] as Boolean
                    val selectedIntegration: Integration? = value[19] as Integration?
                    emit(
                        HomeEvent.DataUpdated(
                            user,
                            dailyGoals,
                            isPersonalPlanButtonAnimationShown,
                            selectedDayInfo.motivationQuote,
                            currentStreakDuration,
                            bestStreakDuration,
                            isStreaksScreenOpened,
                            possibleStreakAwardType,
                            isStreaksBadgeAnimationShown,
                            weeklyProgress,
                            today,
                            recommendedChallengeTypes,
                            challengesProgressMap,
                            isOneTimeSyncFinished,
                            dayPeriod,
                            isNeedToShowWidgetsNewBadge,
                            isNeedToShowBatteryOptimizationAlert,
                            isAlertShown,
                            isWearOSAppOutdated,
                            selectedIntegration,
                            selectedDayInfo.selectedDate,
                            selectedDayInfo.workoutData
                        )
                    )
                }
            )
    }
}
