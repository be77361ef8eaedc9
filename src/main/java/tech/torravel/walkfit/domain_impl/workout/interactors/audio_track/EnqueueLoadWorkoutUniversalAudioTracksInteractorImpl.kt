/*
 * Schedules LoadWorkoutUniversalAudioTracksWorker through WorkManager, either as a weekly periodic
 * job or as a single run. Both modes need a connected network. Each mode has its own unique work
 * name, so repeated calls update or chain onto existing work instead of adding duplicates.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_track

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound

import java.time.Duration
import java.time.LocalDateTime

import javax.inject.Inject

import tech.torravel.walkfit.domain.workout.interactors.audio_track.EnqueueLoadWorkoutUniversalAudioTracksInteractor
import tech.torravel.walkfit.domain_impl.workout.workers.LoadWorkoutUniversalAudioTracksWorker

@Bound
class EnqueueLoadWorkoutUniversalAudioTracksInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : EnqueueLoadWorkoutUniversalAudioTracksInteractor {

    override fun enqueueLoad(periodic: Boolean) {
        if (periodic) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val repeatInterval = Duration.ofDays(7)
            // The first periodic run is set for the same weekday one week ahead, at a random hour
            // from 0 to 6 and a random minute. For example, if now is 14:30 and the picks are hour
            // 3 and minute 20, the run lands at 03:20 a week later, a delay of about 6 days 12 h
            // 50 min.
            val diff = 0..6
            val repeatDay = LocalDateTime.now().plus(repeatInterval)
            // First run is spread over a random time in the early hours of the day a week from now
            val initialDelayDate = repeatDay
                .withHour(diff.random())
                .withMinute(( 0..59).random())

            // With the 3-hour flex window, each 7-day period may run anywhere in its last 3 hours.
            // If the worker asks to retry, the wait starts at 1 hour and grows exponentially.
            val request = PeriodicWorkRequestBuilder<LoadWorkoutUniversalAudioTracksWorker>(
                repeatInterval = repeatInterval,
                flexTimeInterval = Duration.ofHours(3),
            ).setInitialDelay(Duration.between(LocalDateTime.now(), initialDelayDate))
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, duration = Duration.ofHours(1))
                .build()

            // UPDATE keeps already scheduled periodic work under this name and applies the new
            // spec to it rather than cancelling it.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "periodic_load_workout_universal_audio_tracks",
                ExistingPeriodicWorkPolicy.UPDATE,
                request,
            )
        } else {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<LoadWorkoutUniversalAudioTracksWorker>()
                .setConstraints(constraints)
                .build()

            // APPEND_OR_REPLACE queues this run after any unfinished work with the same name. If
            // the earlier work failed or was cancelled, this run replaces it.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "load_workout_universal_audio_tracks",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }
    }
}
