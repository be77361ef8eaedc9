/*
 * Produces the day cells for one month grid, using the month and year taken from saved state. Each
 * date from fromDate through the month's last day becomes a MonthDay, paired with its stored event
 * when one exists. The list is rebuilt every time the database query emits.
 */
package tech.torravel.walkfit.ui.calendar.adapter.month

import androidx.lifecycle.SavedStateHandle
import eo.MonthRepository
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ng.normalize
import qp.CalendarEvent
import tech.torravel.fitapps_arch.BaseViewModel
import ts.MonthDay

class MonthViewModel(savedStateHandle: SavedStateHandle, repository: MonthRepository) : BaseViewModel() {

	/**
	 * Construction fails with an error when the month or year argument is missing.
	 */
	private val month = savedStateHandle.get<Int>("month")
		?: error("can't retrieve month from the fragment arguments")
	private val year = savedStateHandle.get<Int>("year")
		?: error("can't retrieve year from the fragment arguments")

	private val fromDate = LocalDate
		.of(year, month, 1)
		.normalize()

	/**
	 * This is the month's last day; for example, February in a leap year ends on the 29th.
	 */
	private val toDate = LocalDate
		.of(year, month, 1)
		.plusMonths(1)
		.minusDays(1)

	/**
	 * The bounds are passed to the query as ISO date strings.
	 */
	val days: Flow<List<MonthDay>> = repository.database.dao()
		.getDaysBetween(fromDate.toString(), toDate.toString())
		.map { entities -> entities.map(::CalendarEvent) }
		.flowOn(Dispatchers.IO)
		.map { daysData ->
			buildList {
				var date = fromDate
				while (!date.isAfter(toDate)) {
					val day = date.dayOfMonth
					// Flags any date that falls outside the requested month.
					val anotherMonth = date.monthValue != month
					// This is a linear search per day; data is null when no event matches the
					// date.
					val data = daysData.find { it.date == date }
					add(MonthDay(date, day, anotherMonth, data))
					date = date.plusDays(1)
				}
			}
		}
		.flowOn(Dispatchers.IO)
}
