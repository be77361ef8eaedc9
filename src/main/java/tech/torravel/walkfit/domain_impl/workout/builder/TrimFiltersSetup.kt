package tech.torravel.walkfit.domain_impl.workout.builder

import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope

// variant 0 trims audio, any other variant trims video
class TrimFiltersSetup(
    private val variant: Int,
    private val listArg: List<Any>,
    private val durationSeconds: Double,
    private val emptyArg: List<Any>
) : Function1<ExecutionScope.FilterComplexScope.FiltersSetScope, Unit> {
    /**
     * Variant 0 reads emptyArg and labels the output listArg; any other variant reads listArg and
     * labels the output emptyArg.
     */
    public override fun invoke(atrimScope: ExecutionScope.FilterComplexScope.FiltersSetScope) {
        // Double text form, e.g. 30.0 becomes "30.0".
        val duration = durationSeconds.toString()
        val atrimDuration = listOf(Pair("duration", duration))

        when (variant) {
            0 -> {
                atrimScope.addFilterDefaults(
                    inputSources = emptyArg,
                    filterName = "atrim",
                    filterOptions = atrimDuration,
                    outputSources = emptyList()
                )
                // Timestamps restart at zero so the trimmed audio begins at the start.
                atrimScope.addFilterDefaults(
                    inputSources = emptyList(),
                    filterName = "asetpts",
                    filterValue = "PTS-STARTPTS",
                    outputSources = listArg
                )
            }

            else -> {
                atrimScope.addFilterDefaults(
                    inputSources = listArg,
                    filterName = "trim",
                    filterOptions = atrimDuration,
                    outputSources = emptyList()
                )
                // Timestamps restart at zero so the trimmed video begins at the start.
                atrimScope.addFilterDefaults(
                    inputSources = emptyList(),
                    filterName = "setpts",
                    filterValue = "PTS-STARTPTS",
                    outputSources = emptyArg
                )
            }
        }
    }
}
