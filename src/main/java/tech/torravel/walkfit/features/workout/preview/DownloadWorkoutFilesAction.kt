/*
 * Gathers every intro and main audio URL from the exercises in the enabled blocks and downloads
 * them through the view model. Their progress goes to the exercise audio progress flow.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.CoroutineScope

class DownloadWorkoutFilesAction(
    private val model: WorkoutPreviewViewModel,
    private val time: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val audios = buildList {
            // A null enabledBlocks gives an empty list, and exercises with neither URL add
            // nothing.
            model.enabledBlocks.value?.forEach { block ->
                block.exercises.forEach { exercise ->
                    exercise.introAudioUrl?.let {
                        add(it)
                    }
                    exercise.audioUrl?.let {
                        add(it)
                    }
                }
            }
        }
        // Passing null for onUrlReady means no per-URL callback runs for these files.
        model.downloadFiles(
            urls = audios,
            progressFlow = model.exerciseAudioDownloadProgress,
            time = time,
            onUrlReady = null,
            mapper = ExerciseAudioUrlMapper(model)
        )
    }
}
