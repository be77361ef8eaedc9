package tech.torravel.walkfit.domain.widgets.interactors.streak

/**
 * This interface declares no members, so it offers nothing to call.
 */
interface EnqueueRefreshStreakWidgetInteractor
