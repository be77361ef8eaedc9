/*
 * Groups two injected interactors, one for workout audio tracks and one for periodic daily goal
 * intraday sync, into a single injectable holder that adds no behavior of its own.
 */
package tech.torravel.walkfit.domain.interactor

import tech.torravel.walkfit.domain.workout.interactors.audio_track.EnqueueLoadWorkoutUniversalAudioTracksInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractorImpl
import javax.inject.Inject

class EnqueuePeriodWorkersInteractor @Inject constructor(
    val enqueueLoadAudioTracksInteractor: EnqueueLoadWorkoutUniversalAudioTracksInteractor,
    val enqueuePeriodicSyncInteractor: EnqueuePeriodicSyncHistoryDailyGoalIntradaysInteractorImpl,
)
