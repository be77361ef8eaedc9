/*
 * Stores every argument of a MonthlyCalendar call in an object that Compose can invoke as a
 * composable, so the whole calendar layout can be passed around as a plain function value.
 * Invoking it forwards all eleven values by name and leaves them unchanged.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

/**
 * monthDates is a PersistentList, so the list held here cannot be changed through this reference.
 * The spacings are raw Floats and the background colour is a Long, and both are handed over as
 * given.
 */
class MonthlyCalendarLambda(
    private val monthDates: PersistentList<ImmutableHolder<*>>,
    private val monthDaysDrawer: @Composable (ImmutableHolder<*>, Boolean) -> Unit,
    private val modifier: Modifier,
    private val cellSpacing: Float,
    private val contentPadding: PaddingValues,
    private val rowSpacing: Float,
    private val headerPadding: PaddingValues,
    private val weekStart: Int,
    private val shape: Shape,
    private val backgroundColor: Long,
    private val content: @Composable (ImmutableHolder<*>) -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    MonthlyCalendar(
          monthDates = monthDates,
          monthDaysDrawer = monthDaysDrawer,
          modifier = modifier,
          cellSpacing = cellSpacing,
          contentPadding = contentPadding,
          rowSpacing = rowSpacing,
          headerPadding = headerPadding,
          weekStart = weekStart,
          shape = shape,
          backgroundColor = backgroundColor,
          content = content
        )
  }
}
