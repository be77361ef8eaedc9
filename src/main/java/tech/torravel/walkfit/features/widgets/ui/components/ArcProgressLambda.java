package tech.torravel.walkfit.features.widgets.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for drawArcProgress. Compose calls it to recompose that one call with the
 * arguments captured here.
 */
public final class ArcProgressLambda implements Function2 {
    public final float width;

    public final float height;

    public final float strokeWidth;

    public final float cornerRadius;

    public final GlanceModifier modifier;

    public final long foregroundColor;

    public final long backgroundColor;

    public final int changedFlags;

    public ArcProgressLambda(float width, float height, float strokeWidth, float cornerRadius, GlanceModifier modifier, long foregroundColor, long backgroundColor, int changedFlags) {
        this.width = width;
        this.height = height;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.modifier = modifier;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object element, Object element1) {
        // The second argument is the caller's $changed value. It is unboxed and ignored, and the
        // captured flags are used instead.
        Composer $composer = (Composer) element;
        ((Integer) element1).intValue();
        // Setting bit 0 forces the restarted call to recompose. updateChangedFlags then adjusts
        // the captured per-parameter bits before they are passed on.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        long j = this.foregroundColor;
        long j1 = this.backgroundColor;
        ArcProgressKt.drawArcProgress(this.width, this.height, this.strokeWidth, this.cornerRadius, this.modifier, j, j1, $composer, $changed);
        return Unit.INSTANCE;
    }
}
