package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Declares no members, so implementing it requires no overrides.
 */
interface DownloadWorkoutFileInteractor {
}
