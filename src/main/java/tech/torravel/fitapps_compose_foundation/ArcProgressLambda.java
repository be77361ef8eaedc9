/*
 * Replays one of two arc-progress composables with arguments captured at construction, as a
 * Function2 taking a Composer and an int. The constructor used fixes kind: kind 0 routes to
 * BasicArcProgressContent, any other value to ArcProgressContent. invoke recomputes the two
 * changed-flag words, passes the default mask unchanged, then forwards the same sixteen arguments
 * to whichever target kind selects and returns Unit.
 */
package tech.torravel.fitapps_compose_foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.fitapps_compose_material2.ui.ArcProgressKt;

public final class ArcProgressLambda implements Function2 {

    /**
     * Set only by the constructors, 0 from the first and 1 from the second; invoke treats every
     * nonzero value like 1.
     */
    public final int kind;
    public final float strokeWidth;
    public final long trackColor;
    public final Modifier modifier;
    public final float startAngle;
    public final float innerRadius;
    public final float outerRadius;
    public final float padding;
    public final float spacing;
    public final long progressColor;
    public final float cornerRadius;
    public final long secondaryColor;
    public final float alpha;
    /**
     * changedFlags and changedFlags1 are recomputed on each invoke, while defaultFlags is
     * forwarded exactly as stored.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public ArcProgressLambda(float strokeWidth, long trackColor, Modifier modifier, float startAngle, float innerRadius, float outerRadius, float padding, float spacing, long progressColor, float cornerRadius, long secondaryColor, float alpha, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 0;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.modifier = modifier;
        this.startAngle = startAngle;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.padding = padding;
        this.spacing = spacing;
        this.progressColor = progressColor;
        this.cornerRadius = cornerRadius;
        this.secondaryColor = secondaryColor;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Differs from the first constructor only in parameter order (Modifier second, trackColor
     * fourth), which gives it a distinct signature, and in recording kind 1.
     */
    public ArcProgressLambda(float strokeWidth, Modifier modifier, float startAngle, long trackColor, float innerRadius, float outerRadius, float padding, float spacing, long progressColor, float cornerRadius, long secondaryColor, float alpha, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 1;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.startAngle = startAngle;
        this.trackColor = trackColor;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.padding = padding;
        this.spacing = spacing;
        this.progressColor = progressColor;
        this.cornerRadius = cornerRadius;
        this.secondaryColor = secondaryColor;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 0 is ORed into the first word before updateChangedFlags, so stored flags 4 enter it
        // as 5; the second word is passed through without that bit.
        int compositeKeyHash = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int defaults = this.defaultFlags;
        switch (this.kind) {
            case 0:
                // Argument order differs from field order: the eight floats first, then the three
                // flag ints, the three colors, the Composer, and the Modifier last.
                BasicArcProgressKt.BasicArcProgressContent(this.strokeWidth, this.startAngle, this.innerRadius, this.outerRadius, this.padding, this.spacing, this.cornerRadius, this.alpha, compositeKeyHash, updatedFlags1, defaults, this.trackColor, this.progressColor, this.secondaryColor, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                ArcProgressKt.ArcProgressContent(this.strokeWidth, this.startAngle, this.innerRadius, this.outerRadius, this.padding, this.spacing, this.cornerRadius, this.alpha, compositeKeyHash, updatedFlags1, defaults, this.trackColor, this.progressColor, this.secondaryColor, composer, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
