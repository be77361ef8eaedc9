/*
 * Copies step and distance data points from the Google Fit client into the daily goal intraday
 * history, but only when Google Fit is the selected integration and it is connected. invoke checks
 * this, then on the Default dispatcher builds a millisecond range. The range runs from local
 * midnight of the last date with steps, capped at today, to local midnight after today.
 * loadHealthData walks that range one local day at a time, starting later if the stored
 * last-loaded time falls inside it. For each window, requestGoogleFitData reads steps and then
 * distance, maps them to raw records tagged with the account name and passes them to the intradays
 * interactor. Any failure other than cancellation is logged and rethrown wrapped.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.google_fit

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_core_android.data_store.readValue
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.domain.history.daily_goals.mapper.mapToRaw
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.domain.integrations.interactors.google_fit.LoadNewGoogleFitHealthDataPointsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetLastDateWithStepsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.AddNewOrUpdateHistoryDailyGoalIntradaysInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.prefs.IntegrationsPrefsManager
import tech.torravel.walkfit.utils.AppErrorLogger

@Bound
class LoadNewGoogleFitHealthDataPointsInteractorImpl @Inject constructor(
    private val googleFitClient: GoogleFitClient,
    private val prefsManager: IntegrationsPrefsManager,
    private val getSelectedIntegrationInteractor: GetSelectedIntegrationInteractorImpl,
    private val errorLogger: AppErrorLogger,
    private val getLastDateWithStepsInteractor: GetLastDateWithStepsInteractorImpl,
    private val addNewOrUpdateHistoryDailyGoalIntradaysInteractor: AddNewOrUpdateHistoryDailyGoalIntradaysInteractorImpl,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
) : LoadNewGoogleFitHealthDataPointsInteractor {

    override suspend operator fun invoke() {
        try {
            val isAllowed = isAllowedToLoadHealthData()
            if (!isAllowed) {
                return
            }

            withContext(Dispatchers.Default) {
                val todayDate = currentLocalDateProvider.get()
                // With no last date with steps, or one after today, the range starts today.
                // Example: today is 10 May and the last date is 7 May, so the range runs from 7
                // May 00:00 to 11 May 00:00 local time.
                val lastDateWithSteps = getLastDateWithStepsInteractor()?.coerceAtMost(todayDate) ?: todayDate
                val startTime = lastDateWithSteps.toStartOfDayMillis()
                // Adding one day makes the whole of today part of the range, and this value is the
                // end of the final window.
                val endTime = todayDate.plusDays(1L).toStartOfDayMillis()

                loadHealthData(startTime = startTime, endTime = endTime)
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown unchanged so the general catch below does not log or wrap
            // it.
            throw exception
        } catch (exception: Exception) {
            val unableToLoadException = UnableToLoadGoogleFitHealthDataException(
                "Unable to load health data from GoogleFit",
                exception,
            )
            errorLogger.log(exception = unableToLoadException, domain = ErrorLogger.Domain.GoogleFit)
            // The wrapped exception that was logged is the one thrown to the caller, with the
            // original as its cause.
            throw unableToLoadException
        }
    }

    private suspend fun loadHealthData(
        startTime: Long,
        endTime: Long,
    ) {
        // A missing account name is kept as an empty source id.
        val accountName = googleFitClient.accountName.orEmpty()
        // A stored timestamp is only used to skip ahead when it lies before the end of the range
        val lastLoadedTime = prefsManager.googleFitLastLoadedTime.readValue()
            ?.takeIf { it < endTime }
        // Example: the range starts 7 May 00:00 and the stored time is 9 May 15:00, so requests
        // begin at 9 May 15:00. Both values lie before endTime, so at least one window is
        // requested.
        var dataRequestStartTime = startTime.coerceAtLeast(lastLoadedTime ?: 0L)
        // Data is requested day by day
        do {
            // A window ends at the next local midnight after its start, and never past endTime. A
            // start of 9 May 15:00 gives an end of 10 May 00:00, and later windows are full days.
            val dataRequestEndTime = DateConvertUtils.millisToDateTime(dataRequestStartTime)
                .plusDays(1L)
                .toLocalDate()
                .toStartOfDayMillis()
                .coerceAtMost(endTime)

            requestGoogleFitData(
                valueType = GoogleFitClient.ValueType.STEPS,
                startTime = dataRequestStartTime,
                endTime = dataRequestEndTime,
                accountName = accountName,
            )

            requestGoogleFitData(
                valueType = GoogleFitClient.ValueType.DISTANCE,
                startTime = dataRequestStartTime,
                endTime = dataRequestEndTime,
                accountName = accountName,
            )

            // The next window starts exactly where this one ended, so windows neither overlap nor
            // leave gaps.
            dataRequestStartTime = dataRequestEndTime
        } while (dataRequestEndTime < endTime)
    }

    /**
     * Uses midnight in the device's default zone, so on a daylight saving change a window can be
     * 23 or 25 hours long.
     */
    private fun LocalDate.toStartOfDayMillis(): Long {
        return atTime(LocalTime.MIN)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }

    private suspend fun isAllowedToLoadHealthData(): Boolean {
        // Only the first emission of the flow is read, and an empty flow counts as not allowed.
        val selectedIntegration = getSelectedIntegrationInteractor.getSelectedIntegrationFlow().firstOrNull()

        return selectedIntegration?.source == HealthSource.GOOGLE_FIT &&
                selectedIntegration.connected
    }

    private suspend fun requestGoogleFitData(
        valueType: GoogleFitClient.ValueType,
        startTime: Long,
        endTime: Long,
        accountName: String,
    ) {
        val healthDataPoints = googleFitClient.readDataPoints(
            valueType = valueType,
            startTimeMillis = startTime,
            endTimeMillis = endTime,
        )

        // With no points, the intradays interactor is never called for this window.
        if (healthDataPoints.isEmpty()) return

        // Points for which mapToRaw returns null are dropped. The remaining records are passed
        // together with this window's start and end.
        healthDataPoints
            .mapNotNull { dataPoint ->
                dataPoint.mapToRaw(
                    source = HealthSource.GOOGLE_FIT,
                    sourceId = accountName,
                )
            }
            .also { rawList ->
                addNewOrUpdateHistoryDailyGoalIntradaysInteractor(
                    newRecords = rawList,
                    start = startTime,
                    end = endTime,
                )
            }
    }
}
