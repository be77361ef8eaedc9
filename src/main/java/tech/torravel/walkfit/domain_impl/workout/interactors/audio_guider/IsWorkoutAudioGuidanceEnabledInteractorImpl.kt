/*
 * A Hilt-bound implementation of IsWorkoutAudioGuidanceEnabledInteractor that receives a
 * WorkoutPrefsManager through constructor injection and exposes it as a public property.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import tech.torravel.walkfit.domain.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager

@Bound
class IsWorkoutAudioGuidanceEnabledInteractorImpl @Inject constructor(
    val workoutPrefsManager: WorkoutPrefsManager
) : IsWorkoutAudioGuidanceEnabledInteractor
