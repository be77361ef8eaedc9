/*
 * Loads a workout with its exercises for the current user and trims it to the exercises that
 * should actually play. It asks the user interactor first and then the repository, then maps each
 * exercise's video URL to a local file through the video-file interactor and checks that file with
 * the media validator. A missing user or workout yields null rather than an error.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.domain.tools.interactors.IsMediaFileValidInteractor.MediaType
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutWithEnabledExercisesInteractor
import tech.torravel.walkfit.domain_impl.tools.interactors.IsMediaFileValidInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository

@Bound
class GetWorkoutWithEnabledExercisesInteractorImpl @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val getUserInteractor: GetUserInteractorImpl,
    private val getWorkoutVideoFileInteractor: GetWorkoutVideoFileInteractorImpl,
    private val isMediaFileValidInteractor: IsMediaFileValidInteractorImpl,
) : GetWorkoutWithEnabledExercisesInteractor {

    /**
     * The whole body, including the repository lookup and the on-disk video checks, runs on
     * Dispatchers.IO.
     */
    override suspend operator fun invoke(
        workoutId: Long,
        skipRestBlocks: Boolean,
        skipInvalidVideo: Boolean,
    ): WorkoutWithExercises? = withContext(Dispatchers.IO) {
        // Without a user, the repository is never queried.
        val user = getUserInteractor() ?: return@withContext null
        val workout = workoutRepository.getWorkoutWithExercises(workoutId, user)
            ?: return@withContext null

        // Keeps only enabled exercises with a usable video file and renumbers them
        val enabledExercises = workout.exercises.asSequence()
            .filter { exercise -> exercise.isEnabled(skipRestBlocks, skipInvalidVideo) }
            .filter { exercise ->
                exercise.videoUrl?.let { url ->
                    isMediaFileValidInteractor(getWorkoutVideoFileInteractor.getVideoFile(url), MediaType.VIDEO)
                } ?: false
            }
            .mapIndexed { index, exercise -> exercise.copy(position = index) }
            .toPersistentList()

        // Filtering only removes items, so equal sizes mean nothing was dropped, and the original
        // workout is returned with its original positions, while the renumbered list is discarded.
        // For example, 5 exercises with 2 removed leave 3, and a copy carrying positions 0, 1 and
        // 2 is returned.
        if (workout.exercises.size != enabledExercises.size) {
            workout.copy(exercises = enabledExercises)
        } else {
            workout
        }
    }
}

// Warm-up and cool-down blocks are optional and kept only when switched on; other blocks always are.
private fun WorkoutExercise.isEnabled(isWarmUpEnabled: Boolean, isCoolDownEnabled: Boolean): Boolean =
    when (blockType) {
        BlockType.WARM_UP -> isWarmUpEnabled
        BlockType.COOL_DOWN -> isCoolDownEnabled
        else -> true
    }
