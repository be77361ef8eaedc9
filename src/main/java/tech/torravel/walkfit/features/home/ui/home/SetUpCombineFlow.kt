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
 * flows must hold at least 20 flows, in the order the casts below read them: index 0 User, 1 daily
 * goal history, 2 SelectedDayInfo, and so on. A wrong order fails at runtime with
 * ClassCastException.
 */
internal class SetUpCombineFlow(
    val flows: Array<Flow<Any>>
) : Flow<HomeEvent.DataUpdated> {
    /**
     * combineInternal is internal to kotlinx.coroutines; the file-level suppressions allow this
     * call.
     */
    override suspend fun collect(collector: FlowCollector<HomeEvent.DataUpdated>) {
        // Like combine, this emits nothing until every flow has emitted once. After that, each new
        // value re-emits with the latest values of all the others. The constructor order differs
        // from the index order: pos3 comes before the quote and pos10 after pos4. SelectedDayInfo
        // is split into its quote, date and workout data.
        collector.combineInternal(
                flows = flows,
                arrayFactory = { arrayOfNulls(flows.size) },
                transform = { value: Array<Any> ->
                    val pos2: HomeViewModel.SelectedDayInfo = value[2] as HomeViewModel.SelectedDayInfo
                    val pos0: User = value[0] as User
                    val pos1: List<ProgressHistoryDailyGoal> = value[1] as List<ProgressHistoryDailyGoal>
                    val pos3: Boolean = value[3] as Boolean
                    val pos4: Int = value[4] as Int
                    val pos5: Boolean = value[5] as Boolean
                    val pos6: AwardType.StreakAwardType? = value[6] as AwardType.StreakAwardType?
                    val pos7: Boolean = value[7] as Boolean
                    val pos8: List<StreakDayInfo> = value[8] as List<StreakDayInfo>
                    val pos9: LocalDate = value[9] as LocalDate
                    val pos10: Int = value[10] as Int
                    val pos11: Set<ChallengeType> = value[11] as Set<ChallengeType>
                    val pos12: Map<ChallengeType, ChallengeProgress> = value[12] as Map<ChallengeType, ChallengeProgress>
                    val pos13: Boolean? = value[13] as Boolean?
                    val pos14: DayPeriod = value[14] as DayPeriod
                    val pos15: Boolean = value[15] as Boolean
                    val pos16: Boolean = value[16] as Boolean
                    val pos17: Boolean = value[17] as Boolean
                    val pos18: Boolean = value[18] as Boolean
                    val pos19: Integration? = value[19] as Integration?
                    emit(
                        HomeEvent.DataUpdated(
                            pos0,
                            pos1,
                            pos3,
                            pos2.motivationQuote,
                            pos4,
                            pos10,
                            pos5,
                            pos6,
                            pos7,
                            pos8,
                            pos9,
                            pos11,
                            pos12,
                            pos13,
                            pos14,
                            pos15,
                            pos16,
                            pos17,
                            pos18,
                            pos19,
                            pos2.selectedDate,
                            pos2.workoutData
                        )
                    )
                }
            )
    }
}
