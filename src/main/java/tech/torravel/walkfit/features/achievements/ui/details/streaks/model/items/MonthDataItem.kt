package tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items

import java.time.LocalDate
import javax.annotation.concurrent.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.components_compose.StreakDayInfoItem

/**
 * Each month's day data is a flow of its day items, collected while the month is shown.
 */
@Immutable
data class MonthDataItem(
    val monthDate: LocalDate,
    val daysInfoFlow: Flow<PersistentList<StreakDayInfoItem>>,
)
