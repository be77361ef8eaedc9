/*
 * Times one activity at a time and hands it to the current Source as a FitnessActivity.
 * startActivity records the name and start time, and saveActivity closes the interval, builds the
 * record, clears the state and sends it. Both calls do nothing unless the Source is authorized and
 * allows sending activities, so the same check runs again on every call.
 */
package tech.torravel.fitapps_watch.tracker.activity.implementation

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import tech.torravel.fitapps_watch.data.model.FitnessActivity
import tech.torravel.fitapps_watch.source.Source
import tech.torravel.fitapps_watch.tracker.activity.WatchActivityTracker
import tech.torravel.fitapps_watch.utils.extensions.currentLocalDateTime

class WatchActivityTrackerImpl(
    private val sourceProvider: () -> Source,
) : WatchActivityTracker {
    /**
     * Set together by startActivity and cleared together after a successful save, so all three
     * describe the same run.
     */
    private var activityName: String? = null
    private var startTime: LocalDateTime? = null
    private var endTime: LocalDateTime? = null

    override fun startActivity(name: String) {
        if (isAvailable()) {
            startTime = null
            endTime = null
            activityName = name
            startTime = currentLocalDateTime()
        }
    }

    override suspend fun saveActivity(calories: Int, distance: Double?) {
        if (!isAvailable()) return
        // Throws IllegalStateException when saveActivity runs without an earlier startActivity.
        val start = checkNotNull(startTime) { "Use should start tracker before tracking the results." }
        val startInstant = start.toInstant(TimeZone.currentSystemDefault())
        if (isAvailable()) {
            check(startTime != null) {
                "You should start tracker before stopping it."
            }
            if (endTime == null) {
                endTime = currentLocalDateTime()
            }
        }
        val end = endTime ?: currentLocalDateTime()
        val endInstant = end.toInstant(TimeZone.currentSystemDefault())
        val duration = endInstant - startInstant

        // Early returns leave the state as it is, so a later save reuses the same start time and
        // the first end time already stored.
        if (distance != null && distance <= 0) return
        if (duration.inWholeMilliseconds <= 0L) return

        val activity = FitnessActivity(
            name = activityName.toString(),
            startDateTime = start,
            durationMillis = duration.inWholeMilliseconds,
            calories = calories,
            distance = distance,
        )
        // State is cleared before the Source call, so if trackActivity throws, this activity is
        // not sent again.
        activityName = null
        startTime = null
        endTime = null

        sourceProvider().trackActivity(activity)
    }

    /**
     * The Source is fetched through the provider each time, so the latest authorization and
     * sending settings apply.
     */
    private fun isAvailable(): Boolean {
        val sourceProvider = sourceProvider()
        return sourceProvider.isAuthorized() && sourceProvider.isEnabledSendingActivity
    }
}
