package tech.torravel.walkfit.domain.widgets.interactors

/**
 * This interface declares no members, so it offers nothing to call.
 */
interface EnqueueRefreshAllWidgetsInteractor
