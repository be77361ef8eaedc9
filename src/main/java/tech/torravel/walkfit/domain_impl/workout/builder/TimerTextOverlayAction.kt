/*
 * Draws the intro countdown over the video. A progress layer slides across the frame during the
 * intro, and then one drawtext filter per caption is chained, each caption read from its own temp
 * text file. Which captions appear depends on introDuration, and each one gets a one-second window
 * counted back from the end. Only the last drawtext names a target, the VIDEO label from
 * incrementSource, so the whole chain ends under that label.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import tech.torravel.walkfit.R
import java.io.File
import java.io.FileWriter
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope
import tech.torravel.walkfit.ffmpeg.scope.getSourceList
import tech.torravel.walkfit.ffmpeg.scope.incrementSource

public class TimerTextOverlayAction(
    private val scope: ExecutionScope<Any>,
    private val introDuration: Double,
    private val builder: WorkoutVideoBuilder,
    private val tempFiles: ArrayList<File>
) : (ExecutionScope.FilterComplexScope.FiltersSetScope) -> Unit {
    override fun invoke(filtersSetScope: ExecutionScope.FilterComplexScope.FiltersSetScope) {

        // The x expression -W+W*t/introDuration moves the layer from -W at t=0 to 0 at the end of
        // the intro; with a 5 s intro it sits at -W/2 at 2.5 s. PROGRESS is removed from the map
        // once it is used.
        filtersSetScope.addFilter(
            operands = scope.getSourceList(
                WorkoutVideoBuilder.MediaSourceType.VIDEO,
                WorkoutVideoBuilder.MediaSourceType.PROGRESS
            ),
            filterType = "overlay",
            arguments = "'-W+W*t/${introDuration}'",
            additionalArguments = listOf("enable" to "'between(t,0,$introDuration)'"),
            targets = listOf()
        )
        scope.getSources().remove(WorkoutVideoBuilder.MediaSourceType.PROGRESS)

        // A caption is kept only if the intro leaves room for it. With introDuration 3.5 the list
        // is TIMER_3, TIMER_2, TIMER_1, GO, because GET_STARTED needs more than 4 s. GO is always
        // included.
        val texts = listOfNotNull(
            WorkoutVideoBuilder.VideoText.GET_STARTED_TEXT.takeIf { introDuration > 4 },
            WorkoutVideoBuilder.VideoText.TIMER_3_TEXT.takeIf { introDuration > 3 },
            WorkoutVideoBuilder.VideoText.TIMER_2_TEXT.takeIf { introDuration > 2 },
            WorkoutVideoBuilder.VideoText.TIMER_1_TEXT.takeIf { introDuration > 1 },
            WorkoutVideoBuilder.VideoText.GO_TEXT
        )
        // Scales 48 by 720/379, which gives 91 after truncation.
        val fontSize = (720f / 379 * 48).toInt()
        texts.forEachIndexed { index, text ->
            val textStr = when (text) {
                WorkoutVideoBuilder.VideoText.GET_STARTED_TEXT ->
                    builder.context.getString(R.string.loading_detail_title)

                WorkoutVideoBuilder.VideoText.GO_TEXT ->
                    builder.context.getString(R.string.loading_detail_title_2)

                WorkoutVideoBuilder.VideoText.TIMER_3_TEXT -> "3"
                WorkoutVideoBuilder.VideoText.TIMER_2_TEXT -> "2"
                WorkoutVideoBuilder.VideoText.TIMER_1_TEXT -> "1"
            }
            // Each caption goes to its own temp file registered in tempFiles, and drawtext reads
            // it by path through textfile.
            val textFile = builder.createTempFile("txt", tempFiles)
            FileWriter(textFile).apply {
                write(textStr)
                flush()
                close()
            }

            filtersSetScope.addFilter(
                operands = emptyList(),
                filterType = "drawtext",
                additionalArguments = listOf(
                    "textfile" to "'${textFile}'",
                    "font" to "'inter_bold'",
                    "fontcolor" to "#FFFFFF",
                    "fontsize" to fontSize.toString(),
                    "x" to "(w-text_w)/2",
                    "y" to "(h-text_h)/2",
                    "enable" to when (text) {
                        // GET_STARTED shows during the first second. The others count back from
                        // the end: for introDuration 5, TIMER_3 runs 1–2, TIMER_2 runs 2–3,
                        // TIMER_1 runs 3–4 and GO runs 4–5.
                        WorkoutVideoBuilder.VideoText.GET_STARTED_TEXT ->
                            "'between(t,0,1)'"

                        WorkoutVideoBuilder.VideoText.GO_TEXT ->
                            "'between(t,${introDuration - 1},${introDuration})'"

                        WorkoutVideoBuilder.VideoText.TIMER_3_TEXT ->
                            "'between(t,${introDuration - 4},${introDuration - 3})'"

                        WorkoutVideoBuilder.VideoText.TIMER_2_TEXT ->
                            "'between(t,${introDuration - 3},${introDuration - 2})'"

                        WorkoutVideoBuilder.VideoText.TIMER_1_TEXT ->
                            "'between(t,${introDuration - 2},${introDuration - 1})'"
                    }
                ),
                targets =
                if (index == texts.lastIndex) {
                    listOf(scope.incrementSource(WorkoutVideoBuilder.MediaSourceType.VIDEO))
                } else {
                    listOf()
                }
            )
        }
    }
}
