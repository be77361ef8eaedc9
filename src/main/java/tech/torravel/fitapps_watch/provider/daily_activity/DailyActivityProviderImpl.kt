/*
 * Turns the watch's running daily step total into increments of steps, calories, distance and
 * active time, and merges them into the day's DailyActivity. A stored StepsSyncData baseline holds
 * the watch total and app total at the last sync, so each call credits only the steps the watch
 * gained beyond what the app already counted. requestNewDailyActivity loads today's activity and
 * gets a Source from sourceProvider. It then runs requestNewSteps, which calls onNewSteps when new
 * steps exist, and folds the result into the stored lastSyncDailyActivity.
 */
package tech.torravel.fitapps_watch.provider.daily_activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_watch.data.model.DailyActivity
import tech.torravel.fitapps_watch.data.model.StepsSyncData
import tech.torravel.fitapps_watch.data.model.WatchUser
import tech.torravel.fitapps_watch.interactors.LastDailyDataSyncPropertyInteractor
import tech.torravel.fitapps_watch.interactors.LastStepsSyncPropertyInteractor
import tech.torravel.fitapps_watch.source.Source
import tech.torravel.fitapps_watch.utils.ComputeUtils
import tech.torravel.fitapps_watch.utils.extensions.currentLocalDateTime

