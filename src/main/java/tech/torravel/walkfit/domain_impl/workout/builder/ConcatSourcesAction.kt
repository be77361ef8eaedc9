/*
 * Adds one audio segment's filters to a filter_complex chain: segmentType picks workout or intro
 * source types, an audio-format step is added through the builder, then a trim to duration
 * follows. It reads and advances labels in the shared ExecutionScope, so it has to run inside a
 * FiltersSetScope at the point FilterComplexBuilder chooses.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope
import tech.torravel.walkfit.ffmpeg.scope.getSource
import tech.torravel.walkfit.ffmpeg.scope.incrementSource

public class ConcatSourcesAction(
    private val builder: WorkoutVideoBuilder,
    private val scope: ExecutionScope<Any>,
    private val duration: Double,
    private val segmentType: Int,
) : (ExecutionScope.FilterComplexScope.FiltersSetScope) -> Unit {
    override fun invoke(filtersSetScope: ExecutionScope.FilterComplexScope.FiltersSetScope) {
        // 0 selects the workout sources, any other value the intro sources
        val videoSourceType = when (segmentType) {
            0 -> WorkoutVideoBuilder.MediaSourceType.VIDEO
            else -> WorkoutVideoBuilder.MediaSourceType.VIDEO_INTRO
        }
        val audioSourceType = when (segmentType) {
            0 -> WorkoutVideoBuilder.MediaSourceType.AUDIO
            else -> WorkoutVideoBuilder.MediaSourceType.AUDIO_INTRO
        }
        builder.addAudioFormat(
            scope = filtersSetScope,
            inputSources = listOf(scope.getSource(videoSourceType)),
            outputSources = listOf()
        )
        // The trim gets the label that incrementSource returns for the chosen audio type, and it
        // passes 0 as its first argument where the video actions pass 1.
        TrimFiltersSetup(
            0,
            listOf(scope.incrementSource(audioSourceType)),
            duration,
            listOf()
        ).invoke(filtersSetScope)
    }
}
