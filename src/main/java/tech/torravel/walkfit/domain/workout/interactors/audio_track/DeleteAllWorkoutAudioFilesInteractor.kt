/*
 * An interface declaring no members; its type alone exposes no operations.
 */
package tech.torravel.walkfit.domain.workout.interactors.audio_track

interface DeleteAllWorkoutAudioFilesInteractor {
}
