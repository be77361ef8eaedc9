/*
 * Builds the list of calendar months to show from the repository's stored date range, and keeps
 * the selected tracker tab in saved state. On creation, loadMonths runs once: it reads the range
 * off the main thread and then publishes one CalendarMonth per month. months stays null until that
 * finishes, and stays null if the range is null.
 */
package tech.torravel.walkfit.ui.calendar

import androidx.lifecycle.SavedStateHandle
import eo.CalendarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import rp.TrackerType
import tech.torravel.fitapps_arch.BaseViewModel
import ss.CalendarMonth

class CalendarViewModel(private val savedStateHandle: SavedStateHandle, private val repository: CalendarRepository) : BaseViewModel() {

	private val monthsState = MutableStateFlow<List<CalendarMonth>?>(null)
	val months = monthsState.asStateFlow()

	/**
	 * Restores the tab saved under SELECTED_TAB and falls back to STEPS when nothing has been
	 * saved.
	 */
	val selectedTab: StateFlow<TrackerType> = savedStateHandle.getStateFlow(SELECTED_TAB, TrackerType.STEPS)

	init {
		launch(isBlocking = true) { loadMonths() }
	}

	private suspend fun loadMonths() {
		val (start, finish) = withContext(Dispatchers.IO) { repository.getDateRange() } ?: return

		val newMonths = mutableListOf<CalendarMonth>()
		var date = start.withDayOfMonth(1)
		// The first day of the month after finish is an exclusive bound, so a range from
		// mid-January to early March yields January, February and March.
		val endDate = finish.plusMonths(1).withDayOfMonth(1)

		while (date.isBefore(endDate)) {
			newMonths.add(CalendarMonth(date.year, date.monthValue))
			date = date.plusMonths(1)
		}

		monthsState.value = newMonths
	}

	companion object {
		private const val SELECTED_TAB = "selected_tab"
	}
}
