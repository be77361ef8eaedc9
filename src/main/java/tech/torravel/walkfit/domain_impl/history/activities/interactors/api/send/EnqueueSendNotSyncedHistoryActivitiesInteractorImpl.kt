/*
 * Gives the enqueue interface an empty implementation, and @Bound lets Hilt inject it wherever
 * that interface is requested.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.activities.interactors.api.send.EnqueueSendNotSyncedHistoryActivitiesInteractor

@Bound
class EnqueueSendNotSyncedHistoryActivitiesInteractorImpl @Inject constructor() :
    EnqueueSendNotSyncedHistoryActivitiesInteractor
