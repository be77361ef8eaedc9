/*
 * Downloads the activity history from the API page by page and stores it in the local activity,
 * detail and GPS tables. loadData starts loadPage, which fetches a page and then either saves it
 * directly if it is the last page, or launches its save and recurses to fetch the next page,
 * starting from the newest createdAtUtc seen. Each page's save is joined before the next page is
 * handled, so at most one launched save overlaps a fetch at any time.
 */
package tech.torravel.walkfit.data.history.activities.data_managers

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityEntity
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryWorkoutDetailEntity
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsEntity
import tech.torravel.walkfit.data.history.activities.models.HistoryDetailApiModelWithActivityId
import tech.torravel.walkfit.data.history.activities.models.HistoryGpsApiModelWithActivityId
import tech.torravel.walkfit.data.history.activities.models.toEntity
import tech.torravel.walkfit.data.history.activities.network.HistoryActivityApiService
import tech.torravel.walkfit.data.history.activities.network.models.HistoryActivityApiModel
import tech.torravel.walkfit.domain_impl.history.activities.data_managers.DownloadHistoryDataManager

@Bound
internal class DownloadHistoryDataManagerImpl @Inject constructor(
    private val historyActivityDao: HistoryActivityDao,
    private val historyDetailDao: HistoryDetailDao,
    private val historyGpsDao: HistoryGpsDao,
    private val apiService: HistoryActivityApiService,

    ) : DownloadHistoryDataManager {

    /**
     * Maps one page of API activities into three entity lists, then writes each list with a single
     * batch call, so a page costs three DAO writes whatever its size.
     */
    private suspend fun saveData(list: List<HistoryActivityApiModel>) {
        val activities: MutableList<HistoryActivityEntity> = mutableListOf()
        val gps: MutableList<HistoryGpsEntity> = mutableListOf()
        val details: MutableList<HistoryWorkoutDetailEntity> = mutableListOf()
        list.forEach { activity ->
            val activityId = activity.clientId
            // Workout info is kept only when trainingPlanId, workoutId and position are all
            // non-null, and a null isTreadmillEnabled then counts as false.
            val workoutInfo = with(activity) {
                if (trainingPlanId == null || workoutId == null || position == null) {
                    null
                } else {
                    HistoryActivityEntity.WorkoutInfo(
                        workoutPosition = position,
                        trainingPlanId = trainingPlanId,
                        workoutId = workoutId,
                        isTreadmillEnabled = isTreadmillEnabled ?: false,
                    )
                }
            }
            // Rows from the server are stored as already synced, and isStepsEstimated keeps its
            // nullable value here, while the detail rows below turn null into false.
            activities += HistoryActivityEntity(
                id = activityId,
                type = activity.type,
                createdAtUTC = activity.createdAtUtc,
                name = activity.name,
                distance = activity.distance,
                calories = activity.calories,
                steps = activity.steps,
                timeMillis = activity.time,
                difficulty = activity.difficulty,
                like = activity.like,
                goalType = activity.goalType,
                goal = activity.goal,
                workout = workoutInfo,
                isSynced = true,
                isStepsEstimated = activity.isEstimatedSteps,
            )
            // A detail's position is its index in the server list, so order is kept as 0, 1, 2 and
            // so on, and a null details list adds no rows.
            activity.details?.forEachIndexed { index, detailApiModel ->
                val detailApiModelWithActivityId = HistoryDetailApiModelWithActivityId(
                    detailApiModel,
                    activityId = activityId,
                    isStepsEstimated = activity.isEstimatedSteps ?: false,
                    position = index,
                )
                details += detailApiModelWithActivityId.toEntity()
            }
            // gpsRoutes is a list of routes, each a list of points, so the point at index 3 of the
            // second route gets routePosition 1 and gpsPointPosition 3.
            activity.gpsRoutes?.forEachIndexed { routePosition, route ->
                route.forEachIndexed { pointPosition, pointApiModel ->
                    val gpsApiModelWithActivityId = HistoryGpsApiModelWithActivityId(
                        pointApiModel,
                        activityId = activityId,
                        routePosition = routePosition,
                        gpsPointPosition = pointPosition,
                    )
                    gps += gpsApiModelWithActivityId.toEntity()
                }
            }
        }

        // The writes happen only after the whole page is mapped: activities first, then details,
        // then GPS points.
        historyActivityDao.saveAll(activities)
        historyDetailDao.insertAll(details)
        historyGpsDao.insertAll(gps)
    }

    override suspend fun loadData(fromDate: String?) {
        // Because of coroutineScope, loadData returns only after every page is fetched and every
        // launched save has finished, and a failure in any of them cancels the rest and is
        // rethrown here.
        coroutineScope { loadPage(fromDate, null) }
    }

    private suspend fun CoroutineScope.loadPage(fromDate: String?, job: Job?) {
        // The page is fetched before waiting for the previous page's save, so network and database
        // work overlap.
        val response = apiService.fetchActivities(fromDate)

        // Joining here keeps saves sequential, because the previous page's save must finish before
        // this page is saved or its save is launched.
        job?.join()
        // A page shorter than meta.perPage ends paging. For example, with a limit of 50, a page of
        // 50 rows triggers another fetch and a page of 30 rows stops.
        val isLastPage =
            response.data.isEmpty() || response.data.size < response.meta.perPage

        if (isLastPage) {
            saveData(response.data)
        } else {
            // The save runs in a child coroutine so the next fetch can start, and its job is
            // passed down to be joined by the next call.
            val j = launch { saveData(response.data) }
            // The next request starts from the largest createdAtUtc in this page, chosen by the
            // values' natural ordering.
            val newFromDate = response.data.maxOf { it.createdAtUtc }
            // The recursion continues inside a nested scope that completes only after all deeper
            // pages and their saves finish.
            coroutineScope { loadPage(newFromDate, j) }
        }
    }
}
