/*
 * Gives the periods to use for a walk: the GPS periods alone when there are no tracker periods,
 * otherwise the tracker's activity periods and the GPS periods combined through
 * PeriodsUtils.mergePeriods.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import java.time.LocalDateTime
import kotlin.Pair
import tech.torravel.walkfit.shared.domain.model.freewalk.FreeWalkTrackerPeriods
import tech.torravel.walkfit.shared.utils.PeriodsUtils

internal fun FreeWalkTrackerPeriods?.mergedPeriods(
    gpsPeriods: List<Pair<LocalDateTime, LocalDateTime>>
): List<Pair<LocalDateTime, LocalDateTime>> {
    return if (this != null) PeriodsUtils.mergePeriods(activityPeriods, gpsPeriods) else gpsPeriods
}
