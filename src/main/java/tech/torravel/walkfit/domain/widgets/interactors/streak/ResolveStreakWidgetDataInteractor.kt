/*
 * Returns StreakWidgetData that may be null through a suspending invoke operator.
 */
package tech.torravel.walkfit.domain.widgets.interactors.streak

import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData

interface ResolveStreakWidgetDataInteractor {
    suspend operator fun invoke(): StreakWidgetData?
}
