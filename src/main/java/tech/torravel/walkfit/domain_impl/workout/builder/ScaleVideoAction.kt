/*
 * Trims the workout video source to duration, then adds a scale filter with arguments streamIndex
 * and 720 that writes to the label incrementSource returns for VIDEO. The scale has empty operands
 * and comes right after the trim in the same filters set.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope
import tech.torravel.walkfit.ffmpeg.scope.getSource
import tech.torravel.walkfit.ffmpeg.scope.incrementSource

public class ScaleVideoAction(
    private val builder: WorkoutVideoBuilder,
    private val scope: ExecutionScope<Any>,
    private val duration: Double,
    private val streamIndex: Int
) : (ExecutionScope.FilterComplexScope.FiltersSetScope) -> Unit {
    override fun invoke(filtersSetScope: ExecutionScope.FilterComplexScope.FiltersSetScope) {
        TrimFiltersSetup(
            1, listOf(
                scope.getSource(WorkoutVideoBuilder.MediaSourceType.VIDEO)
            ),
            duration,
            listOf()
        ).invoke(filtersSetScope)
        filtersSetScope.addFilter(
            operands = listOf(),
            filterType = "scale",
            arguments = "${streamIndex}:720",
            targets = listOf(scope.incrementSource(WorkoutVideoBuilder.MediaSourceType.VIDEO))
        )
    }
}
