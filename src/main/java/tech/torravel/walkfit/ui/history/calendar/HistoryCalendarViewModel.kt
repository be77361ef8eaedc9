/*
 * Turns the observed range of activity-history dates into a newest-first list of month starts for
 * the calendar. Each range emission is mapped on the IO dispatcher to one entry per month, from
 * the range's last month back to its first. A null range falls back to the current month alone.
 * The result is a StateFlow started eagerly in viewModelScope, so it holds the current month
 * before any range arrives.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.stable
import tech.torravel.walkfit.data.analytics.WalkAnalyticsTracker
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivitiesDatesByMonthInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesDatesByMonthInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesDatesRangeInteractorImpl

@Stable
@HiltViewModel
internal class HistoryCalendarViewModel @Inject constructor(
    datesByMonthInteractor: GetHistoryActivitiesDatesByMonthInteractorImpl,
    datesRangeInteractor: GetHistoryActivitiesDatesRangeInteractorImpl,
    private val analyticsTracker: WalkAnalyticsTracker,
) : BaseViewModel() {

    private val datesByMonthInteractor: GetHistoryActivitiesDatesByMonthInteractor = datesByMonthInteractor

    /**
     * Recomputed on every read, so the fallback and the initial value use today's month; a 17th
     * becomes the 1st of that month.
     */
    private val firstDayOfCurrentMonth: LocalDate
        inline get() = LocalDate.now().withDayOfMonth(1)

    val calendarState: StateFlow<PersistentList<ImmutableHolder<LocalDate>>> =
        datesRangeInteractor.repository.observeDatesRange()
            .map { dateRange ->
                dateRange?.let {
                    // Months from the last one back to the first one, newest first
                    val monthsList = persistentListOf<ImmutableHolder<LocalDate>>().builder()
                    // Both ends are cut to the first of their month so the loop steps on month
                    // starts. For example, a range from the 20th of January to the 5th of March
                    // yields March, February, January.
                    val firstMonth = it.first.withDayOfMonth(1)
                    var month = it.last.withDayOfMonth(1)
                    // The first month is included. If last falls before first, nothing is added
                    // and the result is an empty list rather than null, so the fallback below does
                    // not apply.
                    while (month.isAfter(firstMonth) || month == firstMonth) {
                        monthsList.add(month.stable())
                        month = month.minusMonths(1L)
                    }
                    monthsList.build()
                }
            }
            .map { state ->
                if (state == null) {
                    // Only a null range reaches this branch; it becomes a single-entry list
                    // holding the current month's first day.
                    return@map persistentListOf(firstDayOfCurrentMonth.stable())
                } else {
                    return@map state
                }
            }
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentListOf(firstDayOfCurrentMonth.stable())
            )
}
