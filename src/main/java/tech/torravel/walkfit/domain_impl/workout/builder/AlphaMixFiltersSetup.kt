/*
 * Fades a media source in an FFmpeg filter graph: its current sources are converted to RGBA, the
 * alpha channel is scaled by a fixed factor, and the result takes the next source label for that
 * type.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import tech.torravel.walkfit.domain_impl.workout.builder.WorkoutVideoBuilder.MediaSourceType
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope
import tech.torravel.walkfit.ffmpeg.scope.getSourceList
import tech.torravel.walkfit.ffmpeg.scope.incrementSource

class AlphaMixFiltersSetup(
    private val executionScope: ExecutionScope<Any>,
    private val mediaSource: MediaSourceType,
    private val alpha: Float
) : Function1<ExecutionScope.FilterComplexScope.FiltersSetScope, Unit> {

    public override fun invoke(scope: ExecutionScope.FilterComplexScope.FiltersSetScope) {
        val inputSources = executionScope.getSourceList(mediaSource)
        scope.run {
            addFilter(
                input = inputSources,
                name = "format",
                value = "rgba",
                output = emptyList()
            )
            // aa multiplies each pixel's alpha, so alpha 0.5 halves opacity; rgba comes first so
            // an alpha channel exists.
            addFilter(
                input = emptyList(),
                name = "colorchannelmixer",
                args = listOf(
                    "aa=$alpha"
                ),
                output = listOf(executionScope.incrementSource(mediaSource))
            )
        }
    }
}
