/*
 * Gathers image URLs from workouts and training plans and hands them to the image preloader in one
 * batch. The remote config is read once, waiting for its first non-null value. That config decides
 * whether cached workout images and plan previews are included.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.tools.interactors.PreloadImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository

class PreloadWorkoutImagesInteractor @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val trainingPlanDao: TrainingPlanDao,
    private val preloadImagesInteractor: PreloadImagesInteractorImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider
) {

    suspend operator fun invoke() {
        val imagesList = mutableSetOf<String>()

        val remoteConfig = remoteConfigsProvider.observeNonNullRemoteConfigs().first()

        // Cached workout images and plan previews are added only without newImagesConfig. Loaded
        // workouts are always added, and the set drops duplicates.
        if (remoteConfig.newImagesConfig == null) {
            // clearWorkoutCache is called only on this branch, and the strings it returns are
            // added as images. Plans with a null preview contribute nothing.
            imagesList.addAll(workoutRepository.clearWorkoutCache())
            imagesList.addAll(trainingPlanDao.getAllPlans().mapNotNull { it.preview })
        }
        imagesList.addAll(workoutRepository.loadAllWorkouts())
        preloadImagesInteractor.preloadImages(imagesList)
    }
}
