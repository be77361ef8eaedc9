/*
 * Registers ffmpeg inputs on an InputsScope for a workout video, using values captured from the
 * enclosing WorkoutVideoBuilder when the function object is built. invoke asks the builder to
 * write a concat list file spanning startOffset to endOffset over the clips, and adds it as the
 * VIDEO input through the concat demuxer. When introOffset is present, it writes a second list
 * from introOffset and adds it as VIDEO_INTRO, followed by two generated solid-colour lavfi
 * inputs, DIM and PROGRESS. The result is carried entirely by the addInput calls, which are made
 * in a fixed order.
 */
package tech.torravel.walkfit.domain_impl.workout.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import tech.torravel.walkfit.ffmpeg.scope.InputsScope;

public final class ConcatInputsConfigurer implements Function1 {

    /**
     * The enclosing builder, whose createConcatFile writes both list files.
     */
    public final WorkoutVideoBuilder this$0;

    public final double $startOffset;

    public final double $endOffset;

    public final File $outputDir;

    public final ArrayList $clips;

    public final Double $introOffset;

    public final int $width;

    public ConcatInputsConfigurer(WorkoutVideoBuilder workoutVideoBuilder, double startOffset, double endOffset, File outputDir, ArrayList clips, Double introOffset, int width) {
        this.this$0 = workoutVideoBuilder;
        this.$startOffset = startOffset;
        this.$endOffset = endOffset;
        this.$outputDir = outputDir;
        this.$clips = clips;
        this.$introOffset = introOffset;
        this.$width = width;
    }

    @Override
    public final Object invoke(Object scope) {
        InputsScope inputsScope = (InputsScope) scope;

        // Writes the list file for the main segment, covering startOffset to endOffset over the
        // captured clips.
        File file = this.this$0.createConcatFile(this.$startOffset, this.$endOffset, this.$outputDir, this.$clips);
        // Each element holds a flag together with its value as one string, and -safe 0 lets the
        // concat demuxer accept any file path in the list.
        List concatArgs = CollectionsKt.listOf(new String[]{"-f concat", "-safe 0"});
        // Builds an input string such as concat:/out/list.txt from the path string of the File.
        StringBuilder sb = new StringBuilder("concat:");
        sb.append(file);
        String videoInput = sb.toString();
        inputsScope.addInput(WorkoutVideoBuilder.MediaSourceType.VIDEO, videoInput, concatArgs);
        // With a null introOffset, only the VIDEO input is registered, and a non-null value adds
        // three more inputs in the order VIDEO_INTRO, DIM, PROGRESS.
        if (this.$introOffset != null) {
            // The same video and video length, but the list repeats it to cover the intro duration
            // instead of the workout duration.
            File introFile = this.this$0.createConcatFile(this.$introOffset, this.$endOffset, this.$outputDir, this.$clips);
            List introArgs = CollectionsKt.listOf(new String[]{"-f concat", "-safe 0"});
            StringBuilder introInputBuilder = new StringBuilder("concat:");
            introInputBuilder.append(introFile);
            String introInput = introInputBuilder.toString();
            inputsScope.addInput(WorkoutVideoBuilder.MediaSourceType.VIDEO_INTRO, introInput, introArgs);
            int width = this.$width;
            // Describes a generated solid-colour frame lasting 0.001 s, with the captured width
            // and a fixed height of 720, so a width of 1280 gives
            // color=c=#0a0a0a:size=1280x720:duration=0.001.
            String dimInput = new StringBuilder("color=c=#0a0a0a:size=").append(width).append("x720:duration=0.001").toString();
            List dimArgs = CollectionsKt.listOf("-f lavfi");
            inputsScope.addInput(WorkoutVideoBuilder.MediaSourceType.DIM, dimInput, dimArgs);
            // This is the same generated frame as the DIM input, registered separately under
            // PROGRESS.
            String progressInput = new StringBuilder("color=c=#0a0a0a:size=").append(width).append("x720:duration=0.001").toString();
            List progressArgs = CollectionsKt.listOf("-f lavfi");
            inputsScope.addInput(WorkoutVideoBuilder.MediaSourceType.PROGRESS, progressInput, progressArgs);
        }
        // Returns Unit because all of the work is done through side effects on the scope.
        return Unit.INSTANCE;
    }
}
