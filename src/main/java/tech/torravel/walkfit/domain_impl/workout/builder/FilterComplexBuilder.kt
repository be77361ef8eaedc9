/*
 * Assembles the filter graph for a workout video in a fixed order. It runs an optional audio trim,
 * then a video trim and scale. Only when an intro duration is given does it add the rest: intro
 * audio and video joined in front by concat, a dim overlay over the intro span, and a sliding
 * progress layer with countdown captions. Every step reads and replaces labels in the shared
 * scope's source map, so each step relies on the labels left by the step before it.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import java.io.File
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope
import tech.torravel.walkfit.ffmpeg.scope.getSource
import tech.torravel.walkfit.ffmpeg.scope.getSourceList
import tech.torravel.walkfit.ffmpeg.scope.incrementSource
import tech.torravel.walkfit.ffmpeg.models.MediaSource

public class FilterComplexBuilder(
    private val withAudio: Boolean,
    private val introDuration: Double?,
    private val scope: ExecutionScope<Any>,
    private val builder: WorkoutVideoBuilder,
    private val duration: Double,
    private val sourceIndex: Int,
    private val tempFiles: ArrayList<File>
) : (ExecutionScope.FilterComplexScope) -> Unit {
    override fun invoke(complexScope: ExecutionScope.FilterComplexScope) {
        with(complexScope) {
            // Audio setup
            if (withAudio) {
                editBuilder(ConcatSourcesAction(
                    builder, scope, duration, 0
                ))
            }

            // Video setup
            editBuilder(ScaleVideoAction(
                builder, scope, duration, sourceIndex
            ))
            // The concat steps below join intro and workout streams, so their operands have to be
            // the labels that the trim and scale steps just produced.
            introDuration?.let { actualIntroDuration ->
                // Audio setup
                if (withAudio) {
                    editBuilder(ConcatSourcesAction(
                        builder, scope, duration, 1
                    ))

                    // concat with n=2, v=0, a=1 joins two audio-only segments with the intro
                    // first, and writes the result to the label incrementSource gives for AUDIO.
                    addFilter(
                        operands = listOf(
                            scope.getSource(WorkoutVideoBuilder.MediaSourceType.AUDIO_INTRO),
                            scope.getSource(WorkoutVideoBuilder.MediaSourceType.AUDIO)
                        ),
                        filterType = "concat",
                        additionalArguments = listOf(
                            "n" to "2",
                            "v" to "0",
                            "a" to "1"
                        ),
                        targets = listOf(scope.incrementSource(WorkoutVideoBuilder.MediaSourceType.AUDIO))
                    )
                }

                // Video setup
                editBuilder(ScaleIntroAction(
                    builder, scope, actualIntroDuration, sourceIndex
                ))

                // The same join for video, with v=1 and a=0 and the intro segment ahead of the
                // workout segment.
                addFilter(
                    operands = listOf(
                        scope.getSource(WorkoutVideoBuilder.MediaSourceType.VIDEO_INTRO),
                        scope.getSource(WorkoutVideoBuilder.MediaSourceType.VIDEO)
                    ),
                    filterType = "concat",
                    additionalArguments = listOf(
                        "n" to "2",
                        "v" to "1",
                        "a" to "0"
                    ),
                    targets = listOf(scope.incrementSource(WorkoutVideoBuilder.MediaSourceType.VIDEO))
                )


                editBuilder(AlphaMixFiltersSetup(
                    scope,
                    WorkoutVideoBuilder.MediaSourceType.DIM,
                    0.28f
                ))
                // Overlays DIM on VIDEO only while t is between 0 and the intro length, so a 10 s
                // intro is dimmed from 0 to 10 s. The target label is built by hand and indexed by
                // the source map's current size. Its also block stores the label under VIDEO and
                // drops DIM before addFilter runs, after the operands have already been read.
                addFilter(
                    operands = scope.getSourceList(
                        WorkoutVideoBuilder.MediaSourceType.VIDEO,
                        WorkoutVideoBuilder.MediaSourceType.DIM
                    ),
                    filterType = "overlay",
                    additionalArguments = listOf("enable" to "'between(t,0,$actualIntroDuration)'"),
                    targets = listOf(MediaSource(
                        name = WorkoutVideoBuilder.MediaSourceType.VIDEO.toString().lowercase(),
                        index = scope.getSources().size,
                        plain = false
                    ).also {
                        scope.getSources().remove(WorkoutVideoBuilder.MediaSourceType.DIM)
                        scope.getSources()[WorkoutVideoBuilder.MediaSourceType.VIDEO] = it
                    })
                )
                scope.getSources().remove(WorkoutVideoBuilder.MediaSourceType.DIM)

                editBuilder(AlphaMixFiltersSetup(
                    scope,
                    WorkoutVideoBuilder.MediaSourceType.PROGRESS,
                    0.12f
                ))
                editBuilder(TimerTextOverlayAction(
                    scope, actualIntroDuration, builder, tempFiles
                ))
            }
        }
    }
}
