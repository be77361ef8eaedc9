/*
 * Parameterless suspending invokable that returns one HistoryInsights value directly rather than
 * through a Flow.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

import tech.torravel.walkfit.models.history.activities.HistoryInsights

interface GetHistoryInsightsInteractor {
    suspend operator fun invoke(): HistoryInsights
}
