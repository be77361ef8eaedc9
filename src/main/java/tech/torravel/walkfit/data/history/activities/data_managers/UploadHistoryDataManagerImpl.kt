package tech.torravel.walkfit.data.history.activities.data_managers

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityDao
import tech.torravel.walkfit.data.history.activities.db.detail.HistoryDetailDao
import tech.torravel.walkfit.data.history.activities.db.gps.HistoryGpsDao
import tech.torravel.walkfit.data.history.activities.models.HistoryActivityAllEntities
import tech.torravel.walkfit.data.history.activities.network.HistoryActivityApiService
import tech.torravel.walkfit.data.history.activities.network.models.HistoryActivityApiModel
import tech.torravel.walkfit.data.history.activities.network.models.HistoryDetailApiModel
import tech.torravel.walkfit.data.history.activities.network.models.HistoryGpsDataApiModel
import tech.torravel.walkfit.domain_impl.history.activities.data_managers.UploadHistoryDataManager

/**
 * The Bound annotation has Hilt supply this class wherever UploadHistoryDataManager is injected.
 */
@Bound
class UploadHistoryDataManagerImpl @Inject constructor(
    private val historyActivityDao: HistoryActivityDao,
    private val historyDetailDao: HistoryDetailDao,
    private val historyGpsDao: HistoryGpsDao,
    private val apiService: HistoryActivityApiService,
) : UploadHistoryDataManager {

    /**
     * Uploads the given local activities in one batch, then deletes the uploaded rows from the
     * local activity table; as an invoke operator, callers call the instance like a function.
     */
    override suspend operator fun invoke(activityIds: List<String>) {
        // If any per-activity load fails, awaitAll rethrows that failure here, so nothing is
        // uploaded or deleted in that call.
        supervisorScope {
            // One child coroutine per id builds an API model, or null when the id is skipped;
            // filterNotNull then drops the nulls, so duplicate ids each produce their own model.
            val activities = activityIds.map { id ->
                async {
                    // An id with no stored activity is skipped instead of failing the whole batch.
                    val activity = historyActivityDao.getActivityOnce(id)?.activity ?: return@async null
                    // Already synced activities are left out so they are not sent again.
                    if (activity.isSynced) return@async null
                    // Details and GPS points are loaded concurrently
                    val details = async {
                        historyDetailDao.getDetailsByActivityId(id)
                    }
                    val gpsRoutes = async {
                        historyGpsDao.getRoutePoints(id)
                    }
                    // Both loads must finish before the combined model is built.
                    val activityModel = HistoryActivityAllEntities(activity, details.await(), gpsRoutes.await())
                    // Workout info is optional, so every field taken from it may be null in the
                    // request.
                    val workoutInfo = activityModel.activity.workout

                    HistoryActivityApiModel(
                        clientId = activityModel.activity.id,
                        type = activityModel.activity.type,
                        createdAtUtc = activityModel.activity.createdAtUTC,
                        name = activityModel.activity.name,
                        calories = activityModel.activity.calories,
                        steps = activityModel.activity.steps,
                        distance = activityModel.activity.distance,
                        time = activityModel.activity.timeMillis,
                        like = activityModel.activity.like,
                        difficulty = activityModel.activity.difficulty,
                        trainingPlanId = workoutInfo?.trainingPlanId,
                        workoutId = workoutInfo?.workoutId,
                        position = workoutInfo?.workoutPosition,
                        goalType = activityModel.activity.goalType,
                        goal = activityModel.activity.goal,
                        details = activityModel.details.map {
                            HistoryDetailApiModel(
                                exerciseId = it.exerciseId,
                                exerciseName = it.exerciseName,
                                calories = it.calories,
                                steps = it.steps,
                                distance = it.distanceMeters,
                                time = it.timeMillis,
                            )
                        },
                        gpsRoutes = activityModel.gpsRoutes.groupBy { it.routePosition }.values.map { positions ->
                            positions.sortedBy { it.gpsPointPosition }.map {
                                // The groupBy above gives one list per routePosition, in the order
                                // each position first appears, and each list is sorted by
                                // gpsPointPosition; for example points (route 0, point 1), (route
                                // 1, point 0), (route 0, point 0) become [[r0p0, r0p1], [r1p0]].
                                HistoryGpsDataApiModel(
                                    latitude = it.latitude,
                                    longitude = it.longitude,
                                    speed = it.speed,
                                )
                            }
                        },
                        isTreadmillEnabled = workoutInfo?.isTreadmillEnabled,
                        isEstimatedSteps = activityModel.activity.isStepsEstimated,
                    )
                }
            }.awaitAll().filterNotNull()

            // Skips the network call when every id was missing or already synced.
            if (activities.isEmpty()) {
                return@supervisorScope
            }

            // Deletion runs only after this call returns; if it throws, local rows stay for a
            // later attempt.
            apiService.saveActivities(activities)
            // Removes only the activities that were sent, matched by clientId, which holds the
            // local activity id.
            historyActivityDao.deleteByIds(ids = ArrayList(activities.map { it.clientId }))
        }
    }
}
