/*
 * Builds the state for a streaks details screen by joining several domain flows into one data
 * event, then turning that event into a fixed list of three screen items. Creating the view model
 * sends the set-up event, whose handler combines the current and best streak lengths, streak award
 * states, the oldest daily goal date, today's date and this week's rest-day count. Each combined
 * emission becomes a data event whose handler replaces the whole state. Click events log analytics
 * and send one-off effects. The current streak length is held in a shared state flow that both the
 * set-up join and the share action read.
 */
package tech.torravel.walkfit.features.achievements.ui.details.streaks

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.setValue
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.endOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.isOnOrAfter
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain_impl.awards.interactors.GetAwardStatesByCategoryFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetOldestDailyGoalDateFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetBestStreakDurationFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetCurrentStreakDurationInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetMonthlyProgressInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetRestDaysAmountInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetWasStreaksScreenOpenedInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsEffect
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.StreaksDetailsState
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.MonthDataItem
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardState
import tech.torravel.walkfit.models.awards.AwardType

@Stable
@HiltViewModel
internal class StreaksDetailsViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    getCurrentStreakDurationInteractor: GetCurrentStreakDurationInteractorImpl,
    private val getAwardStatesByCategoryFlowInteractor: GetAwardStatesByCategoryFlowInteractorImpl,
    private val getBestStreakDurationFlowInteractor: GetBestStreakDurationFlowInteractorImpl,
    private val getWasStreaksScreenOpenedInteractor: GetWasStreaksScreenOpenedInteractorImpl,
    private val getMonthlyProgressInteractor: GetMonthlyProgressInteractorImpl,
    private val getOldestDailyGoalDateFlowInteractor: GetOldestDailyGoalDateFlowInteractorImpl,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getRestDaysAmountInteractor: GetRestDaysAmountInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<StreaksDetailsState, StreaksDetailsEvent, StreaksDetailsEffect>(
    dispatcher = dispatcher,
    initialState = StreaksDetailsState.Initial
) {
    /**
     * Starts collecting as soon as the view model exists and begins as null, so readers must skip
     * the null before a real length arrives.
     */
    private val currentStreakDuration: StateFlow<Int?> = getCurrentStreakDurationInteractor
        .observeCurrentStreakDuration()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    init {
        // Starts the data pipeline at creation, so the screen never has to ask for it.
        sendEvent(StreaksDetailsEvent.SetUp)
    }

    /**
     * Runs once for each event and either changes state, sends an effect or starts work in the
     * modification scope.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            StreaksDetailsEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("streaks__screen__load")
                launch {
                    // Stores that the streaks screen has been opened; the write runs in a
                    // coroutine because setValue suspends.
                    getWasStreaksScreenOpenedInteractor().setValue(true)
                }
            }

            StreaksDetailsEvent.SetUp -> {
                // Each new date switches to the rest-day flow for that date's week and cancels the
                // previous week's flow, so a change of week moves the count to the new week.
                val restDaysAmountFlow = currentLocalDateProvider.dateFlow.flatMapLatest {
                    val weekStartDay = it.startOfWeekInDefaultLocale()
                    val weekEndDay = it.endOfWeekInDefaultLocale()

                    getRestDaysAmountInteractor(weekStartDay, weekEndDay)
                }
                // The combine lambda gets the six latest values as one untyped array, so each
                // index below must match the order of the flows listed here. Nothing is emitted
                // until every flow has emitted at least once, and the null filter holds back
                // output until a real streak length exists.
                collectFlow(
                    flow = combine(
                        currentStreakDuration.filterNotNull(),
                        getBestStreakDurationFlowInteractor(),
                        getAwardStatesByCategoryFlowInteractor(AwardCategory.STREAKS),
                        getOldestDailyGoalDateFlowInteractor.getOldestDailyGoalDateFlow(),
                        currentLocalDateProvider.dateFlow,
                        restDaysAmountFlow,
                    ) { data ->
                        val streakDuration = data[0] as Int
                        val bestStreakDuration = data[1] as Int
                        val awardStates = data[2] as PersistentList<AwardState>
                        // A safe cast, so a missing oldest goal date becomes null and the month
                        // range below falls back to today's month.
                        val oldestDailyGoalDate = data[3] as? LocalDate
                        val today = data[4] as LocalDate
                        // May be null, and then the history item gets no rest-day info.
                        val restDaysAmount = data[5] as Int?

                        var startOfMonth: LocalDate = (oldestDailyGoalDate ?: today).withDayOfMonth(1)
                        // Both bounds are moved to the first of their month, so the comparison
                        // below counts whole months whatever the day is.
                        var endOfMonth: LocalDate = today.withDayOfMonth(1)

                        // First days of every month, from the current one back to the oldest goal's month
                        val monthlyProgressStartDays: MutableList<LocalDate> = mutableListOf()
                        // Walks back from the current month. For example, if the oldest goal falls
                        // two months before today's month, the list holds this month, last month
                        // and the one before. If the oldest goal falls after today's month, the
                        // list is empty.
                        while (endOfMonth.isOnOrAfter(startOfMonth)) {
                            monthlyProgressStartDays.add(endOfMonth)
                            endOfMonth = endOfMonth.minusMonths(1)
                        }
                        // Goes back through the event queue, so the state is only built in the
                        // data-updated handler.
                        StreaksDetailsEvent.DataUpdated(
                            currentStreakDuration = streakDuration,
                            bestStreakDuration = bestStreakDuration,
                            awardStates = awardStates,
                            today = today,
                            monthDates = monthlyProgressStartDays.toPersistentList(),
                            currentWeekRestDaysAmount = restDaysAmount
                        )
                    },
                )
            }

            is StreaksDetailsEvent.DataUpdated -> {
                // Each month gets its own progress flow, collected by the calendar while shown. The
                // wins row starts at the last unlocked award.
                changeState {
                    // Replaces the whole state on every update. Each update also builds a new
                    // progress flow for every month, and the wins row starts at index 0 when no
                    // award is activated, because indexOfLast gives -1 then.
                    StreaksDetailsState.Data(
                        persistentListOf(
                            StreaksDetailsItem.CurrentStreak(event.currentStreakDuration, event.bestStreakDuration),
                            StreaksDetailsItem.MyWins(
                                event.awardStates,
                                event.awardStates.indexOfLast { it is AwardState.Activated }.coerceAtLeast(0),
                            ),
                            StreaksDetailsItem.StreaksHistory(
                                event.monthDates.map { MonthDataItem(it, StreakDayInfoItemsFlow(getMonthlyProgressInteractor.monthlyProgressFlow(it))) }
                                    .toPersistentList(),
                                // Rest days left this week out of the two allowed.
                                event.currentWeekRestDaysAmount?.let {
                                    // With 1 rest day used, 1 is available. With 3 used, 2 - 3 =
                                    // -1, which is raised to 0.
                                    StreaksDetailsItem.StreaksHistory.RestDayInfo(available = (2 - it).coerceAtLeast(0))
                                },
                            ),
                        )
                    )
                }
            }

            StreaksDetailsEvent.ShareCurrentAchievementsClick -> {
                analyticsTracker.trackEventWithParams("streaks__share__click")
                launch {
                    // Suspends until the streak state flow holds a non-null length, so sharing
                    // right after launch waits for data. The achieved date comes from the system
                    // clock, not from the date provider.
                    val currentStreakDuration = currentStreakDuration.firstNotNull()
                    sendEffect(
                        effect = StreaksDetailsEffect.ShareCurrentAchievements(
                            duration = currentStreakDuration,
                            achievedDate = LocalDate.now(),
                        )
                    )
                }
            }

            // Only logs and sends navigation, with no change of state.
            StreaksDetailsEvent.SeeAllWinsClick -> {
                analyticsTracker.trackEventWithParams("streaks__see_all__click")
                sendEffect(StreaksDetailsEffect.OpenAllMyWins)
            }

            is StreaksDetailsEvent.AchievementClick -> {
                // Null for award types that are not streak types, and it is sent to analytics as
                // is.
                val duration = (event.state.type as? AwardType.StreakAwardType)?.duration
                val isUnlocked = event.state is AwardState.Activated
                // Locked awards report 0 times achieved.
                val timesAchieved = (event.state as? AwardState.Activated)?.award?.timesAchieved ?: 0

                analyticsTracker.trackEventWithParams(
                    event = "streaks__badge__click",
                    "streaks_award" to duration,
                    "state" to if (isUnlocked) "unlocked" else "locked",
                    "times_achieved" to timesAchieved,
                )

                // An unlocked award opens with the type and last achieved date of its award, while
                // a locked one passes only the type from its state.
                val effect = if (isUnlocked) {
                    val awardState = event.state as AwardState.Activated
                    StreaksDetailsEffect.OpenAchievementsAchievementUnlocked(
                        type = awardState.award.type,
                        date = awardState.award.lastAchievedAt,
                    )
                } else {
                    StreaksDetailsEffect.OpenAchievementsAchievementLocked(
                        type = event.state.type,
                    )
                }
                // Sent after the analytics call, so every click is logged before navigation.
                sendEffect(effect)
            }
        }
    }
}
