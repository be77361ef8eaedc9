/*
 * Fetches today's intraday records from an IntradayProvider, and resumePolling repeats that fetch
 * every minute while the scope is active and the source keeps its activity scope. A failed fetch
 * returns early instead of throwing, so the error does not reach the caller.
 */
package tech.torravel.fitapps_watch.provider.workout_activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.datetime.LocalDateTime

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_watch.data.model.ActivityData
import tech.torravel.fitapps_watch.data.model.Intraday
import tech.torravel.fitapps_watch.source.Source
import tech.torravel.fitapps_watch.utils.extensions.currentLocalDateTime

class WorkoutStepsProviderImpl(
    private val intradayProvider: IntradayProvider,
) : WorkoutStepsProvider {

    companion object

    data class Block(
        val dateTime: LocalDateTime,
        val targetSpeed: Double,
        val pedometer: LocalDateTime?,
        val watch: LocalDateTime?,
    )

    suspend fun requestSteps() {
        val intraday: List<Intraday> =
            try {
                // The date is read from currentLocalDateTime on each call, so a request just after
                // midnight fetches the new day.
                intradayProvider.getIntraday(currentLocalDateTime().date)
            } catch (e: Exception) {
                GlobalExceptionLogger.log(e)
                return
            }

        if (intraday.isNotEmpty()) {
            val firstDateTime = intraday.first().dateTime
            TODO()
        }
    }

    private suspend fun CoroutineScope.pause() {
        TODO()
    }

    private suspend fun FlowCollector<ActivityData>.collectSummary() {
        val summaryChannel = Channel<ActivityData>()
        TODO()
    }

    private fun CoroutineScope.resumeOnce(source: Source) {
        // Returns without doing any work if the scope was cancelled or the source has lost its
        // activity scope.
        if (!isActive || !source.hasActivityScope()) return
        val now = currentLocalDateTime()
        val second = now.second
        val nanosecond = now.nanosecond
        TODO()
    }

    // Requests steps once a minute while the scope and the source stay active.
    private suspend fun CoroutineScope.resumePolling(source: Source) {
        while (isActive && source.hasActivityScope()) {
            // The delay comes before the request, so the first fetch happens one minute after
            // polling starts, not immediately.
            delay(60000L)
            requestSteps()
        }
    }
}
