/*
 * Builds a day, month and year picker state limited to the range minDate to maxDate, and reports
 * dates the user picks. The year list depends only on the bounds, the month list on the selected
 * year, and the day list on the selected year and month. Changing a higher picker therefore
 * recomputes the lists of the pickers below it. The three selections combine into a derived
 * LocalDate, which a coroutine collects to call onDateChange.
 */
@file:JvmName("DatePickerStateKt")

package tech.torravel.fitapps_compose_foundation.date_picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.Month
import java.time.chrono.IsoChronology
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import tech.torravel.fitapps_compose_foundation.value_picker.rememberValuePickerState

@Composable
fun rememberDatePickerState(
    date: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    onDateChange: (LocalDate) -> Unit,
): DatePickerState {
    // Label shown for each month value in the month picker
    val monthLabel = remember {
        { month: Int -> Month.of(month).getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
    }
    val itemHeight = 56.dp

    // Throws IllegalStateException unless minDate is strictly before maxDate, so equal dates are
    // rejected too.
    check(minDate < maxDate) { "minDate should be less that maxDate" }
    val yearRange = remember(minDate, maxDate) {
        (minDate.year..maxDate.year).toList()
    }
    val yearPickerState = rememberValuePickerState(
        values = yearRange,
        initialValue = date.year,
        visibleItemsCount = 2,
        itemHeight = itemHeight
    )
    val selectedYear: Int? = yearPickerState.selectedValue
    // Only the boundary years are trimmed: with bounds 2020-03-15 and 2022-08-10, 2020 gives
    // months 3..12, 2022 gives 1..8, and 2021 or a null year gives 1..12.
    val monthRange = remember(selectedYear, minDate, maxDate) {
        val month0 = if (selectedYear == minDate.year) {
            minDate.monthValue
        } else {
            1
        }
        val month1 = if (selectedYear == maxDate.year) {
            maxDate.monthValue
        } else {
            12
        }
        (month0..month1).toList()
    }
    val monthPickerState = rememberValuePickerState(
        monthRange,
        labelFormatter = monthLabel,
        initialValue = date.monthValue.coerceIn(monthRange.first(), monthRange.last()),
        visibleItemsCount = 2,
        itemHeight = itemHeight
    )
    val selectedMonth: Int? = monthPickerState.selectedValue
    // The first day is trimmed only when both the month and the year match minDate, and the last
    // day likewise for maxDate. Otherwise the last day is the month's real length, so February
    // 2024 gives 1..29 and March 2020 with minDate 2020-03-15 gives 15..31.
    val dayRange = remember(selectedMonth, selectedYear, minDate, maxDate) {
        val selectedMonthAsEnum = selectedMonth?.let { Month.of(it) }
        val day0 = if (selectedMonthAsEnum == minDate.month && selectedYear == minDate.year) {
            minDate.dayOfMonth
        } else {
            1
        }
        val day1 = if (selectedMonthAsEnum == maxDate.month && selectedYear == maxDate.year) {
            maxDate.dayOfMonth
        } else {
            val leapYear = selectedYear?.let { IsoChronology.INSTANCE.isLeapYear(it.toLong()) } ?: false
            selectedMonthAsEnum
                ?.length(leapYear)
                ?: maxDate.dayOfMonth
        }
        (day0..day1).toList()
    }
    val dayPickerState = rememberValuePickerState(
        values = dayRange,
        initialValue = date.dayOfMonth.coerceIn(dayRange.first(), dayRange.last()),
        visibleItemsCount = 2,
        itemHeight = itemHeight
    )

    // Recomputes only when one of the three selected values changes, and gives null until all
    // three are set.
    val selectedDateState = remember(dayPickerState, monthPickerState, yearPickerState) {
        derivedStateOf {
            val year = yearPickerState.selectedValue
            val month = monthPickerState.selectedValue
            val day = dayPickerState.selectedValue
            if (year != null && month != null && day != null) {
                LocalDate.of(year, month, day)
            } else {
                null
            }
        }
    }

    // Lets the running collector call the newest callback without restarting the effect.
    val onDateChangeState = rememberUpdatedState(onDateChange)

    val oldDateState = rememberUpdatedState(date)

    // Keyed on the remembered derived state, so collection restarts only when a picker state
    // instance changes.
    LaunchedEffect(selectedDateState) {
        snapshotFlow { selectedDateState.value }
            .distinctUntilChanged()
            .filterNotNull()
            .filter { it != oldDateState.value }
            .collect { onDateChangeState.value(it) }
    }


    // Returns the same wrapper instance for as long as the three picker states stay the same.
    return remember(dayPickerState, monthPickerState, yearPickerState) {
        DatePickerState(
            dayPickerState = dayPickerState,
            monthPickerState = monthPickerState,
            yearPickerState = yearPickerState
        )
    }
}
