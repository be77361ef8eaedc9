/*
 * Accepts StreakWidgetData in a suspending invoke, and null is a permitted argument.
 */
package tech.torravel.walkfit.domain.widgets.interactors.streak

import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData

interface SetStreakWidgetDataInteractor {
    suspend operator fun invoke(data: StreakWidgetData?)
}
