/*
 * Holds the three Int picker states, for day, month and year, that together make up one date
 * picker.
 */
package tech.torravel.fitapps_compose_foundation.date_picker

import androidx.compose.runtime.Stable
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerStateImpl

@Stable
class DatePickerState(
    val dayPickerState: ValuePickerStateImpl<Int>,
    val monthPickerState: ValuePickerStateImpl<Int>,
    val yearPickerState: ValuePickerStateImpl<Int>,
)
