/*
 * Produces DailyGoalsWidgetData that may be null from a suspending invoke, so callers must handle
 * a missing value.
 */
package tech.torravel.walkfit.domain.widgets.interactors.daily_goals

import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData

interface GetDailyGoalsWidgetPreviewDataInteractor {
    suspend operator fun invoke(): DailyGoalsWidgetData?
}
