/*
 * Captures the month navigation state in an object that Compose can invoke as a composable, and
 * forwards that state to MonthNavigation.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.history.ui.calendar.MonthNavigation

class MonthHeaderLambda(
  private val isPreviousEnabled: Boolean,
  private val onPreviousMonthClick: () -> Unit,
  private val isNextEnabled: Boolean,
  private val onNextMonthClick: () -> Unit,
  private val modifier: Modifier,
  private val color: Long
) : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    // Flags and callbacks are renamed to MonthNavigation's parameters: isPreviousEnabled becomes
    // hasPrevious and onPreviousMonthClick becomes onPreviousClicked, and the next-month pair maps
    // the same way.
    MonthNavigation(
          hasPrevious = isPreviousEnabled,
          onPreviousClicked = onPreviousMonthClick,
          hasNext = isNextEnabled,
          onNextClicked = onNextMonthClick,
          modifier = modifier,
        )
  }
}
