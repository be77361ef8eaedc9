package tech.torravel.walkfit.domain_impl.workout.builder

import tech.torravel.walkfit.domain_impl.workout.builder.WorkoutVideoBuilder.MediaSourceType
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope
import tech.torravel.walkfit.ffmpeg.scope.getSources
import tech.torravel.walkfit.ffmpeg.scope.incrementSource

/**
 * Scales the alpha of a source's frames by alpha, e.g. 0.5 halves opacity, and labels the result
 * with incrementSource.
 */
class AlphaMixFiltersSetup(
    private val executionScope: ExecutionScope,
    private val mediaSource: MediaSourceType,
    private val alpha: Float
) : Function1<ExecutionScope.FilterComplexScope.FiltersSetScope, Unit> {

    public override fun invoke(scope: ExecutionScope.FilterComplexScope.FiltersSetScope) {
        val inputSources = executionScope.getSources(mediaSource)
        scope.run {
            // The rgba conversion gives colorchannelmixer an alpha channel to scale.
            addFilterDefaults(
                inputSources = inputSources,
                filterName = "format",
                filterValue = "rgba",
                outputSources = emptyList<Any>()
            )
            addFilterDefaults(
                inputSources = emptyList<Any>(),
                filterName = "colorchannelmixer",
                filterOptions = listOf(
                    Pair("aa", alpha.toString())
                ),
                outputSources = listOf(executionScope.incrementSource(mediaSource))
            )
        }
    }
}
