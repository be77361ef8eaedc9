/*
 * Sends one untyped argument to a view model operation picked by the fixed selector. Selectors 0,
 * 1, 2, 6 and 7 cause side effects and return Unit. Selectors 3 to 5 build a UrlToDownload that
 * pairs a URL with its local file from the matching file interactor. Any other value returns a
 * media validity check on a File. Each branch casts its argument to the type it expects, so a
 * mismatched argument throws ClassCastException.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import java.io.File
import tech.torravel.walkfit.common.models.tools.BooleanValue
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.domain.tools.interactors.IsMediaFileValidInteractor
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.models.workout.audio.AudioTrack

// Screen callbacks and media download helpers of the view model, chosen by selector.
internal class WorkoutPreviewActions(
    val viewModel: WorkoutPreviewViewModel,
    val selector: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> viewModel.enableWarmUpExercises(p1 as Boolean)
            1 -> viewModel.enableCoolDownExercises(p1 as Boolean)
            2 -> {
                // The analytics event carries the treadmill choice as a BooleanValue key, and it
                // is sent before the update is started.
                val isTreadmill = (p1 as WorkoutTreadmillData.Type).isTreadmill
                viewModel.analyticsTracker.trackEventWithParams(
                    "workout_preview__treadmill__click",
                    "action" to BooleanValue.fromBoolean(isTreadmill).key
                )
                viewModel.launch { viewModel.updateTreadmillEnabled(isTreadmill) }
            }
            3 -> {
                val url = p1 as String
                return WorkoutPreviewViewModel.UrlToDownload(url = url, file = viewModel.workoutVideoFileInteractor.getVideoFile(url))
            }
            4 -> {
                val track = p1 as AudioTrack
                // Unlike selectors 3 and 5, this file is resolved from the whole track, not from
                // the URL alone.
                val url = track.url
                return WorkoutPreviewViewModel.UrlToDownload(url = url, file = viewModel.universalAudioTrackFileInteractor.getUniversalAudioTrackFile(track))
            }
            5 -> {
                val url = p1 as String
                return WorkoutPreviewViewModel.UrlToDownload(url = url, file = viewModel.workoutExerciseAudioTrackFileInteractor.getExerciseAudioTrackFile(url))
            }
            6 -> viewModel.trackSectionClick(p1 as BlockType, "picture")
            7 -> viewModel.trackSectionClick(p1 as BlockType, "name")
            8 -> return viewModel.isMediaFileValidInteractor.invoke(
                p1 as File,
                IsMediaFileValidInteractor.MediaType.AUDIO
            )
            // Selectors 8 and 9 both check the file as AUDIO. Every other selector that reaches
            // this point, including negative ones, checks it as VIDEO.
            9 -> return viewModel.isMediaFileValidInteractor.invoke(
                p1 as File,
                IsMediaFileValidInteractor.MediaType.AUDIO
            )
            else -> return viewModel.isMediaFileValidInteractor.invoke(
                p1 as File,
                IsMediaFileValidInteractor.MediaType.VIDEO
            )
        }
        return Unit
    }
}
