/*
 * Deletes stale rows from the activity, daily summary and both split tables, guarded by a stored
 * date so the work runs at most once per calendar day. The three parameterless DAO deletes apply
 * their own criteria, while the timestamp split delete receives an explicit cutoff taken from the
 * start of yesterdayToTodayRange.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.time.LocalDate
import java.time.LocalTime
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_data_manager.data.local.prefs.DataManagerPrefsManager
import tech.torravel.fitapps_data_manager.data.repository.ActivityRepository
import tech.torravel.fitapps_data_manager.data.repository.SourceDailyPeriodSplitRepository
import tech.torravel.fitapps_data_manager.data.repository.SourceDailySummaryRepository
import tech.torravel.fitapps_data_manager.data.repository.SourceDailyTimestampSplitRepository
import tech.torravel.fitapps_data_manager.utils.yesterdayToTodayRange

class DeleteOutdatedDataInteractor(
    private val activityRepository: ActivityRepository,
    private val splitsTimestampRepository: SourceDailyTimestampSplitRepository,
    private val splitsPeriodRepository: SourceDailyPeriodSplitRepository,
    private val dailySummaryRepository: SourceDailySummaryRepository,
    private val prefsManager: DataManagerPrefsManager,
) {
    suspend fun deleteOutdatedData() {
        val nowDate = LocalDate.now()
        // Cleanup runs at most once per day
        if (prefsManager.lastDeletionDate.get() == nowDate) return

        activityRepository.database.activityDao().deleteOutdatedData()
        dailySummaryRepository.database.sourceDailySummaryDao().deleteOutdatedData()
        splitsPeriodRepository.database.sourceDailyPeriodSplitDao().deleteOutdatedData()
        val startDateTimeString = yesterdayToTodayRange().start
        // The range start must parse as an ISO local date. It is turned into a timestamp at
        // midnight of that day, and that value is the cutoff handed to the timestamp split DAO.
        val oldestDate = DateConvertUtils.toTimestamp(LocalDate.parse(startDateTimeString).atTime(LocalTime.MIN))
        splitsTimestampRepository.database.sourceDailyTimestampSplitDao().deleteOutdatedData(oldestDate)

        // The date is saved only after every delete has returned, so if one throws, the stored
        // date stays older and the next call runs the whole cleanup again.
        with(prefsManager) {
            lastDeletionDate.set(nowDate)
        }
    }
}
