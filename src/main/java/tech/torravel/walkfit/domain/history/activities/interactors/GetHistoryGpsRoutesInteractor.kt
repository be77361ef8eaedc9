/*
 * Given an activity id, emits an outer PersistentList of inner GpsData PersistentLists; since
 * these are persistent, collectors cannot change them in place.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.history.activities.GpsData

interface GetHistoryGpsRoutesInteractor {
    operator fun invoke(activityId: String): Flow<PersistentList<PersistentList<GpsData>>>
}
