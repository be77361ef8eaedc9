/*
 * Adds a trim-and-rebase pair of filters to an FFmpeg filter set, cutting a stream to a fixed
 * duration and restarting its timestamps. The first filter reads the given input sources and the
 * second writes the given outputs, with empty lists between them.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import tech.torravel.walkfit.ffmpeg.models.MediaSource
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope

// variant 0 trims audio, any other variant trims video
class TrimFiltersSetup(
    private val variant: Int,
    private val listArg: List<MediaSource>,
    private val durationSeconds: Double,
    private val emptyArg: List<MediaSource>
) : Function1<ExecutionScope.FilterComplexScope.FiltersSetScope, Unit> {
    public override fun invoke(atrimScope: ExecutionScope.FilterComplexScope.FiltersSetScope) {
        // Double.toString gives text such as 12.5 or 30.0, which FFmpeg reads as seconds.
        val duration = durationSeconds.toString()
        val atrimDuration = listOf("duration=$duration")

        when (variant) {
            0 -> {
                atrimScope.addFilter(
                    input = emptyArg,
                    name = "atrim",
                    args = atrimDuration,
                    output = emptyList()
                )
                // PTS-STARTPTS shifts timestamps so the trimmed stream starts at zero.
                atrimScope.addFilter(
                    input = emptyList(),
                    name = "asetpts",
                    value = "PTS-STARTPTS",
                    output = listArg
                )
            }

            else -> {
                // In this branch listArg is the input and emptyArg the output, the reverse of the
                // audio branch.
                atrimScope.addFilter(
                    input = listArg,
                    name = "trim",
                    args = atrimDuration,
                    output = emptyList()
                )
                atrimScope.addFilter(
                    input = emptyList(),
                    name = "setpts",
                    value = "PTS-STARTPTS",
                    output = emptyArg
                )
            }
        }
    }
}
