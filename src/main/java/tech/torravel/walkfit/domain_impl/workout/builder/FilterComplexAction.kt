/*
 * Writes the -filter_complex option into the shared command builder: it opens a quoted argument,
 * lets FilterComplexBuilder append the whole filter graph through a FilterComplexScope that wraps
 * the same builder, and then closes the quote.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import java.io.File
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope

public class FilterComplexAction(
    private val withAudio: Boolean,
    private val introDuration: Double?,
    private val builder: WorkoutVideoBuilder,
    private val duration: Double,
    private val sourceIndex: Int,
    private val tempFiles: ArrayList<File>
) : (ExecutionScope<Any>) -> Unit {
    override fun invoke(scope: ExecutionScope<Any>) {
        val complexAction = FilterComplexBuilder(
            withAudio, introDuration, scope, builder, duration, sourceIndex, tempFiles
        )
        with(scope.commandBuilder) {
            append("-filter_complex \"")
            complexAction(ExecutionScope.FilterComplexScope(this))
            append("\"")
        }
    }
}
