package tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items

import java.time.LocalDate
import javax.annotation.concurrent.Immutable
import kotlinx.coroutines.flow.Flow

/**
 * Each month's day data is a flow whose element type is left unspecified.
 */
@Immutable
data class MonthDataItem(
    val monthDate: LocalDate,
    val daysInfoFlow: Flow<*>,
)
