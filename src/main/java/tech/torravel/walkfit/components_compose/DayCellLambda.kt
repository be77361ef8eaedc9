/*
 * Holds one day's date, selection flag, click callback and modifier in an object that Compose can
 * invoke as a composable, and passes all four unchanged to one of two cell composables.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.features.history.ui.calendar.CalendarDay

// kind 0 draws the monthly calendar cell, any other value the history dialog cell
class DayCellLambda(
  private val onDateClick: (ImmutableHolder<*>) -> Unit,
  private val date: ImmutableHolder<*>,
  private val isSelected: Boolean,
  private val modifier: Modifier,
  private val kind: Int
) : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    // kind never changes after construction, so an instance always draws the same cell, and values
    // such as 1 or -1 both reach CalendarDay.
    when (kind) {
      0 -> {
        DayCell(
            onDateClick = onDateClick,
            date = date,
            isSelected = isSelected,
            modifier = modifier
          )
      }
      else -> {
        CalendarDay(
            onDateClick = onDateClick,
            date = date,
            isSelected = isSelected,
            modifier = modifier
          )
      }
    }
  }
}
