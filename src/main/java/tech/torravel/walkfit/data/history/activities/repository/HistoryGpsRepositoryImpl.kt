/*
 * Stores and reads GPS points for history activities through the injected GPS DAO. insertPoints
 * copies domain points into entities field by field and hands the whole list to the DAO in one
 * call. getGpsPointsFlow goes the other way, turning the DAO's observed rows back into domain
 * points with mapDomain.
 */
package tech.torravel.walkfit.data.history.activities.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsEntity
import tech.torravel.walkfit.domain_impl.history.activities.repository.HistoryGpsRepository
import tech.torravel.walkfit.models.history.activities.HistoryGps

@Bound
class HistoryGpsRepositoryImpl @Inject constructor(
    private val dao: HistoryGpsDao,
) : HistoryGpsRepository {

    override suspend fun insertPoints(list: List<HistoryGps>) {
        val entities: List<HistoryGpsEntity> = list.map { gps ->
            HistoryGpsEntity(
                activityId = gps.activityId,
                routePosition = gps.routePosition,
                gpsPointPosition = gps.gpsPointPosition,
                latitude = gps.latitude,
                longitude = gps.longitude,
                speed = gps.speed,
            )
        }
        // An empty input still reaches insertAll, as an empty list.
        dao.insertAll(entities)
    }

    /** The activity's points, ordered by route and point, emitted again on every change. */
    fun getGpsPointsFlow(activityId: String): Flow<List<HistoryGps>> =
        dao.observeRoutePoints(activityId).mapDomain()
}
