/*
 * A circle progress view whose animation step length depends on direction. Steps that raise the
 * progress take a fixed time that can be set. Steps that lower it take a share of the inherited
 * animationDuration, proportional to their size against getMax().
 */
package tech.torravel.walkfit.ui.widgets.progress.arc;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WorkoutCircleProgressView extends CircleProgressView {
    /**
     * Duration of forward steps in milliseconds, 200 by default.
     */
    public long stepAnimationDuration = 200;

    public WorkoutCircleProgressView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public WorkoutCircleProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public WorkoutCircleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final long getStepAnimationDurationMillis() {
        return this.stepAnimationDuration;
    }

    // Forward steps use a fixed duration, backward steps scale with their size
    @Override
    public long getStepDuration(int step) {
        if (step > 0) {
            return this.stepAnimationDuration;
        }
        // Example: with animationDuration 1000, max 100 and step -25, the time is 1000 × 25 / 100
        // = 250; the long division truncates, and a step of 0 also comes here and yields 0.
        return (animationDuration * ((long) Math.abs(step))) / ((long) getMax());
    }

    public final void setStepAnimationDurationMillis(long durationMillis) {
        this.stepAnimationDuration = durationMillis;
    }

    // Default-arguments constructor: bit 2 replaces the attributes, bit 4 the style attribute
    public WorkoutCircleProgressView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
