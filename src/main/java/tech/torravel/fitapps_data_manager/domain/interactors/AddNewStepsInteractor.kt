/*
 * Records a block of steps for one source: it estimates distance and active seconds, reconciles
 * that time with the latest stored activity of the same source, computes burned kcal and spreads
 * the result over per-second rows. invoke drives the flow. correctActiveTime sorts the block into
 * one of the TimeResult variants: new, time-adjusted or overlapping. That variant decides whether
 * rows are inserted or merged into stored ones.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import kotlin.math.roundToLong
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.fitapps_core.extention.toZonedDateTimeUtc
import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityEntity
import tech.torravel.fitapps_data_manager.data.model.UserFitnessInfo
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.utils.mutable_date_time.MutableDateTime
import tech.torravel.fitapps_pedometer.mets.METsTable
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils

public class AddNewStepsInteractor(
    private val repository: ActivityRepository,
    private val splitActivityToEntitiesPerSecondInteractor:
        SplitActivityToEntitiesPerSecondInteractor,
) {

    /**
     * Returns the dates from the split result. It returns an empty set when steps are zero, or
     * when an overlapping block comes from a source outside the default sources and App; in that
     * case nothing is written. All work, database calls included, runs on Dispatchers.Default.
     */
    public suspend operator fun invoke(
        source: ActivitySource,
        steps: Int,
        startDate: LocalDateTime,
        userInfo: UserFitnessInfo,
        speedKmH: Double? = null,
        distanceMeters: Double? = null,
        enDate: LocalDateTime? = null,
    ): Set<String> {
        require(steps >= 0) { "Negative steps isn't supported, you should pass positive amount of steps. Steps $steps" }
        if (steps == 0) return setOf()
        return withContext(Dispatchers.Default) {
            val startTimeUTC = startDate.toZonedDateTimeUtc()
            val endTimeUTC = enDate?.toZonedDateTimeUtc()

            // A missing speed, or one below 1 km/h, is ignored. Time then falls back to 4.5 km/h,
            // and calories use a speed derived from distance and the corrected time.
            val userSpeedKmH = if (speedKmH != null && speedKmH >= 1.0) {
                speedKmH
            } else {
                null
            }
            // A missing or non-positive distance is estimated as the height-based step length
            // times steps.
            val distanceMeters = if (distanceMeters != null && distanceMeters > 0) {
                distanceMeters
            } else {
                // Convert automatically.
                require(steps >= 0) {
                    "Can't convert steps to meters. Amount of steps can't be negative. Current steps: $steps"
                }
                if (steps == 0) {
                    0.0
                } else {
                    PedometerComputeUtils.computeStepLength(userInfo.height) * steps
                }
            }
            val speedForActiveTime = userSpeedKmH ?: 4.5
            require(distanceMeters >= 0.0) {
                "Can't convert distance to activity time. Distance can't be negative. Current distance: $distanceMeters"
            }
            require(speedForActiveTime >= 0.0) {
                "Can't convert distance to activity time. User's speed can't be negative. Current speed: $speedForActiveTime km/h"
            }
            // Seconds are meters divided by m/s, where m/s is km/h / 3.6. For example, 700 m at
            // 4.5 km/h is 700 / 1.25 = 560 s. A result of zero becomes 1 s. correctActiveTime
            // returns either this value or a positive interval, so the seconds passed on below are
            // always at least 1.
            val activeTime = (
                if (speedForActiveTime == 0.0 || distanceMeters == 0.0) {
                    0L
                } else {
                    // Speed is converted from km/h to m/s.
                    (distanceMeters / (speedForActiveTime / 3.6f)).roundToLong()
                }
                ).takeIf { it > 0 } ?: 1L // At least 1 second of activity
            val startTimeString = MutableDateTime.fromZonedDateTime(startTimeUTC).getFormattedDateTime()
            val timeResult = correctActiveTime(source, startTimeUTC, startTimeString, activeTime, endTimeUTC)
            // Without a usable speed, average speed is recomputed from distance over the corrected
            // seconds. A shortened or stretched block therefore changes the METs and the kcal.
            val avgSpeedKmH = userSpeedKmH
                ?: PedometerComputeUtils.computeSpeed(distanceMeters, timeResult.value.seconds)
            val activeSeconds = timeResult.value
            val userWeightKg = userInfo.weight
            val userBMRMetsPerMin = userInfo.bmrPerMin
            require(avgSpeedKmH >= 0.0) {
                "Can't compute burned energy. User's speed can't be negative. Current speed: $avgSpeedKmH km/h"
            }
            val kcalBurned = PedometerComputeUtils.computeBurnedEnergy(
                METsTable.computeMets(avgSpeedKmH),
                activeSeconds.seconds,
                userWeightKg,
                userBMRMetsPerMin
            )
            val splitActivityResult = splitActivityToEntitiesPerSecondInteractor.splitActivityToEntities(
                calories = kcalBurned,
                durationSeconds = timeResult.value,
                distance = distanceMeters,
                steps = steps,
                dateTimeUTC = startTimeString,
                source = source
            )
            val entities = splitActivityResult.activityEntities

            // New and ChangedTime blocks are inserted as they are; only UpdateExist reads stored
            // rows back and merges them.
            when (timeResult) {
                is TimeResult.ChangedTime -> {
                    repository.database.activityDao().insertAll(entities)
                }

                is TimeResult.New -> {
                    repository.database.activityDao().insertAll(entities)
                }

                is TimeResult.UpdateExist -> {
                    if (
                        source !in ActivitySource.getDefaultSources() &&
                        source != ActivitySource.App
                    ) {
                        // Other sources currently don't support to change other sources data.
                        return@withContext setOf()
                    }

                    // Loads this source's stored rows between the new rows' first and last
                    // timestamps. minOf and maxOf throw if the splitter returned no rows.
                    val entitiesInDB = repository.database.activityDao().getActivities(
                        setOf(source.name),
                        entities.minOf { it.dateTimeUTC },
                        entities.maxOf { it.dateTimeUTC }
                    )
                    // A row that shares a timestamp with a stored row is written as the sum of
                    // both, so 3 new steps onto 5 stored gives 8. Unmatched rows are written
                    // unchanged.
                    repository.database.activityDao().upsert(
                        entities.map { entity ->
                            val dbEntity = entitiesInDB.firstOrNull {
                                it.dateTimeUTC == entity.dateTimeUTC
                            }
                            if (dbEntity == null) {
                                entity
                            } else {
                                ActivityEntity(
                                    dateTimeUTC = entity.dateTimeUTC,
                                    source = entity.source,
                                    steps = entity.steps + dbEntity.steps,
                                    calories = entity.calories + dbEntity.calories,
                                    distance = entity.distance + dbEntity.distance
                                )
                            }
                        }
                    )
                }
            }

            splitActivityResult.dates
        }
    }

    /**
     * Measures seconds from a reference point to the block start. The reference is the given end
     * date, or else the latest stored time for this source looked up with the start string. With
     * activeSeconds 560: an interval of 0 or less gives UpdateExist(560); 300 overlaps and gives
     * ChangedTime(300); 563 is within 5 s and gives ChangedTime(563); 600 gives New(560). No
     * reference point also gives New.
     */
    private suspend fun correctActiveTime(
        source: ActivitySource,
        startDateTimeUTC: ZonedDateTime,
        startDateTimeUtcString: String,
        activeSeconds: Long,
        endDateTimeUTC: ZonedDateTime?,
    ): TimeResult {
        val lastActivity: Temporal? = endDateTimeUTC ?: repository.database.activityDao().getLastActivityDateTime(
            source.name,
            startDateTimeUtcString
        )?.let { LocalDateTime.parse(it, dateTimeFormatter) }

        return if (lastActivity != null) {
            // Duration.between(a, b) is b minus a, so a positive value means the block starts
            // after the reference point.
            val timeInterval = Duration.between(lastActivity, startDateTimeUTC).seconds

            if (timeInterval <= 0) {
                // No active time will be computed. Only update steps in exist section.
                TimeResult.UpdateExist(activeSeconds)
            } else if (timeInterval < activeSeconds) {
                // Intersection detected. Reduce the active time by the amount of intersection.
                TimeResult.ChangedTime(timeInterval)
            } else if (timeInterval - activeSeconds <= 5) {
                // Neighboring sections. Extend the active time to the interval between sections.
                TimeResult.ChangedTime(timeInterval)
            } else {
                TimeResult.New(activeSeconds)
            }
        } else {
            TimeResult.New(activeSeconds)
        }
    }

    /**
     * value is always the active seconds to use; the variant selects insert or merge in invoke.
     */
    private sealed interface TimeResult {
        @JvmInline
        value class New(
            override val value: Long,
        ) : TimeResult

        @JvmInline
        value class ChangedTime(
            override val value: Long,
        ) : TimeResult

        @JvmInline
        value class UpdateExist(
            override val value: Long,
        ) : TimeResult

        val value: kotlin.Long
    }
}
