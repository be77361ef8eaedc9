/*
 * Returns StreakWidgetData that may be null from a suspending invoke operator.
 */
package tech.torravel.walkfit.domain.widgets.interactors.streak

import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData

interface GetStreakWidgetPreviewDataInteractor {
    suspend operator fun invoke(): StreakWidgetData?
}
