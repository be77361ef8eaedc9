/*
 * Merges a batch of intraday records into what is stored for a time window, where every record in
 * the batch has one source and one value type. It loads the stored records for that source and
 * type and keys them by sourceId and end time. A new record is written when it has no match and is
 * positive, or when its value or start differs from its match. Stored non-zero records with no
 * match are rewritten as unsynced zeros, all writes go out in one add call, and a positive stored
 * total replaced only by zeros is logged.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.AddNewOrUpdateHistoryDailyGoalIntradaysInteractor
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday
import tech.torravel.walkfit.utils.AppErrorLogger

@Bound
class AddNewOrUpdateHistoryDailyGoalIntradaysInteractorImpl @Inject constructor(
    private val addHistoryDailyGoalIntradaysInteractor: AddHistoryDailyGoalIntradaysInteractorImpl,
    private val getIntradaysForPeriodInteractor: GetIntradaysForPeriodInteractorImpl,
    private val errorLogger: AppErrorLogger,
) : AddNewOrUpdateHistoryDailyGoalIntradaysInteractor {

    /**
     * This is the identity used for matching: records with the same sourceId and end are the same
     * slot, whatever their value or start.
     */
    private data class RecordKey(val sourceId: String, val end: Long)

    override suspend operator fun invoke(
        newRecords: List<HistoryDailyGoalIntraday.Raw>,
        start: Long,
        end: Long,
    ) {
        /**
         * An empty batch returns before any read, so an empty batch cannot zero out stored
         * records.
         */
        if (newRecords.isEmpty()) return

        val source = newRecords.first().source
        val type = newRecords.first().type

        newRecords.forEach { item ->
            require(item.source == source && item.type == type) {
                "All intraday record should have same source and value type. " +
                        "Received records from sources: ${newRecords.map { it.source.key }.toSet()}. " +
                        "Types: ${newRecords.map { it.type.key }.toSet()}."
            }
        }

        val existingRecords = getIntradaysForPeriodInteractor.repository.getIntradays(
            start,
            end,
            source,
            type,
        )

        withContext(Dispatchers.Default) {
            // The map is sized to the number of existing records with a load factor of 1.0, so
            // filling it should not trigger a rehash. When there are no existing records, a
            // capacity of 16 is used.
            val mapOfExistingRecords = HashMap<RecordKey, HistoryDailyGoalIntraday.Raw>(
                if (existingRecords.isEmpty()) 16 else existingRecords.size,
                1.0f,
            ).apply {
                existingRecords.forEach { put(RecordKey(it.sourceId, it.end), it) }
            }

            val recordsToAdd = mutableListOf<HistoryDailyGoalIntraday.Raw>()
            newRecords.forEach { newRecord ->
                val existingRecord = mapOfExistingRecords[RecordKey(newRecord.sourceId, newRecord.end)]
                val value = newRecord.value
                // For example, a stored value of 5 and a new value of 5 with the same start is
                // skipped. A new value of 0 with no stored match is also skipped.
                val mustAddOrUpdate =
                    (existingRecord == null && value > 0)
                            || (existingRecord != null &&
                            (existingRecord.value != value || existingRecord.start != newRecord.start))
                if (mustAddOrUpdate) {
                    recordsToAdd.add(newRecord)
                }
                // Removing the key marks the stored record as matched, so only unmatched records
                // stay behind for zeroing. If the batch repeats a key, the repeat finds no match
                // and is treated as new.
                mapOfExistingRecords.remove(RecordKey(newRecord.sourceId, newRecord.end))
            }

            // Existing non-zero records missing from the new data are overwritten with zero values
            mapOfExistingRecords.values.forEach { recordToRemove ->
                if (recordToRemove.value == 0.0) return@forEach
                // These zero overwrites are stored as not synced, so the zeros are sent too.
                recordsToAdd.add(
                    HistoryDailyGoalIntraday.Raw(
                        sourceId = recordToRemove.sourceId,
                        source = recordToRemove.source,
                        type = recordToRemove.type,
                        value = 0.0,
                        start = recordToRemove.start,
                        end = recordToRemove.end,
                        isSynced = false
                    )
                )
            }

            if (recordsToAdd.isNotEmpty()) {
                addHistoryDailyGoalIntradaysInteractor(recordsToAdd)
            }

            // Report when previously non-zero data is replaced only by zero values
            val prevIntradaysSum = existingRecords.sumOf { it.value }
            // This is true only when the stored sum is above zero and every new record is zero.
            // For example, a stored total of 120 followed by a batch of all zeros is logged.
            val isNonZeroIntradaysIfError = if (prevIntradaysSum > 0.0) {
                newRecords.firstOrNull { it.value != 0.0 } == null
            } else {
                false
            }
            if (isNonZeroIntradaysIfError) {
                errorLogger.log(
                    OverrideStepsByZeroException(
                        prevValue = prevIntradaysSum,
                        type = newRecords.first().type,
                    )
                )
            }
        }
    }
}
