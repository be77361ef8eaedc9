/*
 * Reconciles a batch of timestamped step splits from one activity source with the splits already
 * stored for that source, all inside one Room transaction. Each incoming split is rounded up to a
 * whole minute and matched to stored splits by its formatted period end. Unchanged matches are
 * left alone. Changed or vanished splits are deleted together with the activities recorded over
 * their minute. New or changed splits are stored and passed, in time order, to
 * AddNewStepsInteractor. The result gives the number of splits added and the set of dates touched.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import androidx.room.withTransaction
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_core.extention.dateTimeFormatter
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_data_manager.data.local.db.DataManagerPersistenceDatabase
import tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period.SourceDailyPeriodSplitEntity
import tech.torravel.fitapps_data_manager.data.model.UserFitnessInfo
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.data.repository.SourceDailyPeriodSplitRepository
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.domain.model.SourceActivitySplit

class AddNewStepsFromDailyPeriodSplitsInteractor(
    private val addNewStepsInteractor: AddNewStepsInteractor,
    private val deleteOutdatedDataInteractor: DeleteOutdatedDataInteractor,
    private val database: DataManagerPersistenceDatabase,
    private val splitsRepository: SourceDailyPeriodSplitRepository,
    private val activityRepository: ActivityRepository,
) {

    /**
     * Runs on the IO dispatcher and returns a Result. It is a suspend function, so callers must be
     * in a coroutine.
     */
    suspend fun addNewStepsFromSplits(
        source: ActivitySource,
        splits: List<SourceActivitySplit>,
        info: UserFitnessInfo
    ) = withContext(Dispatchers.IO) {

        // An empty batch returns early with zero and no dates. This also means the min and max
        // lookups below always find an element.
        if (splits.isEmpty()) return@withContext Result(0, emptySet())

        val periodSplits = splits.map {
            ActivityPeriodSplit(
                it.steps,
                it.timestamp
            )
        }

        // Deletes, inserts and step updates commit together, so a failure part way through leaves
        // the stored splits and activities as they were.
        database.withTransaction {

            val affectedDates = mutableSetOf<LocalDate>()

            // The stored splits are fetched between the calendar dates (not the exact times) of
            // the earliest and latest rounded period ends.
            val earliestSplit = periodSplits.minByOrNull { it.timestamp }
                ?: throw IllegalStateException("Can't find earliest split in the list")

            val latestSplit = periodSplits.maxByOrNull { it.timestamp }
                ?: throw IllegalStateException("Can't find latest split in the list")

            // find existing splits between the min and max dates
            val existingSplitEntities = splitsRepository.getSplitsBetween(
                source.name,
                earliestSplit.periodEndDateStr,
                latestSplit.periodEndDateStr
            )

            // compare the two above and decide what to add and what to remove
            // 1. If the split is absents in the list we found from the repository - add it
            // 2. If the split is present there - check if the steps value is the same.
            //      If yes -> do nothing, if no - add it
            val splitsToDelete = mutableSetOf<SourceDailyPeriodSplitEntity>()
            // Changed splits land in both sets: the stored row is deleted and the new value is
            // inserted.
            val splitsToAdd = mutableSetOf<ActivityPeriodSplit>()

            periodSplits.forEach { split ->

                val similarSplitEntity =
                    existingSplitEntities.find { it.dateTime == split.periodEndStr }

                // A split with no stored match at its minute is new. A match with an equal step
                // count is skipped entirely.
                if (similarSplitEntity == null) {
                    splitsToAdd.add(split)
                } else if (similarSplitEntity.steps != split.steps) {
                    recordSplitChange(splitsToDelete, affectedDates, source, split, similarSplitEntity)
                    splitsToAdd.add(split)
                }
            }

            // A stored split inside the fetched range with no incoming counterpart is treated as
            // withdrawn by the source. Its minute's activities are removed and no replacement is
            // added.
            existingSplitEntities.forEach { splitEntity ->
                val similarNewSplit = periodSplits.find { it.periodEndStr == splitEntity.dateTime }
                if (similarNewSplit == null) {
                    recordSplitChange(splitsToDelete, affectedDates, source, null, splitEntity)
                }
            }

            // delete splits that we don't need anymore
            if (splitsToDelete.isNotEmpty()) {
                splitsRepository.deleteSplits(splitsToDelete)
            }

            // add new splits and steps if we need to
            if (splitsToAdd.isNotEmpty()) {
                // Called only when something will be inserted, before the new rows are written.
                deleteOutdatedDataInteractor.deleteOutdatedData()

                splitsRepository.insertSplits(splitsToAdd.map {
                    SourceDailyPeriodSplitEntity(
                        it.steps, source.name, it.periodEndStr
                    )
                })

                // Sorted by timestamp so AddNewStepsInteractor receives the minutes in ascending
                // order.
                splitsToAdd.sortedBy { it.timestamp }.forEach { split ->
                    affectedDates.add(split.periodEnd.toLocalDate())
                    addNewStepsInteractor.invoke(
                        source = source,
                        steps = split.steps,
                        startDate = split.periodEnd,
                        userInfo = info,
                        enDate = split.periodStart
                    )
                }
            }

            // Dates are turned into LocalDate.toString form (yyyy-MM-dd) and deduplicated by the
            // set.
            return@withTransaction Result(splitsToAdd.size, affectedDates.map { it.toString() }.toSet())
        }
    }

    /**
     * Marks a stored split for deletion, records its date and deletes the activities of that
     * source within its one-minute window. Pass split when it is being replaced, or null when it
     * has vanished.
     */
    private suspend fun recordSplitChange(
        splitsToDelete: MutableSet<SourceDailyPeriodSplitEntity>,
        affectedDates: MutableSet<LocalDate>,
        source: ActivitySource,
        split: ActivityPeriodSplit?,
        splitEntityToDelete: SourceDailyPeriodSplitEntity
    ) {
        splitsToDelete.add(splitEntityToDelete)

        // A replacing split already carries the matching window strings, so they are used
        // directly.
        if (split != null) {
            affectedDates.add(split.periodEnd.toLocalDate())
            activityRepository.deleteActivities(
                source = source.name,
                periodStart = split.periodStartStr,
                periodEnd = split.periodEndStr
            )
        } else {
            // Despite the name, this is the stored period end. The window start is rebuilt from it
            // with the same rule as ActivityPeriodSplit.periodStart. For example, an end of
            // 10:15:00 gives a start of 10:14:01.
            val stepsDateTimeFrom =
                LocalDateTime.parse(splitEntityToDelete.dateTime, dateTimeFormatter)
            affectedDates.add(stepsDateTimeFrom.toLocalDate())
            val actualFrom =
                stepsDateTimeFrom.minusMinutes(1).withSecond(1)
            activityRepository.deleteActivities(
                source = source.name,
                periodStart = actualFrom.toDateTimeString(),
                periodEnd = splitEntityToDelete.dateTime
            )
        }
    }

    data class Result(
        val newSplitsSize: Int,
        val affectedDates: Set<String>
    )

    /**
     * Wraps an incoming split. The derived times are computed lazily and cached, since they are
     * read repeatedly during matching. The class does not override equals, so set membership is by
     * instance.
     */
    private class ActivityPeriodSplit(val steps: Int, val timestamp: Long) {
        val periodEnd by lazy {
            // round to the next minute
            DateConvertUtils.toLocalDateTime(timestamp).let { dateTime ->
                if (dateTime.second > 0) {
                    // For example, 10:14:20 becomes 10:15:00, while 10:15:00 stays as it is, so
                    // every split ends on a minute boundary.
                    dateTime.withSecond(0).plusMinutes(1)
                } else {
                    dateTime
                }
            }
        }
        val periodEndStr by lazy { periodEnd.toDateTimeString() }
        val periodEndDateStr by lazy { periodEnd.toLocalDate().toString() }
        /**
         * An end of 10:15:00 gives a start of 10:14:01, so adjacent minutes never share a boundary
         * second.
         */
        val periodStart by lazy {
            // start of the time period: one minute before the end, at second 1
            periodEnd.minusMinutes(1).withSecond(1)
        }
        val periodStartStr by lazy { periodStart.toDateTimeString() }
    }

}
