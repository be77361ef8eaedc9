/*
 * Replays a rounded linear progress indicator with captured progress, colors and Modifier, as a
 * Function2 taking a Composer and an int; kind 0, set by the first constructor, calls
 * BasicRoundedLinearProgressIndicator, and kind 1 calls RoundedLinearProgressIndicator, both with
 * the same six arguments.
 */
package tech.torravel.fitapps_compose_foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.fitapps_compose_material2.ui.RoundedLinearProgressIndicatorKt;

public final class RoundedLinearProgressLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final long trackColor;
    public final float progress;
    public final long progressColor;
    public final int changedFlags;

    public RoundedLinearProgressLambda(long trackColor, Modifier modifier, float progress, long progressColor, int changedFlags) {
        this.kind = 0;
        this.trackColor = trackColor;
        this.modifier = modifier;
        this.progress = progress;
        this.progressColor = progressColor;
        this.changedFlags = changedFlags;
    }

    /**
     * Swapping the first two parameter types from (long, Modifier) to (Modifier, long) is what
     * separates this overload from the first, besides setting kind to 1.
     */
    public RoundedLinearProgressLambda(Modifier modifier, long trackColor, float progress, long progressColor, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.progress = progress;
        this.progressColor = progressColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 0 is ORed in first, so stored flags 0 reach updateChangedFlags as 1.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 0:
                // progress is forwarded exactly as stored, with no clamping in this class.
                BasicRoundedLinearProgressIndicatorKt.BasicRoundedLinearProgressIndicator(this.progress, changedFlags2, this.trackColor, this.progressColor, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                RoundedLinearProgressIndicatorKt.RoundedLinearProgressIndicator(this.progress, changedFlags2, this.trackColor, this.progressColor, composer, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
