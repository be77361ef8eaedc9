/*
 * Suspending call that returns WebUserAnalytics, and callers must handle a null result.
 */
package tech.torravel.walkfit.domain.tools.interactors

import tech.torravel.walkfit.models.other.WebUserAnalytics

interface GetWebUserAnalyticsInteractor {
    suspend operator fun invoke(): WebUserAnalytics?
}