internal class DailyActivityProviderImpl(
    private val sourceProvider: () -> Source,
    lastStepsSyncPropertyInteractor: LastStepsSyncPropertyInteractor,
    lastDailyDataSyncPropertyInteractor: LastDailyDataSyncPropertyInteractor,
) : DailyActivityProvider {

    /**
     * Reads and writes of lastStepsSync and lastSyncDailyActivity go through these
     * interactor-supplied delegates, not through plain fields.
     */
    private val lastStepsSyncProperty = lastStepsSyncPropertyInteractor
        .createDelegate()
    private val lastSyncDailyActivityProperty = lastDailyDataSyncPropertyInteractor
        .createDelegate()

    private var lastStepsSync: StepsSyncData? by lastStepsSyncProperty

    private var lastSyncDailyActivity: DailyActivity? by lastSyncDailyActivityProperty

    /**
     * Returns null both when the source lacks activity scope and when reading the steps fails, so
     * callers cannot tell the two apart.
     */
    override suspend fun syncSteps(date: LocalDate): Int? {
        return withContext(Dispatchers.Default) {
            val source = sourceProvider()
            if (!source.hasActivityScope()) return@withContext null
            requestTotalSteps(source, date)
        }
    }

    /**
     * Result is null when nothing should be credited; several of these null paths still move the
     * baseline forward.
     */
    private suspend fun requestNewSteps(
        source: Source,
        dailyActivityRequest: suspend (LocalDate) -> Int?,
        userProvider: suspend () -> WatchUser?
    ): SyncStepsResult? {
        val currentTime = currentLocalDateTime()
        val currentDate = currentTime.date
        val totalSteps = requestTotalSteps(source, currentDate) ?: return null

        val lastSteps = lastStepsSync
        val dailyActivity = dailyActivityRequest(currentDate)

        // Same-day baseline: for example, baseline watch 1000 and app 800, now watch 1500 and app
        // 900, gives newSteps 500.
        if (lastSteps != null && lastSteps.dateTime.date == currentDate) {
            val newSteps = totalSteps - lastSteps.watchSteps
            when {
                // The watch total did not grow, so the baseline is reset to the current totals and
                // nothing is credited.
                newSteps <= 0 -> {
                    lastStepsSync = StepsSyncData(
                        dateTime = currentTime,
                        appSteps = dailyActivity ?: 0,
                        watchSteps = totalSteps
                    )
                    return null
                }
                // Credits only when the watch grew more than the app did since the baseline; in
                // the example 500 exceeds 100, so 500 is credited and the baseline app total
                // becomes 1300.
                newSteps > (dailyActivity ?: 0) - lastSteps.appSteps -> {
                    val seconds = (currentTime.time.toSecondOfDay() - lastSteps.dateTime.time.toSecondOfDay()).toLong()
                    return onNewSteps(
                        newSteps = newSteps,
                        seconds = seconds,
                        previousSteps = lastSteps.appSteps,
                        currentTime = currentTime,
                        totalSteps = totalSteps,
                        userProvider = userProvider
                    )
                }
                else -> return null
            }
        } else {
            // The baseline is from an earlier day, so today's difference is the watch total minus
            // the app's count for today.
            if (lastSteps != null) {
                // The app already has at least as many steps as the watch, so the baseline is
                // reset without crediting.
                if (totalSteps <= (dailyActivity ?: 0)) {
                    lastStepsSync = StepsSyncData(
                        dateTime = currentTime,
                        appSteps = dailyActivity ?: 0,
                        watchSteps = totalSteps
                    )
                    return null
                }
                return onNewSteps(
                    newSteps = totalSteps - (dailyActivity ?: 0),
                    seconds = currentTime.time.toSecondOfDay().toLong(),
                    previousSteps = dailyActivity ?: 0,
                    currentTime = currentTime,
                    totalSteps = totalSteps,
                    userProvider = userProvider
                )
            } else {
                // With no baseline at all, the previous app total starts at 0.
                if (totalSteps <= (dailyActivity ?: 0)) {
                    lastStepsSync = StepsSyncData(
                        dateTime = currentTime,
                        appSteps = dailyActivity ?: 0,
                        watchSteps = totalSteps
                    )
                    return null
                }
                return onNewSteps(
                    newSteps = totalSteps - (dailyActivity ?: 0 ),
                    seconds = currentTime.time.toSecondOfDay().toLong(),
                    previousSteps = 0,
                    currentTime = currentTime,
                    totalSteps = totalSteps,
                    userProvider = userProvider
                )
            }
        }
    }

    private suspend fun onNewSteps(
        newSteps: Int,
        seconds: Long,
        previousSteps: Int,
        currentTime: LocalDateTime,
        totalSteps: Int,
        userProvider: suspend () -> WatchUser?
    ): SyncStepsResult? {
        // If there is no user, the call returns before the baseline is written, so the same steps
        // can be credited on a later call.
        val user = userProvider() ?: return null

        lastStepsSync = StepsSyncData(
            dateTime = currentTime,
            appSteps = previousSteps + newSteps,
            watchSteps = totalSteps
        )

        // Active time comes from the user's height, the new step count and the seconds value
        // passed in.
        val activeTime = ComputeUtils.calculateDuration(
            stepSizeInInches = user.height,
            speedInKmH = 4.7,
            steps = newSteps,
            maxTime = seconds
        )

        // The per-step factor grows with height: 170 cm gives 170/100/4 + 0.37 = 0.795, so 1000
        // steps yields 795.
        val segmentKm = newSteps * (user.height / 100 / 4 + 0.37)
        // speed = distance/duration, km/h
        val speedKmh = if (activeTime > 0) {
            (segmentKm / activeTime) * 3.6
        } else {
            0.0
        }
        // Calories depend on speed, duration and weight, plus a per-second BMR derived from age,
        // weight and height.
        val segmentCalories = ComputeUtils.calculateCalories(
            speedKmh,
            activeTime,
            user.weight,
            ComputeUtils.calculateBmrPerSecond(
                age = user.age,
                weightInKilograms = user.weight,
                heightInCentimeters = user.height,
            )
        )

        return SyncStepsResult(
            steps = newSteps,
            date = currentTime.date,
            calories = segmentCalories,
            activeTime = activeTime,
            distance = segmentKm
        )
    }

    /**
     * Exceptions are logged and turned into null, so a failing source acts like one with no data.
     */
    private suspend fun requestTotalSteps(
        source: Source,
        date: LocalDate
    ): Int? {
        return try {
            source.getDailySteps(date)
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
            null
        }
    }

    suspend fun requestNewDailyActivity(
        dailyActivityLoader: suspend (LocalDate) -> DailyActivity?,
        userProvider: suspend () -> WatchUser?
    ): DailyActivity? = withContext(Dispatchers.Default) {
        val date = currentLocalDateTime().date
        // Without today's loaded activity there is nothing to merge into, so the call returns null
        // before touching the source.
        val dailyActivity = dailyActivityLoader(date) ?: return@withContext null

        val result = withContext(Dispatchers.Default) {
            val source = sourceProvider()
            if (!source.hasActivityScope()) return@withContext null
            // The loader result is already known, so the step lambda just returns its captured
            // steps for any date.
            requestNewSteps(
                source = source,
                dailyActivityRequest = {
                    return@requestNewSteps dailyActivity.steps
                },
                userProvider = userProvider
            )
        } ?: return@withContext null

        // kotlinx LocalDate.toString gives the ISO form (yyyy-MM-dd), which is compared with the
        // stored activity's date string.
        val dateString = date.toString()
        // On first use the loaded activity seeds the stored one. A stored activity from another
        // day is replaced by zeros here, but that replacement is only persisted at the end.
        val activity = (lastSyncDailyActivity ?: dailyActivity.also { lastSyncDailyActivity = it })
            .let { activity ->
                if (activity.date != dateString) {
                    DailyActivity(
                        date = dateString,
                        steps = 0,
                        calories = 0.0,
                        distance = 0.0,
                        time = 0L,
                    )
                } else activity
            }

        // Adds this sync's increment to the accumulated totals for the day.
        val validActivities = activity.copy(
            steps = activity.steps + result.steps,
            calories = activity.calories + result.calories,
            distance = activity.distance + result.distance,
            time = activity.time + result.activeTime
        )

        // Each field takes the larger of the accumulated value and the loaded value, so the result
        // never falls below what was loaded. For example, 1200 accumulated steps against 1500
        // loaded keeps 1500.
        val resultActivity = dailyActivity.copy(
            steps = if (validActivities.steps > dailyActivity.steps) {
                validActivities.steps
            } else {
                dailyActivity.steps
            },
            time = if (validActivities.time > dailyActivity.time) {
                validActivities.time
            } else {
                dailyActivity.time
            },
            calories = if (validActivities.calories > dailyActivity.calories) {
                validActivities.calories
            } else {
                dailyActivity.calories
            },
            distance = if (validActivities.distance > dailyActivity.distance) {
                validActivities.distance
            } else {
                dailyActivity.distance
            }
        )

        // Stored so the next call accumulates on top of this result rather than the loaded value.
        lastSyncDailyActivity = resultActivity
        resultActivity
    }
}
