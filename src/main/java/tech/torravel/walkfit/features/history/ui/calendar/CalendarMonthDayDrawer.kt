/*
 * Gives one stable, single-method way to draw a single calendar day inside a Box, from a date
 * wrapped in an ImmutableHolder.
 */
package tech.torravel.walkfit.features.history.ui.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

/**
 * Declares common way to draw single calendar day
 */
@Stable
public fun interface CalendarMonthDayDrawer {

    @Composable
    public fun drawDay(boxScope: BoxScope, date: ImmutableHolder<LocalDate>)
}
