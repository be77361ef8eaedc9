/*
 * Supplies StreakWidgetData that may be null from a @Composable getter, which can only be called
 * during composition.
 */
package tech.torravel.walkfit.domain.widgets.interactors.streak

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData

interface GetStreakWidgetDataInteractor {
    @Composable
    fun getData(): StreakWidgetData?
}
