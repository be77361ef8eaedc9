/*
 * Supplies a constructor-injected ShowAwardNotificationIfNeedInteractor that holds the award
 * notification helper and the active-activity observer.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.walkfit.domain.awards.interactors.ShowAwardNotificationIfNeedInteractor
import tech.torravel.walkfit.domain_impl.awards.helper.AwardNotificationHelperImpl

/**
 * The class body declares no members. The helper is a public property, while the observer is
 * private.
 */
@Bound
class ShowAwardNotificationIfNeedInteractorImpl @Inject constructor(
    val awardNotificationHelper: AwardNotificationHelperImpl,
    private val activeActivityObserver: ActiveActivityObserver
) : ShowAwardNotificationIfNeedInteractor {
}
