/*
 * Appends the output part of the command: the overwrite flag, libx264 with the ultrafast preset, a
 * map for the final video label and, when withAudio is set, one for the final audio label, and
 * then the output file's absolute path.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import java.io.File
import tech.torravel.walkfit.ffmpeg.scope.OutputScope
import tech.torravel.walkfit.ffmpeg.scope.getSource

public class OutputArgsAction(
    private val outputFile: File,
    private val withAudio: Boolean
) : (OutputScope<Any>) -> Unit {
    override fun invoke(scope: OutputScope<Any>) {
        with(scope) {
            with(commandBuilder) {
                var outputPath = outputFile.absolutePath
                val args = buildList {
                    add("-y")
                    add("-preset ultrafast")
                    add("-vcodec libx264")
                    add("-map \"${getSource(WorkoutVideoBuilder.MediaSourceType.VIDEO)}\"")
                    if (withAudio) {
                        add("-map \"${getSource(WorkoutVideoBuilder.MediaSourceType.AUDIO)}\"")
                    }
                }
                // A separating space is added only when something was appended since
                // initialLength, so an otherwise empty command does not start with a space.
                if (length > initialLength) {
                    append(' ')
                }
                append(args.joinToString(" ", postfix = " "))
                append(outputPath)
            }
        }
    }
}
