/*
 * Builds the list of calendar months and reports screen loads to analytics. The range interactor's
 * flow is mapped on Dispatchers.Default into the first day of each month between the oldest and
 * newest activity dates, newest first. The result is held as a StateFlow started eagerly in
 * viewModelScope. Before any range arrives, and whenever the range is null, the list contains only
 * the current month.
 */
package tech.torravel.walkfit.features.history.ui.calendar

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.toImmutableHolder
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.isOnOrAfter
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesDatesByMonthInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesDatesRangeInteractorImpl

@Stable
@HiltViewModel
class HistoryCalendarViewModel @Inject constructor(
    val getHistoryActivitiesDatesByMonthInteractor: GetHistoryActivitiesDatesByMonthInteractorImpl,
    getHistoryActivitiesDatesRangeInteractor: GetHistoryActivitiesDatesRangeInteractorImpl,
    val analyticsTracker: AppAnalyticsTracker,
) : BaseViewModel() {
    val months: StateFlow<PersistentList<ImmutableHolder<LocalDate>>> = getHistoryActivitiesDatesRangeInteractor()
        .flowOn(Dispatchers.Default)
        .map { datesRange ->
            if (datesRange == null) {
                // A null range becomes the current month in the following map.
                null
            } else {
                // First day of every month, from the newest month back to the oldest one
                val dates = persistentListOf<ImmutableHolder<LocalDate>>().builder()
                // Both ends are moved to day 1 so the loop steps whole months. For example, an
                // oldest date on the 20th of one month and a newest date on the 5th of the month
                // two later give three entries, newest first.
                var oldestMonthDate: LocalDate = datesRange.oldestDate.withDayOfMonth(1)
                var newestMonthDate: LocalDate = datesRange.newestDate.withDayOfMonth(1)
                while (newestMonthDate.isOnOrAfter(oldestMonthDate)) {
                    dates.add(newestMonthDate.toImmutableHolder())
                    newestMonthDate = newestMonthDate.minusMonths(1)
                }
                dates.build()
            }
        }
        .map { it ?: persistentListOf(LocalDate.now().withDayOfMonth(1).toImmutableHolder()) }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = persistentListOf(LocalDate.now().withDayOfMonth(1).toImmutableHolder()),
        )

    fun onScreenStarted() {
        analyticsTracker.trackEventWithParams("training_calendar__screen__load")
    }
}
