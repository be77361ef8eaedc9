package tech.torravel.walkfit.domain.widgets.interactors.analytics

/**
 * This interface declares no members, so it offers nothing to call.
 */
interface EnqueueUpdateWidgetUserPropertyInteractor
