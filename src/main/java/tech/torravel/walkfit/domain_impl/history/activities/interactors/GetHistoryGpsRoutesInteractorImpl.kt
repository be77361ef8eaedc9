/*
 * Groups the stored GPS points of one activity into routes and returns them as nested persistent
 * lists, rebuilt on each repository emission on Dispatchers.Default. Points are bucketed by
 * routePosition, then each bucket is sorted by gpsPointPosition and reduced to a LatLng plus a
 * speed.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import com.google.android.gms.maps.model.LatLng
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.history.activities.repository.HistoryGpsRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryGpsRoutesInteractor
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.HistoryGps

@Bound
class GetHistoryGpsRoutesInteractorImpl @Inject constructor(
    private val repository: HistoryGpsRepositoryImpl
) : GetHistoryGpsRoutesInteractor {
    override operator fun invoke(activityId: String): Flow<PersistentList<PersistentList<GpsData>>> {
        return repository.getGpsPointsFlow(activityId).map { itGpsData ->
            val gpsGroupedData = mutableMapOf<Int?, MutableList<HistoryGps>>()
            // All points with a null routePosition share one bucket. mutableMapOf keeps insertion
            // order, so routes come out in the order their first point appears. For example, route
            // positions 1, 0, 1 give route 1 first, then route 0.
            itGpsData.forEach { gps ->
                gpsGroupedData.getOrPut(gps.routePosition) { mutableListOf() }.add(gps)
            }
            gpsGroupedData.values.map { list ->
                list.sortedBy { it.gpsPointPosition }.map {
                    GpsData(
                        LatLng(it.latitude, it.longitude),
                        it.speed
                    )
                }.toPersistentList()
            }.toPersistentList()
        }.flowOn(Dispatchers.Default)
    }
}
