/*
 * Loads the weekly report data and handles the screen's events through an MVI loop. On creation
 * the view model sends SetUp, which follows the current date. For each date, SetUp combines the
 * user's units with daily goal summaries for the previous week and the week before, and turns each
 * combination into a DataUpdated event that is reduced into state. ScreenLoaded logs an analytics
 * event and stores the current date as the date the report was last shown, and ScreenDisposed logs
 * the close. GotItClick emits NavigateUp, which the screen turns into navigation.
 */
package tech.torravel.walkfit.features.statistics.ui.weekly_report

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.saveValue
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.endOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.reports.interactors.GetLastWeeklyReportShownDateInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportEffect
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportEvent
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportState

@HiltViewModel
class WeeklyReportViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getSummaryHistoryGoalsInteractor: GetSummaryHistoryGoalsInteractorImpl,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val getLastWeeklyReportShownDateInteractor: GetLastWeeklyReportShownDateInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WeeklyReportState, WeeklyReportEvent, WeeklyReportEffect>(WeeklyReportState.Initial, dispatcher) {

    init {
        // Sending SetUp from init starts loading as soon as the view model exists, without waiting
        // for any event from the screen.
        sendEvent(WeeklyReportEvent.SetUp)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            WeeklyReportEvent.SetUp -> {
                // flatMapLatest cancels the previous week queries whenever the date flow emits, so
                // a date that moves into a new week switches the report to the new pair of weeks.
                collectFlow(
                    currentLocalDateProvider.dateFlow
                        .flatMapLatest { currentDate ->
                            val previousPreviousWeekDate = currentDate.minusWeeks(2)
                            // Both weeks are counted back from the current date, one week and two
                            // weeks earlier. Each is then widened to the start and end of its week
                            // in the default locale.
                            val previousWeekDate = currentDate.minusWeeks(1)
                            // combine emits only after each of the three flows has produced a
                            // value, and then emits again whenever any one of them changes.
                            combine(
                                getUserUnitsFlowInteractor.getUnitsFlow(),
                                getSummaryHistoryGoalsInteractor.getSummaryGoals(
                                    fromDate = previousWeekDate.startOfWeekInDefaultLocale(),
                                    toDate = previousWeekDate.endOfWeekInDefaultLocale(),
                                    period = GetSummaryHistoryGoalsInteractor.SummaryPeriod.Day,
                                ),
                                getSummaryHistoryGoalsInteractor.getSummaryGoals(
                                    fromDate = previousPreviousWeekDate.startOfWeekInDefaultLocale(),
                                    toDate = previousPreviousWeekDate.endOfWeekInDefaultLocale(),
                                    period = GetSummaryHistoryGoalsInteractor.SummaryPeriod.Day,
                                ),
                            ) { units, previousWeekList, previousPreviousWeekList ->
                                WeeklyReportEvent.DataUpdated(units, previousWeekList, previousPreviousWeekList)
                            }
                        }
                )
            }

            is WeeklyReportEvent.DataUpdated -> {
                // The event's reduceState builds the new state from the units and the two weekly
                // lists it carries.
                changeState { event.reduceState() }
            }

            WeeklyReportEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("weekly_report__pop_up__load")
                launchTransaction {
                    // first() takes the date as it is now instead of following later changes.
                    val currentDate = currentLocalDateProvider.dateFlow.first()
                    // The shown date is written directly to the preference held by the
                    // interactor's prefsManager.
                    getLastWeeklyReportShownDateInteractor.prefsManager.lastWeeklyReportShownDatePreference
                        .saveValue(currentDate)
                }
            }

            WeeklyReportEvent.ScreenDisposed -> {
                analyticsTracker.trackEventWithParams("weekly_report__pop_up__close")
            }

            WeeklyReportEvent.GotItClick -> {
                // The screen's LaunchedEffect turns this effect into navigateUp.
                sendEffect(WeeklyReportEffect.NavigateUp)
            }
        }
    }
}
