/*
 * Replays BasicSectionLinearProgressIndicator with the segment count, active segment, colors,
 * height, corner size, progress value and AnimationSpec captured at construction, as a Function2
 * taking a Composer and an int; it has one target, so there is no kind field.
 */
package tech.torravel.fitapps_compose_foundation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionLinearProgressLambda implements Function2 {

    public final int segmentCount;
    public final int activeSegment;
    public final long trackColor;
    public final Modifier modifier;
    public final float height;
    public final CornerSize cornerSize;
    public final long progressColor;
    public final float progress;
    public final AnimationSpec animationSpec;
    public final int changedFlags;

    public SectionLinearProgressLambda(int segmentCount, int activeSegment, long trackColor, Modifier modifier, float height, CornerSize cornerSize, long progressColor, float progress, AnimationSpec animationSpec, int changedFlags) {
        this.segmentCount = segmentCount;
        this.activeSegment = activeSegment;
        this.trackColor = trackColor;
        this.modifier = modifier;
        this.height = height;
        this.cornerSize = cornerSize;
        this.progressColor = progressColor;
        this.progress = progress;
        this.animationSpec = animationSpec;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 0 is set in the stored flags before updateChangedFlags, so 2 enters it as 3.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        float progress2 = this.progress;
        AnimationSpec animationSpec = this.animationSpec;
        // Unlike the sibling lambdas, arguments keep field order and the changed flags come last,
        // after the Composer; cornerSize and animationSpec are passed as stored, with no null
        // check here.
        BasicSectionLinearProgressIndicatorKt.BasicSectionLinearProgressIndicator(this.segmentCount, this.activeSegment, this.trackColor, this.modifier, this.height, this.cornerSize, this.progressColor, progress2, animationSpec, composer, changedFlags2);
        return Unit.INSTANCE;
    }
}
