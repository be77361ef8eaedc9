/*
 * Supplies the streak widget preview data. The streak data is resolved only for an authorized
 * user; otherwise null is returned.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.streak

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.streak.GetStreakWidgetPreviewDataInteractor
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl

@Bound
class GetStreakWidgetPreviewDataInteractorImpl @Inject constructor(
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val resolveStreakWidgetDataInteractor: ResolveStreakWidgetDataInteractorImpl,
) : GetStreakWidgetPreviewDataInteractor {
    override suspend operator fun invoke(): StreakWidgetData? {
        // The authorization check runs first, so the resolver is never invoked for a user who is
        // not authorized.
        return if (isUserAuthorizedInteractor.isUserAuthorized()) {
            resolveStreakWidgetDataInteractor()
        } else {
            null
        }
    }
}
