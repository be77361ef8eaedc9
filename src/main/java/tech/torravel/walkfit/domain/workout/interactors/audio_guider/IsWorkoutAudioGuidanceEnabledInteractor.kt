/*
 * Declares an interface with no members, so it offers nothing to call.
 */
package tech.torravel.walkfit.domain.workout.interactors.audio_guider

interface IsWorkoutAudioGuidanceEnabledInteractor {
}
