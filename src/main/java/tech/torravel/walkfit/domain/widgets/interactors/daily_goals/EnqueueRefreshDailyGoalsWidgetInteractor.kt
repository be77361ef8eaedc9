package tech.torravel.walkfit.domain.widgets.interactors.daily_goals

/**
 * This interface declares no members, so it offers nothing to call.
 */
interface EnqueueRefreshDailyGoalsWidgetInteractor
