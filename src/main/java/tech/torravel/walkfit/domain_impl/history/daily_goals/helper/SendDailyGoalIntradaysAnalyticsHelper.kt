/*
 * Wraps a suspending send of daily goal intraday records, totals what the send passes to the
 * tracker, and reports one analytics event marked as success or failure. track reads remote
 * configs, builds a TrackerImpl and hands it to the block, which calls accumulate for each chunk.
 * On failure the error is wrapped, reported to analytics and the error logger, then rethrown.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.helper

import javax.inject.Inject

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import tech.torravel.fitapps_core_android.data_store.readValue
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.provider.DefaultTimestampProvider
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday
import tech.torravel.walkfit.utils.AppErrorLogger

class SendDailyGoalIntradaysAnalyticsHelper @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val errorLogger: AppErrorLogger,
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val prefsManager: HistoryDailyGoalsPrefsManager,
) {

    suspend fun track(
        trigger: SendIntradayTrigger?,
        block: suspend (Tracker) -> Unit,
    ) {
        // Configs are fetched before the block runs, so the enabled flag stays fixed for the whole
        // send.
        val remoteConfigs = remoteConfigsProvider.fetchRemoteConfigs()
        val trackerImpl = TrackerImpl(
            enabled = remoteConfigs.syncIntradaysConfig.isAnalyticsTrackingEnabled,
        )
        try {
            // The success event is emitted only if the block returns normally.
            block(trackerImpl)
            trackerImpl.track(trigger = trigger, success = true)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            val cause = SendingDailyGoalIntradaysException(
                message = "Sending daily goal intraday chunk transaction failed",
                cause = throwable,
            )
            // Reporting happens before the rethrow, and the caller receives the wrapped exception
            // rather than the original throwable.
            trackerImpl.logFailure(cause, trigger)

            throw cause
        }
    }

    interface Tracker {
        fun accumulate(intradays: List<HistoryDailyGoalIntraday>)
    }

    private inner class TrackerImpl(
        private val enabled: Boolean,
    ) : Tracker {
        /**
         * Stays null until a record of that type arrives, so the event reports a missing amount
         * rather than zero.
         */
        var stepsAmount: Double? = null
        var distanceAmount: Double? = null
        var minTimestamp: Long? = null
        var maxTimestamp: Long? = null

        val startedAtMillis = System.currentTimeMillis()
        /**
         * Holds one record count per non-empty chunk; its size and sum give chunks_amount and
         * intraday_records_amount.
         */
        val chunks = mutableListOf<Int>()

        override fun accumulate(intradays: List<HistoryDailyGoalIntraday>) {
            if (intradays.isEmpty()) return

            chunks += intradays.size
            intradays.forEach { intraday ->
                when (intraday.type) {
                    HistoryDailyGoalIntraday.ValueType.STEPS -> {
                        stepsAmount = (stepsAmount ?: 0.0) + intraday.value
                    }

                    HistoryDailyGoalIntraday.ValueType.DISTANCE -> {
                        distanceAmount = (distanceAmount ?: 0.0) + intraday.value
                    }
                }
            }

            // Only the first and last entries are read, so the span is correct only when each list
            // is ordered by time; a missing start falls back to that entry's end.
            val start = intradays.first().let { it.start ?: it.end }
            if (minTimestamp == null || minTimestamp!! > start) {
                minTimestamp = start
            }

            val end = intradays.last().end
            if (maxTimestamp == null || maxTimestamp!! < end) {
                maxTimestamp = end
            }
        }

        /**
         * Durations become fractional units: a 2,500 ms send gives sync_duration 2.5, and a 90,000
         * ms record span gives intradays_duration 1.5. The span stays null until accumulate has
         * stored a timestamp.
         */
        private suspend fun createParams(
            trigger: SendIntradayTrigger?,
            vararg additional: Pair<String, Any?>,
        ): Map<String, Any?> {
            // In seconds
            val syncDuration = (System.currentTimeMillis() - startedAtMillis)
                .toDuration(DurationUnit.MILLISECONDS)
                .inWholeMilliseconds / 1_000.0
            // In minutes
            val intradaysDuration = minTimestamp
                ?.let { minTimestamp ->
                    maxTimestamp
                        ?.let { maxTimestamp ->
                            (maxTimestamp - minTimestamp)
                                .toDuration(DurationUnit.MILLISECONDS)
                                .inWholeMilliseconds / 60_000.0
                        }
                }
            // In minutes
            val timeSinceLastSync = prefsManager.intradaySyncEnabled.readValue()
                ?.let { lastSyncInstant ->
                    val currentInstant = DefaultTimestampProvider.getCurrentInstant()
                    // This is the difference between now and the stored instant, later converted
                    // to minutes; it is null when nothing is stored.
                    val gap = currentInstant - lastSyncInstant
                    gap
                }
                ?.inWholeMilliseconds
                ?.div(60_000.0)
            // steps_amount is truncated to Int, so 1234.7 steps are reported as 1234; additional
            // pairs come last, so toMap lets them override keys with the same name.
            return listOf(
                "steps_amount" to stepsAmount?.toInt(),
                "distance_amount" to distanceAmount,
                "chunks_amount" to chunks.size,
                "intraday_records_amount" to chunks.sum(),
                "chunks" to chunks,
                "sync_duration" to syncDuration,
                "trigger" to trigger?.key,
                "intradays_duration" to intradaysDuration,
                "time_since_last_sync" to timeSinceLastSync,
            )
                .plus(additional)
                .toMap()
        }

        /**
         * The error is logged even when the analytics event is skipped, because the guard applies
         * only inside track.
         */
        suspend fun logFailure(throwable: SendingDailyGoalIntradaysException, trigger: SendIntradayTrigger?) {
            track(trigger, false)
            errorLogger.log(
                exception = throwable,
                sentryExtras = createParams(trigger)
            )
        }

        suspend fun track(trigger: SendIntradayTrigger?, success: Boolean) {
            // No event is sent when nothing was accumulated or when remote config disabled
            // tracking.
            if (chunks.isEmpty() || !enabled) return
            analyticsTracker.trackEvent(
                "daily_goals_intradays_send",
                createParams(trigger, "success" to success)
            )
        }
    }
}
